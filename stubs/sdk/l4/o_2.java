// Stand-in for a class of Google's ad and measurement SDK (not served): only the members the app's files touch.
package l4;

import android.content.Context;

public class o_2 {
    public Context a;
    public String d;
    public String e;
}
