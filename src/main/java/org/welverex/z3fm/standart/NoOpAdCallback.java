/*
 * Video lifecycle callbacks that override a with an empty body.
 */
package org.welverex.z3fm.standart;

import ads.VideoController;

public final class NoOpAdCallback extends VideoController.VideoLifecycleCallbacks {
    @Override
    public final void a() {
    }
}
