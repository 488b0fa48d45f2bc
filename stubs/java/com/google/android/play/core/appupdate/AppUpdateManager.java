// Stand-in for Play Core's AppUpdateManager (not served on Maven Central). There is no app store
// here: no update is ever downloaded, so the info always says so and there is nothing to install.
package com.google.android.play.core.appupdate;

import com.google.android.play.core.tasks.Task;

import c.d.b.d.a.a.a_2;

public class AppUpdateManager {
    /** InstallStatus.UNKNOWN: no update has been downloaded. */
    private static final int NO_UPDATE_DOWNLOADED = 0;

    AppUpdateManager() {
    }

    public Task<a_2> getAppUpdateInfo() {
        return new Task<>(new a_2(NO_UPDATE_DOWNLOADED));
    }

    /** completeUpdate: nothing has been downloaded, so there is nothing to install. */
    public void a() {
    }
}
