// Stand-in for Google's ads SDK (not served): only the members the app touches; no ad is ever shown.
package n5;

import consentinfo.ConsentState;

public class g1_2 implements ConsentState {
    public final Object c = new Object();
    public boolean d;
    public final j1_2 b = new j1_2();

    @Override
    public boolean canRequestAds() {
        // Always true here. The UMP SDK's answer depends on the consent status it has gathered.
        return true;
    }
}
