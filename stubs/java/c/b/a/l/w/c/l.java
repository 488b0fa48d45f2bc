// Stand-in for Glide's DownsampleStrategy (Glide needs AndroidX parts that are not served on Maven
// Central), under the shrunk name the code uses.
package c.b.a.l.w.c;

public class l {
    /** CENTER_OUTSIDE: decode as small as possible while still covering the target size */
    public static final l c_4 = new l();

    private l() {
    }

    /** The BitmapFactory inSampleSize (a power of two) for a source of the given size. */
    public int a(int sourceWidth, int sourceHeight, int targetWidth, int targetHeight) {
        int sampleSize = 1;
        while (sourceWidth / (sampleSize * 2) >= targetWidth && sourceHeight / (sampleSize * 2) >= targetHeight) {
            sampleSize *= 2;
        }
        return sampleSize;
    }
}
