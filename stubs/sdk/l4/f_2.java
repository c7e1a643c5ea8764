// Stand-in for a class of Google's ad and measurement SDK (not served): only the members the app's files touch.
package l4;

public class f_2 implements Runnable {
    public f_2(Object target, int type) {
    }

    @Override
    public void run() {
    }
}
