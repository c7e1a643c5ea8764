// Stand-in for a class of Google's ad and measurement SDK (not served): only the members the app's files touch.
package f5;

import java.io.Closeable;

public class d_2 {
    public static void a(Closeable closeable) {
    }
}
