package app.oaid;

/**
 * The OAID and its limit-tracking flag, as written to Settings.
 */
public final class OaidParams {

    /**
     * Both fields are final and set only in the constructor, so an instance never changes.
     */
    private final String oaid;
    private final boolean limitTracking;

    public OaidParams(String oaid, boolean limitTracking) {
        this.oaid = oaid;
        this.limitTracking = limitTracking;
    }

    public String getOaid() {
        return oaid;
    }

    public boolean getLimitTracking() {
        return limitTracking;
    }
}
