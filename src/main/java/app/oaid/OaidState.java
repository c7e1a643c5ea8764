/*
 * Mutable holder of OAID values; both timestamps start at -1.
 */
package app.oaid;

public final class OaidState {

    public long firstTime = -1;
    public long lastTime = -1;
    public String oaid;
    public String trackLimit;
    public String digest;
    public String digestPss;
}
