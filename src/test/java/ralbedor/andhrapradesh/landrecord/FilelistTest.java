/*
 * Before each test two PDFs and one JSON file are written to the app's files folder, then the
 * screen is built. The assertions rely on the list reading that folder and keeping only the PDFs.
 */
package ralbedor.andhrapradesh.landrecord;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/** The saved-files screen: its rows and their open, share and delete controls. */
@RunWith(RobolectricTestRunner.class)
public class FilelistTest {
    private filelist screen;

    private static void write(File file, String text) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes());
        }
    }

    @Before
    public void saveFilesAndOpenList() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        write(new File(dir, "a.pdf"), "%PDF-a");
        write(new File(dir, "b.pdf"), "%PDF-b");
        write(new File(dir, "map.json"), "{}");
        screen = Robolectric.buildActivity(filelist.class).setup().get();
    }

    private ViewGroup rows() {
        // The recycler's first child is treated as the group holding one row per file, so
        // getChildAt(i) on it is the i-th file in name order.
        return (ViewGroup) screen.recyclerView.getChildAt(0);
    }

    private Intent click(int row, int control) {
        rows().getChildAt(row).findViewById(control).performClick();
        // Returns the intent the control started, or null when it started none.
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void listsSavedPdfsAndOpensOneThroughContentUri() throws Exception {
        // There are two rows because map.json is filtered out, and b.pdf sorts second.
        assertEquals(2, rows().getChildCount());
        assertEquals("b.pdf", ((TextView) rows().getChildAt(1).findViewById(R.id.fileName)).getText().toString());
        Intent open = click(1, R.id.openButton);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/pdf", open.getType());
        // The file is handed over as a content URI from the app's provider; reading it back
        // through the resolver proves the URI points at b.pdf's bytes.
        assertEquals("content", open.getData().getScheme());
        assertEquals("ralbedor.andhrapradesh.landrecord.provider", open.getData().getAuthority());
        try (InputStream in = screen.getContentResolver().openInputStream(open.getData())) {
            assertArrayEquals("%PDF-b".getBytes(), in.readAllBytes());
        }
    }

    @Test
    public void sharesTheFileWithTheStoreLink() {
        Intent share = click(0, R.id.shareButton);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("application/pdf", share.getType());
        // Row 0 is a.pdf, so the stream path must end with that name, and the text must carry the
        // app's package id.
        assertTrue(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith("/a.pdf"));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=ralbedor.andhrapradesh.landrecord"));
    }

    @Test
    public void deleteRemovesFileAndRowAndReportsAGoneFile() {
        click(0, R.id.deleteButton);
        assertFalse(new File(screen.getFilesDir(), "a.pdf").exists());
        // Once a.pdf is deleted, b.pdf moves to row 0; removing b.pdf from disk first makes the
        // second delete report the missing file with a toast.
        assertEquals(1, rows().getChildCount());
        new File(screen.getFilesDir(), "b.pdf").delete();
        click(0, R.id.deleteButton);
        assertEquals("File not Found", ShadowToast.getTextOfLatestToast());
    }
}
