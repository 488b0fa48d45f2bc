/*
 * Runs the record look-ups end to end against a StubServer that is started before each test and
 * stopped after it. open() walks from the home screen, optionally through an AppServer card, into
 * AppSrvrDashboard, then picks district, mandal and village from the successive picker dialogs.
 * tapNumber() and result() then choose a number and capture the intent it starts, from which
 * ShowResultinList is built. Responses arrive in real time rather than on the paused looper, so
 * each step waits through waitFor, which drains the main looper and sleeps until a condition
 * holds. The dashboard field carries state from open() to the helpers within one test.
 */
package ralbedor.andhrapradesh.landrecord.appserver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.screens.SurveyRecordLists;
import app.screens.appserver.AdCallback;
import ralbedor.andhrapradesh.landrecord.AppServer;
import ralbedor.andhrapradesh.landrecord.Homescreen;
import ralbedor.andhrapradesh.landrecord.R;
import ralbedor.andhrapradesh.landrecord.ShowResultinList;
import ralbedor.andhrapradesh.landrecord.WebPagesTest;
import ralbedor.andhrapradesh.landrecord.filelist;
import stubs.server.RecordServer;
import stubs.server.StubServer;

/** ROR-1B, Adangal and FMB look-ups from the home screen, against the stand-in record server. */
@RunWith(RobolectricTestRunner.class)
public class LookupTest {
    private StubServer server;
    private AppSrvrDashboard dashboard;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 250 rounds of idle plus a 20 ms sleep, about five seconds in all; the assertion
        // after the loop fails the test if the condition never became true.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Home screen entry (and AppServer card, or 0), then district, mandal and village as a user picks them. */
    private void open(int entry, int card, String... places) throws InterruptedException {
        Homescreen home = Robolectric.buildActivity(Homescreen.class).setup().get();
        home.findViewById(entry).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        // A card of 0 means the home entry opens the dashboard directly, as the FMB entry does.
        if (card != 0) {
            AppServer menu = Robolectric.buildActivity(AppServer.class, next).setup().get();
            menu.findViewById(card).performClick();
            next = shadowOf(menu).getNextStartedActivity();
        }
        dashboard = Robolectric.buildActivity(AppSrvrDashboard.class, next).setup().get();
        for (String name : places) {
            // Just after a click the previous picker may still be the latest dialog, so the wait
            // is for a showing picker whose list holds an item containing this name.
            waitFor(() -> {
                AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
                return picker != null && picker.isShowing() && picker.getListView() != null
                        && shadowOf(picker.getListView()).findIndexOfItemContainingText(name) >= 0;
            });
            shadowOf(ShadowAlertDialog.getLatestAlertDialog().getListView()).clickFirstItemContainingText(name);
        }
    }

    /** Taps the number in the dashboard's list once the list has it. */
    private void tapNumber(String number) throws InterruptedException {
        // Waits for both the number and the adapter, so the click never lands on a list that is
        // not yet bound; the position doubles as the row id.
        waitFor(() -> dashboard.searchResults.contains(number) && dashboard.resultList.getAdapter() != null);
        int position = dashboard.searchResults.indexOf(number);
        dashboard.resultList.performItemClick(null, position, position);
    }

    private Intent result() throws InterruptedException {
        // Peeking leaves the intent queued, so the get that follows returns the same intent.
        waitFor(() -> shadowOf(dashboard).peekNextStartedActivity() != null);
        return shadowOf(dashboard).getNextStartedActivity();
    }

