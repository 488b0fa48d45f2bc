// Stand-in for androidx.cardview:cardview's CardView (not served on Maven Central): a plain
// FrameLayout; the code uses it only as a clickable container.
package androidx.cardview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Draws no rounded corners, elevation or card background in this stub, unlike CardView.
 */
public class CardView extends FrameLayout {
    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
