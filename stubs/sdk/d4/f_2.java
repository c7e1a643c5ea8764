// Stand-in for Google's ads SDK (not served): only the members the app touches; no ad is ever shown.
package d4;

public class f_2 {
    public static final f_2 h = new f_2();
}
