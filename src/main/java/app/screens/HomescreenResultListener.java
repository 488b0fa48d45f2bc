package app.screens;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.tasks.OnSuccessListener;

import ralbedor.andhrapradesh.landrecord.Homescreen;

/**
 * Every install status other than 11 is ignored.
 */
public class HomescreenResultListener implements OnSuccessListener<AppUpdateInfo> {
    public final Homescreen homescreen;

    @Override
    public void onSuccess(AppUpdateInfo result) {
        // install status 11: the update has been downloaded
        if (result.installStatus() == 11)
            Homescreen.onUpdateDownloaded(homescreen);
    }

    public HomescreenResultListener(Homescreen homescreen) {
        this.homescreen = homescreen;
    }
}
