// Stand-in for Google's ads SDK (not served): only the members the app touches; no ad is ever shown.
package initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
