// Stand-in for a class of Google's ad and measurement SDK (not served): only the members the app's files touch.
package q5;

public class y1_2 {
    public String a_5;

    public Object a(Object value) {
        return null;
    }
}
