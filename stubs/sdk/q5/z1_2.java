// Stand-in for a class of Google's ad and measurement SDK (not served): only the members the app's files touch.
package q5;

public class z1_2 {
    public static y1_2 K;
}
