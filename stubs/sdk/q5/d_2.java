// Stand-in for a class of Google's ad and measurement SDK (not served): only the members the app's files touch.
package q5;

public class d_2 {
    public Config c;

    public static class Config {
        public Object e(String appId, String key) {
            return null;
        }
    }
}
