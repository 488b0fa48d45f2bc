// Stand-in for androidx.recyclerview:recyclerview's LinearLayoutManager (not served on Maven
// Central): tells a RecyclerView to stack its items in one line.
package androidx.recyclerview.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class LinearLayoutManager {
    /** LinearLayout.VERTICAL (1) or LinearLayout.HORIZONTAL (0). */
    final int orientation;
    /** Whether the last item comes first. */
    final boolean reverseLayout;

    public LinearLayoutManager(Context context) {
        this(context, LinearLayout.VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
        this.reverseLayout = reverseLayout;
    }
}
