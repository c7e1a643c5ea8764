// Stand-in for a class of Google's ad and measurement SDK (not served): only the members the app's files touch.
package app.tasks2;

public class r_2 {
    public static r_2 d;
    public k4.r_2.Flags c;
}
