// Stand-in for a class of Google's ad and measurement SDK (not served): only the members the app's files touch.
package q5;

public class j4_2 {
    public Object a_5;

    public void h() {
    }

    public void i() {
    }
}
