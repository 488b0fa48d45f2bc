/*
 * Starts the app from its launcher, replays the launcher's started intent to build Homescreen and
 * drains the main looper so the screen has settled. print() then walks the decor view for the
 * visible texts, and the same view is drawn into a bitmap that is written out as PNG.
 */
package ralbedor.andhrapradesh.landrecord;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubs.server.StubServer;

/**
 * Not a test: starts the app from its launcher with the stand-ins from stubs/ (StubServer, and the
 * Firebase data in stubs/firebase), prints the home screen's texts and saves it as target/home.png.
 * Run it with `mvn -B -q test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start();
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        Homescreen home = Robolectric.buildActivity(Homescreen.class, shadowOf(launcher).getNextStartedActivity())
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View root = home.getWindow().getDecorView();
        print(root);
        // The bitmap takes the decor view's laid-out size, and native graphics mode lets draw()
        // render real pixels into it.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // build.dir chooses the output folder; without it the file goes to target, relative to the
        // working directory.
        File png = new File(System.getProperty("build.dir", "target"), "home.png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png);
        server.stop();
    }

    private static void print(View view) {
        // A view that is not visible is skipped together with everything under it.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A TextView's text is printed and the walk stops there; buttons extend TextView, so their
        // labels are printed too.
        if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
