// Stand-in for a class of Google's ad and measurement SDK (not served): only the members the app's files touch.
package app.tasks2;

public class j2_2 implements Runnable {
    public j2_2(Object target, int type, Object payload) {
    }

    @Override
    public void run() {
    }
}
