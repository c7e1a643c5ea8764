// Stand-in for a class of Google's ad and measurement SDK (not served): only the members the app's files touch.
package l4;

public class z0_2 {
    public static void l(Throwable error, String message) {
    }
}
