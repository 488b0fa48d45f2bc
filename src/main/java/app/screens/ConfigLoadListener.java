package app.screens;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import app.screens.appserver.AppConfig;

/**
 * Applies the remote configuration node to AppConfig only, with no UI changes. It reads a subset
 * of the keys HomeDataListener reads.
 */
public final class ConfigLoadListener implements ValueEventListener {

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // Each child is matched by key. Unknown keys are skipped, and a missing key leaves that
        // AppConfig value as it was.
        for (DataSnapshot item : dataSnapshot.b()) {
            if (item.c().toString().equals("your_land_url")) {
                String test = item.d().toString();
            } else if (item.c().toString().equals("vill_land_url")) {
                String test = item.d().toString();
            } else if (item.c().toString().equals("adhar_url")) {
                AppConfig.aadharUrl = item.d().toString();
            } else if (item.c().toString().equals("vill_map_url")) {
                AppConfig.villageMapUrl = item.d().toString();
            } else if (item.c().toString().equals("your_1b_url")) {
                AppConfig.your1bUrl = item.d().toString();
            } else if (item.c().toString().equals("vill_1b_url")) {
                String test = item.d().toString();
            } else if (item.c().toString().equals("deed_url")) {
                AppConfig.deedUrl = item.d().toString();
            } else if (item.c().toString().equals("scheme_visibility")) {
                // scheme_visibility is stored but not acted on here, since this listener has no
                // screen to update.
                AppConfig.schemeVisibility = item.d().toString();
            } else if (item.c().toString().equals("fmb")) {
                AppConfig.fmbUrl = item.d().toString();
            } else if (item.c().toString().equals("comp_sta")) {
                AppConfig.complaintStatusUrl = item.d().toString();
            } else if (item.c().toString().equals("land_conv")) {
                AppConfig.landConversionUrl = item.d().toString();
            } else if (item.c().toString().equals("mob_lnk")) {
                AppConfig.mobileLinkUrl = item.d().toString();
            } else if (item.c().toString().equals("mrkt_v")) {
                AppConfig.marketValueUrl = item.d().toString();
            }
        }
    }

    /**
     * On a failed read, built-in addresses are used. bhunakshaUrl is set here although a
     * successful read never sets it in this class.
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
