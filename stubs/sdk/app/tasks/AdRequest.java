// Stand-in for Google's ads SDK (not served): only the members the app touches; no ad is ever shown.
package app.tasks;

public class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static class Builder {
    }
}
