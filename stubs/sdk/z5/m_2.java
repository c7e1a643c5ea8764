// Stand-in for a class of Google's ad and measurement SDK (not served): only the members the app's files touch.
package z5;

import java.util.concurrent.Executor;

public class m_2 {
    public void a(Runnable listener, Executor executor) {
    }
}
