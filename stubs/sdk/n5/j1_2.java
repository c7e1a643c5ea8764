// Stand-in for Google's ads SDK (not served): only the members the app touches; no ad is ever shown.
package n5;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class j1_2 {
    public final Executor c = new Handler(Looper.getMainLooper())::post;
}
