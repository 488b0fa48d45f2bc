// Stand-in for androidx.appcompat:appcompat's ActionBar (not served on Maven Central): a wrapper over
// the platform action bar. When the window has no action bar, its methods do nothing.
package androidx.appcompat.app;

public class ActionBar {
    private final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void setTitle(CharSequence title) {
        if (bar != null) {
            bar.setTitle(title);
        }
    }

    public void hide() {
        if (bar != null) {
            bar.hide();
        }
    }
}
