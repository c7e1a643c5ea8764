// Stand-in for a class of Google's ad and measurement SDK (not served): only the members the app's files touch.
package app.tasks;

import android.content.Context;

import app.tasks2.d0_2;
import app.tasks2.r3_2;

public class d_2 {
    public r3_2 a;
    public Context b;
    public d0_2 c;
}
