/*
 * Click handler that asks the home screen's update manager to complete an update. It reaches the
 * manager through the screen passed to the constructor.
 */
package app.screens;

import android.view.View;

import ralbedor.andhrapradesh.landrecord.Homescreen;

public class HomescreenClickListener implements View.OnClickListener {
    public final Homescreen homescreen;

    @Override
    public void onClick(View v) {
        homescreen.updateManager.completeUpdate();
    }

    public HomescreenClickListener(Homescreen homescreen) {
        this.homescreen = homescreen;
    }
}
