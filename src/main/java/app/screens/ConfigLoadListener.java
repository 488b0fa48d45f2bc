/*
 * Realtime Database listener that copies remote configuration values into the static fields of
 * AppConfig, where other screens read them. onDataChange walks the children of the snapshot and
 * matches each key against a fixed set of names, while onCancelled fills the same fields with
 * built-in defaults instead. Nothing is returned: the shared state is the AppConfig statics, so
 * whichever callback ran last decides the values other code sees.
 */
package app.screens;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import app.screens.appserver.AppConfig;

public final class ConfigLoadListener implements ValueEventListener {

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // Children are matched by exact key, and unlisted keys are ignored. A listed key missing
        // from the snapshot leaves that AppConfig field at whatever it held before. Each value
        // goes through toString, so a number 1 stored remotely becomes the string "1".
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
                // schemeVisibility is kept as text; HomeDataListener later compares it with "0" to
                // decide whether a button is shown.
                AppConfig.schemeVisibility = item.getValue().toString();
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
            }
        }
    }

    /**
     * On a failed or refused read, each URL field gets a fixed default so screens still have an
     * address to open. schemeVisibility is not touched here and keeps its previous value.
     */
    @Override
    public void onCancelled(DatabaseError error) {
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
    }
}
