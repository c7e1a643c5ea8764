// Stand-in for a class of Google's ad and measurement SDK (not served): only the members the app's files touch.
package q5;

public class p4_2 {
    public String a;
    public String b;
    public long c;
}
