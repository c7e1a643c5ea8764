// Stand-in for Google's ads SDK (not served): only the members the app touches; no ad is ever shown.
package u5;

public class e_2 {
    public e_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
