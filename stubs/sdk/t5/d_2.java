// Stand-in for a class of Google's ad and measurement SDK (not served): only the members the app's files touch.
package t5;

public interface d_2 {
    void n(h_2 task);
}
