/*
 * Drives a PrintDocumentAdapter directly, with no system print dialog, to produce a file. print
 * calls onLayout; only when layout finishes does it open the target file and call onWrite for all
 * pages. Each adapter outcome ends in exactly one PdfPrintCallback call.
 */
package printing.pdf;

import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import java.io.File;
import java.io.IOException;

/**
 * Writes a PrintDocumentAdapter's document (for example a WebView's) as a PDF file, laid out with
 * the given attributes.
 */
public class PdfPrinter {
    /**
     * Page size, resolution and margins used for layout; the same object is reused for every print
     * call.
     */
    public final PrintAttributes attributes;

    public PdfPrinter(PrintAttributes attributes) {
        this.attributes = attributes;
    }

    /**
     * Lays out all pages, then writes them into dir/fileName. The callback hears the file's path
     * once the adapter has written it, or a failure if the layout, the file or the write fails.
     */
    public void print(final PrintDocumentAdapter adapter, File dir, String fileName, final PdfPrintCallback callback) {
        final File file = new File(dir, fileName);
        // oldAttributes is null, so the adapter treats this as a first layout.
        adapter.onLayout(null, attributes, new CancellationSignal(), new PrintDocumentAdapter.LayoutResultCallback() {
            @Override
            public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
                final ParcelFileDescriptor output;
                try {
                    // TRUNCATE empties an existing file of the same name, so a reprint never
                    // leaves old bytes past the new end.
                    output = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_WRITE
                            | ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_TRUNCATE);
                } catch (IOException e) {
                    callback.onPrintFailed();
                    return;
                }
                adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, output, new CancellationSignal(), new PrintDocumentAdapter.WriteResultCallback() {
                    @Override
                    public void onWriteFinished(PageRange[] pages) {
                        // The descriptor is closed before the callback fires, so the file is
                        // complete when the caller receives the path.
                        close(output);
                        callback.onPrintFinished(file.getAbsolutePath());
                    }

                    @Override
                    public void onWriteFailed(CharSequence error) {
                        close(output);
                        callback.onPrintFailed();
                    }

                    @Override
                    public void onWriteCancelled() {
                        // Cancellation is reported like a failure, so callers cannot tell the two
                        // apart.
                        close(output);
                        callback.onPrintFailed();
                    }
                });
            }

            @Override
            public void onLayoutFailed(CharSequence error) {
                callback.onPrintFailed();
            }

            @Override
            public void onLayoutCancelled() {
                callback.onPrintFailed();
            }
        }, null);
    }

    /**
     * Close errors are dropped, so they never turn a finished write into a failure.
     */
    private static void close(ParcelFileDescriptor output) {
        try {
            output.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Receives the outcome of print; onPrintFinished gets the absolute path of the written file.
     */
    public interface PdfPrintCallback {
        void onPrintFinished(String path);

        void onPrintFailed();
    }
}
