/*
 * Drives the launcher and the home screen under Robolectric and checks what they show and which
 * screens their entries start. Each test builds Homescreen either directly or through home().
 * home() first writes a configuration JSON into a fresh temporary folder and names that folder in
 * the firebase.stub.dir property. restoreData clears the property after every test, so later tests
 * read the default data again. Work posted to the main looper runs only when idle() drains it, so
 * each build or click whose effect is queued is followed by idle() before its assertions.
 */
package ralbedor.andhrapradesh.landrecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import app.screens.appserver.AppConfig;

/** The launcher and the home screen, with the Firebase stand-in data of stubs/ or a variant of it. */
@RunWith(RobolectricTestRunner.class)
public class HomescreenTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void restoreData() {
        // Without this, a folder named by one test would stay in effect for the next, after JUnit
        // has already deleted that TemporaryFolder.
        System.clearProperty("firebase.stub.dir");
    }

    private static void idle() {
        // Runs only the tasks due now on the paused main looper; tasks scheduled for later stay
        // queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The home screen on the configuration database's file json (none: no file). */
    private Homescreen home(String json) throws Exception {
        File dir = folder.newFolder();
        if (json != null) {
            // A null json leaves the folder empty, which is how the unreadable-configuration test
            // reaches its built-in addresses.
            Files.writeString(new File(dir, "app-database.example.json").toPath(), json);
        }
        // Set before the activity is built, so everything that setup() triggers already sees the
        // new folder.
        System.setProperty("firebase.stub.dir", dir.getPath());
        Homescreen home = Robolectric.buildActivity(Homescreen.class).setup().get();
        idle();
        return home;
    }

    private static Intent tap(Homescreen home, int id) {
        home.findViewById(id).performClick();
        // getNextStartedActivity consumes the intent, so a second call after the same click
        // returns null.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void launcherOpensTheHomeScreenWithItsEntriesAndNotice() {
        // setup() takes the launcher through create, start and resume; the intent it starts is
        // then replayed to build the home screen, so extras set by the launcher reach Homescreen.
        ActivityController<MainActivity> launcher = Robolectric.buildActivity(MainActivity.class).setup();
        Homescreen home = Robolectric.buildActivity(Homescreen.class, shadowOf(launcher.get()).getNextStartedActivity())
                .setup().get();
        idle();
        assertEquals(View.GONE, home.flashLayout.getVisibility());
        assertEquals(View.VISIBLE, home.aboutButton.getVisibility());
        // A normal start with the default data raises no update or other dialog.
        assertNull(ShadowDialog.getLatestDialog());
        Intent fmb = tap(home, R.id.fmbButton);
        assertEquals(ralbedor.andhrapradesh.landrecord.appserver.AppSrvrDashboard.class.getName(),
                fmb.getComponent().getClassName());
        // getIntExtra falls back to 0 when the extra is absent, so the value 2 shows the home
        // screen set call_from itself.
        assertEquals(2, fmb.getIntExtra("call_from", 0));

        assertEquals("Land records of Andhra Pradesh: tap to open the official site", home.noticeView.getText().toString());
        home.noticeView.performClick();
        // The notice's dialog is answered with its negative button, and the intent that follows
        // carries the site address as its data.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("http://ralbedor.ap.gov.in/", shadowOf(home).getNextStartedActivity().getDataString());

        // Back in the launcher after the home screen: it closes too.
        launcher.pause().stop().restart();
        // Drains the main looper so anything posted during restart has run before isFinishing is
        // checked.
        idle();
        assertTrue(launcher.get().isFinishing());
    }

    @Test
    public void configurationFillsPageAddressesHidesSchemesAndAsksForAnUpdate() throws Exception {
        // The assertions tie scheme_visibility 0 to the hidden aboutButton and update_priority 2
        // to the Update Available dialog.
        Homescreen home = home("{\"mrkt_v\": \"http://rs.ap.gov.in/mv\", \"scheme_visibility\": \"0\","
                + " \"update_priority\": \"2\", \"notice\": {\"notice_status\": \"0\"}}");
        Intent page = tap(home, R.id.marketValueButton);
        assertEquals(Record_activity.class.getName(), page.getComponent().getClassName());
        // A market value entry opens Record_activity with type 11 and takes its url from the
        // mrkt_v value of the configuration.
        assertEquals(11, page.getIntExtra("type", 0));
        assertEquals("http://rs.ap.gov.in/mv", page.getStringExtra("url"));
        assertEquals(View.GONE, home.aboutButton.getVisibility());
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Update Available", shadowOf(update).getTitle().toString());
        assertTrue(update.isShowing());
    }

    @Test
    public void unreadableConfigurationFallsBackToBuiltInAddresses() throws Exception {
        // AppConfig.marketValueUrl is static and may still hold an address set by an earlier test
        // in the same JVM, so it is cleared to make the built-in address the expected one.
        AppConfig.marketValueUrl = null;
        Homescreen home = home(null);
        assertEquals(View.GONE, home.flashLayout.getVisibility());
        assertEquals("http://rs.ap.gov.in/UnitRateMV.do?method=getDistrictList&uType=U",
                tap(home, R.id.marketValueButton).getStringExtra("url"));
    }

    @Test
    public void backAsksForARatingUntilLaterThenOffersToExit() {
        // Built without home(), so it uses whatever data the unset property gives.
        Homescreen home = Robolectric.buildActivity(Homescreen.class).setup().get();
        idle();
        // The first back asks for a rating; after rateLaterButton the second back offers the exit
        // dialog instead, and exitButton finishes the activity.
        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.rateLaterButton).performClick();
        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.exitButton).performClick();
        assertTrue(home.isFinishing());
    }
}
