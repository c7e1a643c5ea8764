// Stand-in for a class of Google's ad and measurement SDK (not served): only the members the app's files touch.
package app.tasks2;

import android.view.ViewGroup;

public class l2_2 {
    public ViewGroup l;
}
