// Stand-in for a class of Google's ad and measurement SDK (not served): only the members the app's files touch.
package t5;

public class l_2 {
    public Object c;
    public Object d;
}
