// Stand-in for a class of Google's ad and measurement SDK (not served): only the members the app's files touch.
package n5;

public class f1_2 {
    public void j() {
    }
}
