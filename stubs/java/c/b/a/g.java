// Stand-in for Glide's RequestBuilder (Glide needs AndroidX parts that are not served on Maven
// Central), under the shrunk name the code uses: loads an image URL off the main thread, decodes
// it with BitmapFactory and sets it on an ImageView on the main thread, showing the placeholder
// until then. Nothing is cached.
package c.b.a;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import c.b.a.l.u.k;
import c.b.a.l.w.c.i;
import c.b.a.l.w.c.l;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class g {
    private final String url;
    private int placeholder;
    private int width;
    private int height;
    private l downsample;
    private i transformation;

    public g(String url) {
        this.url = url;
    }

    /** placeholder(resId) */
    public g h(int resId) {
        placeholder = resId;
        return this;
    }

    /** override(width, height) */
    public g g(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    /** transform(downsampleStrategy, transformation), applied at the override size */
    public g o(l downsample, i transformation) {
        this.downsample = downsample;
        this.transformation = transformation;
        return this;
    }

    /** diskCacheStrategy(strategy): the stand-in keeps no cache, so it has no effect */
    public g d(k strategy) {
        return this;
    }

    /** into(view) */
    public void u(final ImageView view) {
        if (placeholder != 0) {
            view.setImageResource(placeholder);
        }
        new Thread(() -> {
            final Bitmap bitmap;
            try {
                bitmap = decode(read());
            } catch (IOException e) {
                return; // the placeholder stays
            }
            if (bitmap != null) {
                new Handler(Looper.getMainLooper()).post(() -> view.setImageBitmap(bitmap));
            }
        }).start();
    }

    private byte[] read() throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    private Bitmap decode(byte[] data) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (downsample != null && width > 0 && height > 0) {
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
            options.inSampleSize = downsample.a(options.outWidth, options.outHeight, width, height);
            options.inJustDecodeBounds = false;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        if (bitmap != null && transformation != null && width > 0 && height > 0) {
            bitmap = transformation.a(bitmap, width, height);
        }
        return bitmap;
    }
}
