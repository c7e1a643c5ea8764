// Stand-in for Google's ads SDK (not served): only the members the app touches; no ad is ever shown.
package ads;

public class VideoOptions {
    public VideoOptions(Builder builder) {
    }

    public static class Builder {
        public boolean a;
    }
}
