// Stand-in for a class of Google's ad and measurement SDK (not served): only the members the app's files touch.
package t5;

public interface a_2 {
    Object l(h_2 task);
}
