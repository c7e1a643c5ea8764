// Stand-in for a class of Google's ad and measurement SDK (not served): only the members the app's files touch.
package l4;

public class b1_2 {
    public void m(String id, String kind, boolean inContainer) {
    }
}
