// Stand-in for a class of Google's ad and measurement SDK (not served): only the members the app's files touch.
package b5;

public class g {
    public static void d(String message) {
    }

    public static void e(String string) {
    }

    public static void h(Object reference) {
    }
}
