/*
 * Checks the web-backed screens reached from the home screen: Record_activity, Other_options,
 * Municipality_recordview and About_view. fromHome builds a fresh Homescreen, clicks one entry and
 * returns the started intent, and the tests replay that intent to build the target activity.
 * finishPage, openWindow and printableView simulate WebView events that Robolectric's WebView
 * never raises by itself: a finished load, a window.open request and a print adapter that writes
 * or fails. SchemesTest and LookupTest use them too. The static printed field records the last
 * document name a printable view was asked for.
 */
package ralbedor.andhrapradesh.landrecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.screens.appserver.AppConfig;

/** The land-record web pages, Other options, municipal services and About, opened from the home screen. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    /** Clicks a home-screen entry and returns the intent it starts. */
    private static Intent fromHome(int button) {
        // Each call builds a new Homescreen, so tests never share home-screen state.
        Homescreen home = Robolectric.buildActivity(Homescreen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(button).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    private static Record_activity recordPage(int button) {
        return Robolectric.buildActivity(Record_activity.class, fromHome(button)).setup().get();
    }

    public static void finishPage(WebView view) {
        // Calls onPageFinished on the client the activity installed, just as the WebView would at
        // the end of a load.
        shadowOf(view).getWebViewClient().onPageFinished(view, "http://page");
    }

    /** Asks the view's chrome client for a window, as window.open does, and returns the new view. */
    public static WebView openWindow(WebView view) {
        // The message targets the main looper, and its obj is a WebViewTransport of the asking
        // view, into which onCreateWindow is expected to place the new WebView.
        Message msg = Message.obtain(new Handler(Looper.getMainLooper()));
        msg.obj = view.new WebViewTransport();
        // isDialog false and isUserGesture true, as a click-driven window.open passes them.
        shadowOf(view).getWebChromeClient().onCreateWindow(view, false, true, msg);
        // If the chrome client never set a view on the transport, this returns null.
        return ((WebView.WebViewTransport) msg.obj).getWebView();
    }

    /**
     * Static so the anonymous WebView below can record the print job name; the value carries over
     * between tests of this class until the next print overwrites it.
     */
    private static String printed;

    /** A WebView whose print adapter writes a small PDF, or fails the write. */
    public static WebView printableView(Context context, final boolean fail) {
        final PrintDocumentAdapter adapter = new PrintDocumentAdapter() {
            @Override
            public void onLayout(PrintAttributes old, PrintAttributes now, CancellationSignal signal,
                                 LayoutResultCallback callback, Bundle extras) {
                // Reports the layout as done, with no document info and changed content, which
                // moves the print flow on to onWrite.
                callback.onLayoutFinished(null, true);
            }

            @Override
            public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal signal,
                                WriteResultCallback callback) {
                try {
                    // With fail set, the write throws before any byte is written, so onWriteFailed
                    // receives no space and the destination stays empty.
                    if (fail) {
                        throw new IOException("no space");
                    }
                    // A short fixed text that the save test later reads back from the saved file
                    // byte for byte.
                    new FileOutputStream(destination.getFileDescriptor()).write("%PDF-1.4 page".getBytes());
                    callback.onWriteFinished(pages);
                } catch (IOException e) {
                    callback.onWriteFailed(e.getMessage());
                }
            }
        };
        // Only the adapter factory is overridden, so a test can swap this view into an activity's
        // WebView field and intercept its printing.
        return new WebView(context) {
            @Override
            public PrintDocumentAdapter createPrintDocumentAdapter(String name) {
                printed = name;
                return adapter;
            }
        };
    }

    @Test
    public void recordPageLoadsItsUrlAndRunsTheScriptsOfItsTypeOnEachFinish() {
        Record_activity page = recordPage(R.id.yourAdangalButton);
        // A Your Adangal entry opens Record_activity on AppConfig.your1bUrl, and the floating
        // button stays hidden until the page has finished.
        assertEquals(AppConfig.your1bUrl, shadowOf(page.wb).getLastLoadedUrl());
        assertEquals(View.GONE, page.fab.getVisibility());
        finishPage(page.wb);
        // Each finished load makes the activity run the script for its type, here one that sets
        // the width of GetAdangal, and shows the floating button.
        assertEquals("javascript:(function() {document.getElementById('GetAdangal').style.width = '600px';})()",
                shadowOf(page.wb).getLastLoadedUrl());
        assertEquals(View.VISIBLE, page.fab.getVisibility());
    }

    @Test
    public void otherOptionsCardsOpenRecordPagesWithTheirUrlAndType() {
        Other_options options = Robolectric.buildActivity(Other_options.class, fromHome(R.id.otherOptionsButton))
                .setup().get();
        // cards, urls and types are parallel arrays: clicking the i-th card must start
        // Record_activity with the i-th url and type, for example compStatus with
        // AppConfig.complaintStatusUrl and type 12.
        View[] cards = {options.electronicsBook, options.waterSupply, options.revenueCourt,
                options.landDisputeVillage, options.courtDispute, options.compStatus};
        String[] urls = {"http://ralbedor.ap.gov.in/VAdangal/PPRequest", "http://ralbedor.ap.gov.in",
                "http://ralbedor.ap.gov.in", "http://ralbedor.ap.gov.in/VAdangal/DisputeVillageWiseReport",
                "http://ralbedor.ap.gov.in", AppConfig.complaintStatusUrl};
        int[] types = {21, 22, 23, 24, 25, 12};
        for (int i = 0; i < cards.length; i++) {
            cards[i].performClick();
            Intent intent = shadowOf(options).getNextStartedActivity();
            assertEquals(Record_activity.class.getName(), intent.getComponent().getClassName());
            assertEquals(urls[i], intent.getStringExtra("url"));
            assertEquals(types[i], intent.getIntExtra("type", 0));
        }
        // Pins the value of AppConfig.complaintStatusUrl, which the array above only refers to by
        // name.
        assertEquals("http://ralbedor.ap.gov.in/ComplaintStatus.aspx", AppConfig.complaintStatusUrl);
    }

    @Test
    public void municipalEntryOpensItsPageWithPopupsTwoDeepAndDownloads() {
        Municipality_services services = Robolectric.buildActivity(Municipality_services.class,
                fromHome(R.id.municipalityButton)).setup().get();
        services.tradelsc_downloadbills.performClick();
        Municipality_recordview page = Robolectric.buildActivity(Municipality_recordview.class,
                shadowOf(services).getNextStartedActivity()).setup().get();
        // tradelsc_downloadbills leads to Municipality_recordview, which loads the certificate
        // download page.
        assertEquals("https://cdma.ap.gov.in/en/downloadtlcertificate", shadowOf(page.webView).getLastLoadedUrl());
        finishPage(page.webView);
        // The finish step loads a javascript address that refers to the footer element.
        assertTrue(shadowOf(page.webView).getLastLoadedUrl().contains("getElementById('footer')"));

        WebView popup = openWindow(page.webView);
        finishPage(popup);
        WebView inner = openWindow(popup);
        finishPage(inner);
        // Windows nest two deep: popup is webView's first child, and inner is popup's.
        assertSame(popup, page.webView.getChildAt(0));
        assertSame(inner, popup.getChildAt(0));

        // The floating button prints webView3, so a printable view put there records the job name
        // MyDocument.
        page.webView3 = printableView(page, false);
        page.fab.performClick();
        assertEquals("MyDocument", printed);
        page.webView3 = inner;
        shadowOf(popup).getDownloadListener().onDownloadStart("https://cdma.ap.gov.in/files/tl.pdf", "UA",
                "attachment; filename=tl.pdf", "application/pdf", 10);
        // One enqueued request together with the Downloading toast shows the download was handed
        // to DownloadManager.
        DownloadManager dm = (DownloadManager) page.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(dm).getRequestCount());
        assertEquals("Downloading...", ShadowToast.getTextOfLatestToast());

        // Back closes the innermost window first.
        page.onBackPressed();
        assertEquals(0, popup.getChildCount());
        // A closed window whose page goes on loading stays closed
        finishPage(inner);
        assertEquals(0, popup.getChildCount());
        // The second back closes popup, and a late finish of its page must not put it back; a
        // third back, with no window left, finishes the activity.
        page.onBackPressed();
        assertEquals(0, page.webView.getChildCount());
        finishPage(popup);
        assertEquals(0, page.webView.getChildCount());
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aboutShowsTheBundledPage() throws Exception {
        About_view about = Robolectric.buildActivity(About_view.class, fromHome(R.id.aboutViewButton)).setup().get();
        assertEquals("file:///android_asset/about_ap.htm", shadowOf(about.webView).getLastLoadedUrl());
        // Confirms that the asset exists as well as that its address was loaded.
        assertTrue(about.getAssets().open("about_ap.htm").available() > 0);
    }

    @Test
    public void saveRebuildsTheTableAndWritesItAsPdfThenOpensTheFiles() throws Exception {
        Record_activity page = recordPage(R.id.ror1bAdangalButton);
        WebView shown = page.wb;
        // The shown WebView is kept so its client can still be driven after page.wb is swapped for
        // the printable view.
        page.wb = printableView(page, false);
        page.fab.performClick();
        // The floating button asks wb for the table's HTML. The callback receives it as a
        // JSON-quoted string, and the activity loads it back with a 2px table border.
        shadowOf(page.wb).getLastEvaluatedJavascriptCallback().onReceiveValue("\"<table><tr><td>42</td></tr></table>\"");
        assertTrue(shadowOf(page.wb).getLastLoadDataWithBaseURL().data.contains("<table border='2px'><tr><td>42"));
        // The original view's client receives the finish for the swapped view; after it the PDF
        // exists, the preference is set and the file list opens.
        shadowOf(shown).getWebViewClient().onPageFinished(page.wb, "about:blank");

        // The expected name starts with today's date formatted as dd-MMM-yyyy, like the name the
        // activity gives the saved file.
        String date = new SimpleDateFormat("dd-MMM-yyyy").format(new Date());
        File pdf = new File(page.getFilesDir(), date + "_Ralbedor 1-బి అడంగల్0.pdf");
        assertEquals("%PDF-1.4 page", new String(Files.readAllBytes(pdf.toPath())));
        // jks_f in v_choice reads 1 after a successful save, and the failed-save test below
        // expects 0.
        assertEquals(1, page.getSharedPreferences("v_choice", 0).getInt("jks_f", 0));
        Intent files = shadowOf(page).getNextStartedActivity();
        assertEquals(filelist.class.getName(), files.getComponent().getClassName());
        assertEquals("File Saved.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedSaveWritesNothingAndSaysSo() {
        Record_activity page = recordPage(R.id.deedButton);
        // With fail true the adapter reports a write failure, so no preference changes, no file
        // list opens and the failure toast shows.
        page.wb = printableView(page, true);
        page.fab.performClick();
        assertEquals(0, page.getSharedPreferences("v_choice", 0).getInt("jks_f", 0));
        assertNull(shadowOf(page).getNextStartedActivity());
        assertEquals("Failed to Save File", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void popupShowsInsideThePageAndBackClosesItThenGoesBack() {
        Record_activity page = recordPage(R.id.deedButton);
        WebView popup = openWindow(page.wb);
        // The activity keeps the window it created in popupWebView.
        assertSame(page.popupWebView, popup);
        finishPage(popup);
        assertSame(popup, page.wb.getChildAt(0));
        assertEquals(View.VISIBLE, page.fab.getVisibility());

        // The first back removes the popup from wb and hides the floating button again.
        page.onBackPressed();
        assertEquals(0, page.wb.getChildCount());
        assertEquals(View.GONE, page.fab.getVisibility());
        // With history available, back calls goBack once; without it, back loads the page's own
        // backpage script and the activity stays open.
        shadowOf(page.wb).setCanGoBack(true);
        page.onBackPressed();
        assertEquals(1, shadowOf(page.wb).getGoBackInvocations());
        shadowOf(page.wb).setCanGoBack(false);
        page.onBackPressed();
        assertEquals("javascript:(function() { document.getElementById('backpage').click();})()",
                shadowOf(page.wb).getLastLoadedUrl());
        assertFalse(page.isFinishing());
    }

    @Test
    public void downloadIsEnqueuedWithItsDialog() {
        Record_activity page = recordPage(R.id.deedButton);
        // Simulates the WebView handing a download to the activity, as it does for a link to a
        // file.
        shadowOf(page.wb).getDownloadListener().onDownloadStart("http://rs.ap.gov.in/deed.pdf", "UA",
                "attachment; filename=deed.pdf", "application/pdf", 10);
        DownloadManager dm = (DownloadManager) page.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(dm).getRequestCount());
        // The request's title is the filename taken from the content disposition.
        assertEquals("deed.pdf", shadowOf(shadowOf(dm).getRequest(0)).getTitle().toString());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