    private static String texts(View view) {
        // Collects the text of every TextView under view, depth first and one per line; leaf views
        // that show no text add nothing.
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    @Test
    public void ror1bOfAKhataShowsItsRowsAndPreview() throws Exception {
        open(R.id.appServerButton, R.id.oneb, "Guntur", "Tenali", "Kolakaluru");
        // The interstitial cannot be shown: the results open all the same
        waitFor(() -> dashboard.interstitialAd != null);
        // The callback's show failure is raised, with a default AdError, when the ad is dismissed,
        // which drives the dashboard down its failure branch before the number is tapped.
        AdCallback adCallback = new AdCallback(new AppSrvrDashboard$AdLoadCallback(dashboard));
        dashboard.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                adCallback.onAdFailedToShowFullScreenContent(new AdError());
            }
        });
        tapNumber("101");
        Intent intent = result();
        // Once the results open, the progress dialog must already be dismissed.
        assertFalse(dashboard.progressDialog.isShowing());
        assertEquals("101", intent.getStringExtra("survey_no"));
        ShowResultinList shown = Robolectric.buildActivity(ShowResultinList.class, intent).setup().get();
        String cards = texts(shown.recyclerView);
        // The cards must hold the owners and numbers returned for 101 and must not contain Lakshmi
        // Devi.
        assertTrue(cards, cards.contains("Ravi Kumar") && cards.contains("Suresh") && cards.contains("12/1")
                && cards.contains("13") && !cards.contains("Lakshmi Devi"));
        shown.previewFab.performClick();
        String html = shadowOf(shown.webView).getLastLoadDataWithBaseURL().data;
        // The preview HTML names the owner together with the village and mandal that were picked.
        assertTrue(html.contains("Ravi Kumar") && html.contains("Kolakaluru") && html.contains("Tenali"));
    }

    @Test
    public void adangalOfAResurveyedVillageAsksForLpNumbers() throws Exception {
        open(R.id.appServerButton, R.id.adangal, "Guntur", "Tenali", "Nandivelugu");
        // Survey numbers of a resurveyed village: the server's message, and no list
        waitFor(() -> "Village is resurveyed: choose LP numbers".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // No adapter means the survey-number list was never bound.
        assertNull(dashboard.resultList.getAdapter());
        // Switching to LP numbers loads that list, from which 2 is tapped.
        dashboard.findViewById(R.id.lp_numbers).performClick();
        tapNumber("2");
        Intent intent = result();
        assertTrue(intent.getBooleanExtra("checkSurveyAvail", false));
        ShowResultinList shown = Robolectric.buildActivity(ShowResultinList.class, intent).setup().get();
        String cards = texts(shown.recyclerView);
        assertTrue(cards, cards.contains("Padma") && !cards.contains("Anil Reddy"));
        shown.previewFab.performClick();
        assertTrue(shown.htmlBuilder.toString().contains("Tenali"));
    }

    @Test
    public void fmbPdfReachesTheResultScreenAndIsWritten() throws Exception {
        open(R.id.fmbButton, 0, "Guntur", "Tenali", "Kolakaluru");
        tapNumber("12");
        // The FMB list for this village also holds 13.5.
        assertTrue(dashboard.searchResults.contains("13.5"));
        try {
            // setup may throw LinkageError where PDF rendering needs native code; the file check
            // below does not depend on it.
            Robolectric.buildActivity(ShowResultinList.class, result()).setup();
        } catch (LinkageError noNativePdf) {
            // Robolectric cannot render the PDF; it has been written by then
        }
        File pdf = new File(dashboard.getFilesDir(), "map/demomap.pdf");
        // The written file must equal, byte for byte, the PDF that RecordServer builds for these
        // four corner points and this title.
        assertArrayEquals(RecordServer.fmbPdf(new JSONArray("[[80, 60], [300, 90], [270, 230], [110, 210]]"),
                "Village 1234 Survey No. 12"), Files.readAllBytes(pdf.toPath()));
    }

    @Test
    public void adangalOfASubDividedSurveyNumberIsSavedUnderANameWithoutTheSlash() throws Exception {
        open(R.id.appServerButton, R.id.adangal, "Krishna", "Gudivada", "Moturu");
        tapNumber("101/3");
        ShowResultinList shown = Robolectric.buildActivity(ShowResultinList.class, result()).setup().get();
        WebView table = shown.webView;
        // The table view is kept, and a failing printable view replaces webView, so the save runs
        // through its adapter and fails.
        shown.webView = WebPagesTest.printableView(shown, true);
        shown.fab.performClick();
        shadowOf(table).getWebViewClient().onPageFinished(shown.webView, "about:blank");
        assertEquals("Failed to Save File", ShadowToast.getTextOfLatestToast());
        // A failed save must also dismiss the progress dialog.
        assertFalse(shown.progressDialog.isShowing());
        shown.webView = WebPagesTest.printableView(shown, false);
        shown.fab.performClick();
        shadowOf(table).getWebViewClient().onPageFinished(shown.webView, "about:blank");
        // The slash of 101/3 becomes a hyphen in the saved name, giving survey-101-3.
        assertTrue(new File(shown.getFilesDir(), "Adangal_Moturu_survey-101-3.pdf").isFile());
        assertTrue(shown.htmlBuilder.toString().contains("Gudivada"));
        assertEquals(filelist.class.getName(), shadowOf(shown).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void entireVillageFetchesEveryRowAndOneNumberOnlyItsOwn() throws Exception {
        open(R.id.appServerButton, R.id.adangal, "Guntur", "Tenali", "Kolakaluru");
        tapNumber("12/1");
        assertEquals("12/1", result().getStringExtra("survey_no"));
        // SurveyRecordLists.surveyNos holds the numbers of the last fetch: just 12/1 for one
        // number, and every number of the village for Entire Village.
        assertEquals(Arrays.asList("12/1"), SurveyRecordLists.surveyNos);
        dashboard.findViewById(R.id.entire_village).performClick();
        assertEquals("Entire Village", result().getStringExtra("survey_no"));
        assertEquals(Arrays.asList("12/1", "13"), SurveyRecordLists.surveyNos);
    }

    @Test
    public void recordNotFoundShowsTheDialogAndOpensNothing() throws Exception {
        open(R.id.appServerButton, R.id.oneb, "Guntur", "Tenali", "Kolakaluru");
        // In a village that is not resurveyed, LP numbers only shows a toast.
        dashboard.findViewById(R.id.lp_numbers).performClick();
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Village is not resurveyed"));
        dashboard.findViewById(R.id.entire_village).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "Record Not Found.".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        // Confirming Record Not Found must end with the progress dialog hidden and no activity
        // started.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> !dashboard.progressDialog.isShowing());
        assertNull(shadowOf(dashboard).getNextStartedActivity());
    }

    @Test
    public void serverErrorShowsAToastAndOpensNothing() throws Exception {
        open(R.id.fmbButton, 0, "Guntur", "Tenali", "Kolakaluru");
        // The list must load before the host is removed; otherwise the number list itself would
        // fail to load.
        waitFor(() -> dashboard.searchResults.contains("12"));
        // With RecordServer.HOST gone from the server's hosts, the request for 12 fails, and the
        // toast shows the Volley ServerError.
        server.hosts.remove(RecordServer.HOST);
        tapNumber("12");
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Error com.android.volley.ServerError"));
        assertNull(shadowOf(dashboard).getNextStartedActivity());
        assertFalse(dashboard.progressDialog.isShowing());
    }
}
