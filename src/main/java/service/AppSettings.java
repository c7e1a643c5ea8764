package service;

/**
 * The app's settings, saved as JSON under "params" and edited in the settings dialog.
 */
public final class AppSettings {
    /**
     * Field names are the keys of the saved JSON (the tests look for "pauseOnCallIncoming").
     * Renaming a field changes what is stored.
     */
    public boolean blackTheme = false;
    public boolean pauseOnDisconnectHeadset = true;
    public boolean playOnConnectHeadset = true;
    public boolean pauseOnCallIncoming = true;
    public boolean playOnCallEnded = true;
    public boolean pauseOnStartOtherApp = true;
    public boolean playOnEndOtherApp = true;
    public boolean playPauseOnOneClickGarniture = true;
    public boolean nextOnTwoClickGarniture = true;
}
