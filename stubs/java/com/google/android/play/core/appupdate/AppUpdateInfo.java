// Stand-in for Play Core's AppUpdateInfo (not served on Maven Central): the install status of an
// app update (11 = downloaded).
package com.google.android.play.core.appupdate;

/**
 * Only installStatus exists; updateAvailability and the other library getters are absent.
 */
public class AppUpdateInfo {
    private final int installStatus;

    AppUpdateInfo(int installStatus) {
        this.installStatus = installStatus;
    }

    public int installStatus() {
        return installStatus;
    }
}
