// Stand-in for Glide's CenterCrop bitmap transformation (Glide needs AndroidX parts that are not
// served on Maven Central), under the shrunk name the code uses.
package c.b.a.l.w.c;

import android.graphics.Bitmap;

public class i {
    /** Scales the bitmap to cover width x height and crops the middle of it to that size. */
    public Bitmap a(Bitmap source, int width, int height) {
        float scale = Math.max((float) width / source.getWidth(), (float) height / source.getHeight());
        int cropWidth = Math.min(source.getWidth(), Math.round(width / scale));
        int cropHeight = Math.min(source.getHeight(), Math.round(height / scale));
        Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - cropWidth) / 2,
                (source.getHeight() - cropHeight) / 2, cropWidth, cropHeight);
        return Bitmap.createScaledBitmap(cropped, width, height, true);
    }
}
