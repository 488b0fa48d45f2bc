// Stand-in for androidx.recyclerview:recyclerview's GridLayoutManager (not served on Maven Central):
// tells a RecyclerView to lay its items out in rows of spanCount equal columns.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        this.spanCount = spanCount;
    }
}
