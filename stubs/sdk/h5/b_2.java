// Stand-in for a class of Google's ad and measurement SDK (not served): only the members the app's files touch.
package h5;

public class b_2<T> implements a_2 {
    public b_2(T object) {
    }

    public static Object z0(a_2 wrapper) {
        return null;
    }
}
