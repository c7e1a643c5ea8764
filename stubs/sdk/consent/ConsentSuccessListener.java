// Stand-in for Google's ads SDK (not served): only the members the app touches; no ad is ever shown.
package consent;

public interface ConsentSuccessListener {
    void onConsentSuccess();
}
