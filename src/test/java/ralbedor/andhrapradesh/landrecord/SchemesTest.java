/*
 * Walks the scheme screens in order: the All_schemes grid, SchemeList for one scheme, Readscheme
 * with its article, image and portal button, and Scheme_url_view with its WebView. open() builds
 * an activity from an intent and advances the main looper's clock by three seconds so the delayed
 * lists have appeared. tap() finds a row by its visible text and clicks its parent, returning the
 * started intent, which the next open() replays. The test that loads pages and images starts
 * StubServer and stops it in finally. The last test points firebase.stub.dir at an empty folder to
 * reach the failure toasts, and clears it afterwards because no @After does so here.
 */
package ralbedor.andhrapradesh.landrecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import stubs.server.StubServer;

/** The schemes: grid, a scheme's entries, its information page and its web pages. */
@RunWith(RobolectricTestRunner.class)
public class SchemesTest {

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity to resumed. idleFor then moves the paused clock forward and
        // runs every task that falls due within that time.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the lists show after 3 s
        return activity;
    }

    /** Taps the row or cell that shows text and returns the activity it started. */
    private static Intent tap(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the string, ignoring case. Only
        // the first match is clicked, so the text must be unique on screen, and no match at all
        // throws IndexOutOfBoundsException.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        ((View) found.get(0).getParent()).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static SchemeList schemeList(String name) {
        // Given the name extra, the grid goes straight on to that scheme's list, so the intent it
        // starts is checked and then used to open SchemeList.
        All_schemes grid = open(All_schemes.class, new Intent().putExtra("name", name));
        Intent list = shadowOf(grid).getNextStartedActivity();
        assertEquals(name, list.getStringExtra("scheme_extra"));
        return open(SchemeList.class, list);
    }

    @Test
    public void gridOpensASchemesInformationPageAndItsWebPages() throws Exception {
        // The server answers the image and page requests made during this walk; stopping it in
        // finally keeps a failed assertion from leaving it running for later tests.
        StubServer server = StubServer.start();
        try {
            Homescreen home = open(Homescreen.class, new Intent());
            // The about entry leads to the schemes grid, whose intent is replayed to build
            // All_schemes.
            home.findViewById(R.id.aboutButton).performClick();
            All_schemes grid = open(All_schemes.class, shadowOf(home).getNextStartedActivity());
            SchemeList list = open(SchemeList.class, tap(grid, "Housing for All"));

            Readscheme info = open(Readscheme.class, tap(list, "Scheme Information"));
            assertEquals("Housing for All gives house sites and building support to families without a house of"
                    + " their own.", info.article.getText().toString().trim());
            ImageView image = info.imageView;
            // The image arrives in real time rather than from the paused looper. The loop
            // therefore alternates draining the main looper with 20 ms sleeps until the bitmap is
            // 96 pixels wide or five seconds pass, and the assertion below reports a timeout.
            for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end
                    && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() != 96; Thread.sleep(20)) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(96, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
            // The floating button starts an intent whose data is the scheme's portal address.
            info.fab.performClick();
            assertEquals("https://housing.ap.example/", shadowOf(info).getNextStartedActivity().getDataString());

            Scheme_url_view page = open(Scheme_url_view.class, tap(list, "Official Web Portal"));
            assertEquals("https://housing.ap.example/", shadowOf(page.mainWebView).getLastLoadedUrl());
            // The title bar shows the scheme's name, not the page address.
            assertEquals("Housing for All", page.titleBar.getText().toString());
        } finally {
            server.stop();
        }
    }

    @Test
    public void nameExtraOpensThatSchemesList() {
        SchemeList list = schemeList("Pension Kanuka");
        ArrayList<View> found = new ArrayList<>();
        // The Pension Kanuka list must hold exactly one Pension Status row.
        list.recyclerView.findViewsWithText(found, "Pension Status", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
    }

    @Test
    public void applicationFormTellsOfItsDownload() {
        SchemeList list = schemeList("Rythu Bharosa");
        Scheme_url_view page = open(Scheme_url_view.class, tap(list, "Application Form"));
        // Opening Application Form shows the download toast at once and loads the form's address
        // into the page's WebView.
        assertEquals("Form will be downloaded soon..Please check your Notification Bar", ShadowToast.getTextOfLatestToast());
        String form = "https://rythubharosa.ap.example/forms/application.pdf";
        assertEquals(form, shadowOf(page.mainWebView).getLastLoadedUrl());
        // Calling the download listener directly, as the WebView would, must give the Downloading
        // toast.
        shadowOf(page.mainWebView).getDownloadListener().onDownloadStart(form, "agent", "", "application/pdf", 100);
        assertEquals("Downloading...", ShadowToast.getTextOfLatestToast());

        // Windows the page opens stay closed once back has closed them, whatever loads finish later
        WebView popup = WebPagesTest.openWindow(page.mainWebView);
        WebPagesTest.finishPage(popup);
        WebView nested = WebPagesTest.openWindow(popup);
        // The first back closes only the innermost window; finishing nested's load afterwards must
        // not add it back to popup.
        page.onBackPressed();
        WebPagesTest.finishPage(nested);
        assertEquals(0, popup.getChildCount());
        // The second back closes popup itself, and a late finish of its page must leave
        // mainWebView with no children.
        page.onBackPressed();
        WebPagesTest.finishPage(popup);
        assertEquals(0, page.mainWebView.getChildCount());
    }

    @Test
    public void anUnreadableDatabaseShowsTheFailureToast() throws Exception {
        // An empty folder gives the screens no database file to read, so each one takes its
        // failure path.
        System.setProperty("firebase.stub.dir", Files.createTempDirectory("nodb").toString());
        try {
            open(All_schemes.class, new Intent());
            assertEquals("Failed to retrieving data", ShadowToast.getTextOfLatestToast());
            // Cleared so that a stale toast with the same text cannot satisfy the next check.
            ShadowToast.reset();
            open(SchemeList.class, new Intent().putExtra("scheme_extra", "Rythu Bharosa"));
            assertEquals("Failed to retrieving data", ShadowToast.getTextOfLatestToast());
            Readscheme info = open(Readscheme.class, new Intent().putExtra("scheme_name", "Rythu Bharosa"));
            assertEquals("Failed to retrieve", ShadowToast.getTextOfLatestToast());
            // No portal address has come: the portal button opens nothing
            info.fab.performClick();
            assertNull(shadowOf(info).getNextStartedActivity());
        } finally {
            System.clearProperty("firebase.stub.dir");
        }
    }
}
