/*
 * Runs the Maphomepage activity under Robolectric against a StubServer that starts before each
 * test and stops after it. Each test body runs only once the interstitial ad has loaded. The
 * choose helper answers the level pages' scripts itself: it reads each option's value and label
 * from the HTML loaded into the WebView and feeds them to the pending JavaScript callbacks. One
 * test walks the levels and a plot search through to the PDF that Map_view saves. The other checks
 * the empty-plot error, the unknown-plot dialog and the toast shown on a server failure.
 */
package ralbedor.andhrapradesh.landrecord.map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.ValueCallback;
import android.widget.Spinner;

import app.map.listener.FirstValueCallback;
import app.map.listener.HomepageAdListener;
import app.map.listener.JsCallbackContext;
import app.map.listener.SecondValueCallback;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import stubs.server.MapServer;
import stubs.server.RecordServer;
import stubs.server.StubServer;

/** Plot map search: the village levels, the plot look-up and the plot report. */
@RunWith(RobolectricTestRunner.class)
public class MaphomepageTest {
    private StubServer server;
    private Maphomepage home;

    @Before
    public void open() throws Exception {
        // A selection fires its listener once, as on a device (one level request per choice)
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        server = StubServer.start();
        home = Robolectric.buildActivity(Maphomepage.class).setup().get();
        shadowOf(home).setCurrentFocus(home.plotNoInput);
        await(() -> home.interstitialAd != null);
    }

    @After
    public void close() {
        server.stop();
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /**
     * Polls up to 500 times, idling the main looper and sleeping 20 ms each round, so a condition
     * gets about 10 seconds. The sleeps let background request threads post their results, and the
     * final assert fails the test if the condition never held.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    // Picks an option; once its next level's page has loaded, answers the page's scripts from its HTML.
    private void choose(Spinner spinner, int position) throws Exception {
        spinner.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
        // The level request has finished once its progress dialog is no longer showing.
        await(() -> !home.progressDialog.isShowing());
        // Advancing the looper clock lets tasks that were posted with a delay after the page load
        // run before the callback is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ShadowWebView page = shadowOf(home.webView);
        JsCallbackContext context = (JsCallbackContext) page.getLastEvaluatedJavascriptCallback();
        List<String[]> options = new ArrayList<>();
        // Each match gives one option's value and label; the non-greedy groups stop at the closing
        // quote and at the next '<', so <option value="a">b</option> gives {"a", "b"}.
        Matcher m = Pattern.compile("<option value=\"(.*?)\">(.*?)<").matcher(page.getLastLoadDataWithBaseURL().data);
        while (m.find()) {
            options.add(new String[] {m.group(1), m.group(2)});
        }
        // The first script is answered with the option count as a string, so three options give
        // "3".
        context.onReceiveValue(String.valueOf(options.size()));
        ValueCallback<String> last = page.getLastEvaluatedJavascriptCallback();
        for (String[] option : options) {
            // Values are wrapped in quotes because evaluateJavascript hands string results back in
            // JSON form.
            new FirstValueCallback(context).onReceiveValue("\"" + option[0] + "\"");
            new SecondValueCallback(context).onReceiveValue("\"" + option[1] + "\"");
        }
        last.onReceiveValue("0");
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void search(String plot) {
        home.plotNoInput.setText(plot);
        home.searchButton.performClick();
    }

    @Test
    public void levelsAndPlotOpenItsReport() throws Exception {
        // Each choice loads the next level, so district, sub-division and circle must be chosen in
        // this order before the mouza list is filled.
        choose(home.districtSpinner, 7);
        choose(home.suvDivisionSpinner, 1);
        choose(home.circleSpinner, 1);
        assertEquals("నందివెలుగు (1235)", home.mouzaSpinner.getItemAtPosition(1));
        home.mouzaSpinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.searchButton.isEnabled());
        // The interstitial cannot be shown: the map opens all the same
        HomepageAdListener adListener = new HomepageAdListener(home.new HomepageAdHelper());
        home.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                adListener.onAdFailedToShowFullScreenContent(new AdError());
            }
        });
        search("1");
        await(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals("B1235_", intent.getStringExtra("gis"));
        ActivityController<Map_view> map = Robolectric.buildActivity(Map_view.class, intent);
        try {
            map.setup();
            await(() -> map.get().pdfBase64 != null);
        } catch (NoSuchMethodError e) {
            // The report arrived; PdfRenderer then fails here (no native PDF under Robolectric)
        }
        // The saved map/demomap.pdf must match, byte for byte, the PDF that RecordServer builds
        // for this outline and caption, so the report is stored unchanged.
        assertArrayEquals(RecordServer.fmbPdf(new JSONArray("[[90, 60], [310, 60], [310, 220], [90, 220]]"),
                "GIS code B1235_ Plot No. 1"), Files.readAllBytes(new File(map.get().getFilesDir(), "map/demomap.pdf").toPath()));
    }

    @Test
    public void searchMarksAnEmptyPlotAndReportsUnknownPlotsAndErrors() throws Exception {
        search("");
        assertEquals("Please Enter Plot No.", home.plotNoInput.getError());
        // The level codes are set directly, skipping the spinners, so the search has levels to
        // send.
        home.selectedLevels = "07,0701,070112,1235,_";
        search("9");
        await(() -> "Plot not Found!".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        // From here on, the map host answers every request with HTTP 500, which Volley reports as
        // a ServerError that the activity shows in a toast.
        server.route(MapServer.HOST, exchange -> StubServer.send(exchange, 500, "text/plain", "down"));
        search("1");
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Error com.android.volley.ServerError"));
    }
}
