// Stand-in for Play Core's AppUpdateManager (not served on Maven Central). There is no app store
// here: no update is ever downloaded, so the info always says so and there is nothing to install.
package com.google.android.play.core.appupdate;

import com.google.android.play.core.tasks.Task;

/**
 * Unlike the library's interface, startUpdateFlowForResult and the listeners are absent, and
 * completeUpdate returns no Task.
 */
public class AppUpdateManager {
    /** InstallStatus.UNKNOWN: no update has been downloaded. */
    private static final int NO_UPDATE_DOWNLOADED = 0;

    AppUpdateManager() {
    }

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return new Task<>(new AppUpdateInfo(NO_UPDATE_DOWNLOADED));
    }

    /** Nothing has been downloaded, so there is nothing to install. */
    public void completeUpdate() {
    }
}
