// Stand-in for a class of Google's ad and measurement SDK (not served): only the members the app's files touch.
package t5;

public class q_2 {
    public Object a;
    public Listener b;
    public boolean c;
    public boolean d;

    public void l(Exception error) {
    }

    public void m(Object result) {
    }

    public static class Listener {
        public void b(q_2 task) {
        }
    }
}
