/*
 * Home screen listener for the remote configuration read: it stores each known value in AppConfig
 * or on the Homescreen, then shapes the screen from those values. After the child loop it hides
 * the flash layout and shows or hides the about and other-options buttons. If the update priority
 * differs from the screen's alternateChoice, it shows an update dialog that cannot be dismissed.
 * It ends by handing the saved state to handleIntentExtras. On failure it sets default URLs
 * instead and goes straight to handleIntentExtras, so both paths end with intent handling.
 */
package app.screens;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import app.screens.appserver.AppConfig;
import ralbedor.andhrapradesh.landrecord.Homescreen;

public class HomeDataListener implements ValueEventListener {
    public final Homescreen homescreen;

    public HomeDataListener(Homescreen homescreen) {
        this.homescreen = homescreen;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // Keys are matched exactly. update_priority and update_code go to fields of the Homescreen
        // rather than AppConfig, and other_option_visibility is stored in
        // AppConfig.selectedSurvey.
        for (DataSnapshot item : dataSnapshot.getChildren()) {
            if (item.getKey().equals("your_land_url")) {
                String test = item.getValue().toString();
            } else if (item.getKey().equals("vill_land_url")) {
                String test = item.getValue().toString();
            } else if (item.getKey().equals("adhar_url")) {
                AppConfig.aadharUrl = item.getValue().toString();
            } else if (item.getKey().equals("vill_map_url")) {
                AppConfig.villageMapUrl = item.getValue().toString();
            } else if (item.getKey().equals("your_1b_url")) {
                AppConfig.your1bUrl = item.getValue().toString();
            } else if (item.getKey().equals("vill_1b_url")) {
                String test = item.getValue().toString();
            } else if (item.getKey().equals("deed_url")) {
                AppConfig.deedUrl = item.getValue().toString();
            } else if (item.getKey().equals("scheme_visibility")) {
                AppConfig.schemeVisibility = item.getValue().toString();
            } else if (item.getKey().equals("other_option_visibility")) {
                AppConfig.selectedSurvey = item.getValue().toString();
            } else if (item.getKey().equals("update_priority")) {
                homescreen.updatePriority = item.getValue().toString();
            } else if (item.getKey().equals("fmb")) {
                AppConfig.fmbUrl = item.getValue().toString();
            } else if (item.getKey().equals("comp_sta")) {
                AppConfig.complaintStatusUrl = item.getValue().toString();
            } else if (item.getKey().equals("land_conv")) {
                AppConfig.landConversionUrl = item.getValue().toString();
            } else if (item.getKey().equals("mob_lnk")) {
                AppConfig.mobileLinkUrl = item.getValue().toString();
            } else if (item.getKey().equals("mrkt_v")) {
                AppConfig.marketValueUrl = item.getValue().toString();
            } else if (item.getKey().equals("bhunaksha")) {
                AppConfig.bhunakshaUrl = item.getValue().toString();
            } else if (item.getKey().equals("update_code")) {
                homescreen.updateChoice = item.getValue().toString();
            }

            // listen for the notice shown on the home screen
            DatabaseReference noticeRef = FirebaseDatabase.getInstance("https://app-database.example").getReference("notice");
            // The notice status child is read once. HomeNoticeListener then decides from its value
            // whether the banner is shown and in what form, and it gets the title and parent
            // references for its follow-up reads.
            Query statusRef = noticeRef.child("notice_status");
            DatabaseReference titleRef = noticeRef.child("notice_title");
            statusRef.addListenerForSingleValueEvent(new HomeNoticeListener(homescreen, titleRef, noticeRef));
            homescreen.checkForUpdate();
            homescreen.timerState = 1;
        }

        // The checks below read AppConfig after the loop, so values from this snapshot take
        // effect, while a key absent from the snapshot leaves the earlier value in force.
        homescreen.flashLayout.setVisibility(View.GONE);

        // Only the exact string "0" hides a button; any other value, such as "1" or "0 " with a
        // trailing space, shows it.
        if (AppConfig.schemeVisibility.equals("0")) {
            homescreen.aboutButton.setVisibility(View.GONE);
        } else {
            homescreen.aboutButton.setVisibility(View.VISIBLE);
        }
        if (AppConfig.selectedSurvey.equals("0")) {
            homescreen.otherOptionsButton.setVisibility(View.GONE);
        } else {
            homescreen.otherOptionsButton.setVisibility(View.VISIBLE);
        }
        // updatePriority is trimmed before the comparison, so a remote " 2 " matches an
        // alternateChoice of "2". Any mismatch raises the dialog, which cannot be cancelled. Its
        // back key finishes the activity through BackKeyListener.
        if (!homescreen.alternateChoice.equals(homescreen.updatePriority.trim())) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(homescreen);
            dialogBuilder.setCancelable(false);
            dialogBuilder.setTitle("Update Available");
            dialogBuilder.setMessage("An update is available for better performance. Please update the App.");
            // Update opens the store page for this package through PlayStoreDialogClick; the
            // dialog has no other button.
            dialogBuilder.setPositiveButton("Update", new PlayStoreDialogClick(homescreen));
            dialogBuilder.setOnKeyListener(new BackKeyListener(homescreen));
            dialogBuilder.create().show();
        }
        // Intent extras are handled last, after any update dialog has been shown, using the state
        // the Homescreen saved.
        homescreen.handleIntentExtras(homescreen.savedState);
    }

    /**
     * On a failed read, the flash layout is still hidden and each URL gets a built-in default.
     * Button visibility, update fields and the notice banner are left as they were.
     */
    @Override
    public void onCancelled(DatabaseError error) {
        homescreen.flashLayout.setVisibility(View.GONE);
        AppConfig.aadharUrl = "http://ralbedor.ap.gov.in/VAdangal/Aadharselfseed";
        AppConfig.villageMapUrl = "http://ralbedor.ap.gov.in/VillageMap.aspx";
        AppConfig.your1bUrl = "http://ralbedor.ap.gov.in/";
        AppConfig.deedUrl = "http://rs.ap.gov.in/DeedDetails.do?method=getDistricts&fwdtype=REG";
        AppConfig.fmbUrl = "http://ralbedor.ap.gov.in/NewFMb1.aspx";
        AppConfig.complaintStatusUrl = "http://ralbedor.ap.gov.in/ComplaintStatus.aspx";
        AppConfig.landConversionUrl = "http://ralbedor.ap.gov.in/ConversionReport.aspx#";
        AppConfig.mobileLinkUrl = "http://rs.ap.gov.in/deedhome.jsp";
        AppConfig.marketValueUrl = "http://rs.ap.gov.in/UnitRateMV.do?method=getDistrictList&uType=U";
        AppConfig.bhunakshaUrl = "https://bhunaksha.ap.gov.in/bhunaksha/fmb/index.jsp";
        homescreen.handleIntentExtras(homescreen.savedState);
    }
}
