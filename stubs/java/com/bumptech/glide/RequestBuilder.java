// Stand-in for Glide's RequestBuilder (Glide needs AndroidX parts that are not served on Maven
// Central): loads an image URL off the main thread, decodes it with BitmapFactory and sets it on an
// ImageView on the main thread, showing the placeholder until then. Nothing is cached.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class RequestBuilder {
    private final String url;
    private int placeholder;
    private int width;
    private int height;
    private boolean centerCrop;

    RequestBuilder(String url) {
        this.url = url;
    }

    public RequestBuilder placeholder(int resId) {
        placeholder = resId;
        return this;
    }

    public RequestBuilder override(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    /** Decodes as small as still covers the override size, and crops the middle to that size. */
    public RequestBuilder centerCrop() {
        centerCrop = true;
        return this;
    }

    /** The stand-in keeps no cache, so this has no effect. */
    public RequestBuilder diskCacheStrategy(DiskCacheStrategy strategy) {
        return this;
    }

    public void into(final ImageView view) {
        if (placeholder != 0) {
            view.setImageResource(placeholder);
        }
        // Each call starts its own thread, and an earlier request for the same view is not
        // cancelled. Glide, unlike this stub, clears the view's previous request.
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
        // Without centerCrop, the override size is ignored here and the image decodes at full
        // size, whereas Glide downsamples to the override size in either case.
        if (centerCrop && width > 0 && height > 0) {
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
            options.inSampleSize = sampleSize(options.outWidth, options.outHeight);
            options.inJustDecodeBounds = false;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        if (bitmap != null && centerCrop && width > 0 && height > 0) {
            bitmap = crop(bitmap);
        }
        return bitmap;
    }

    /** The BitmapFactory inSampleSize (a power of two) for a source of the given size. */
    private int sampleSize(int sourceWidth, int sourceHeight) {
        int sampleSize = 1;
        while (sourceWidth / (sampleSize * 2) >= width && sourceHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2;
        }
        return sampleSize;
    }

    /** Scales the bitmap to cover width x height and crops the middle of it to that size. */
    private Bitmap crop(Bitmap source) {
        float scale = Math.max((float) width / source.getWidth(), (float) height / source.getHeight());
        int cropWidth = Math.min(source.getWidth(), Math.round(width / scale));
        int cropHeight = Math.min(source.getHeight(), Math.round(height / scale));
        Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - cropWidth) / 2,
                (source.getHeight() - cropHeight) / 2, cropWidth, cropHeight);
        return Bitmap.createScaledBitmap(cropped, width, height, true);
    }
}
