// Stand-in for Google's ads SDK (not served): only the members the app touches; no ad is ever shown.
package initialization;

public class InitializationStatus {
    @Override
    public String toString() {
        return "stand-in: no ad adapters";
    }
}
