// Stand-in for a class of Google's ad and measurement SDK (not served): only the members the app's files touch.
package q5;

public class m2_2 {
    public Log f;
    public Log n;

    public static class Log {
        public void a(String message) {
        }

        public void b(Object value, String message) {
        }
    }
}
