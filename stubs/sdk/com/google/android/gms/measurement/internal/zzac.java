// Stand-in for a class of Google's ad and measurement SDK (not served): only the members the app's files touch.
package com.google.android.gms.measurement.internal;

public class zzac {
    public String a;
    public zzlo c;

    public zzac(String appId, String origin, zzlo property, long creationTimestamp, boolean active, String triggerEventName,
            zzaw timedOutEvent, long triggerTimeout, zzaw triggeredEvent, long timeToLive, zzaw expiredEvent) {
    }
}
