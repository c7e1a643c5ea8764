// Stand-in for a class of Google's ad and measurement SDK (not served): only the members the app's files touch.
package q5;

public class a5_2 {
    public boolean a;
    public b5_2 c;
}
