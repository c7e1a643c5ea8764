// Stand-in for a class of Google's ad and measurement SDK (not served): only the members the app's files touch.
package l4;

public class d1_2 {
    public d1_2(Object target, int type, Object payload) {
    }
}
