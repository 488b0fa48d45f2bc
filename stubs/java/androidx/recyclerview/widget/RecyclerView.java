// Stand-in for androidx.recyclerview:recyclerview's RecyclerView (not served on Maven Central): a
// scrolling view that creates and binds one holder per item, as a list or a grid of N columns.
// Holders are not recycled; every item gets its own. It scrolls vertically only.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class RecyclerView extends ScrollView {
    private final LinearLayout content;
    private LinearLayoutManager layoutManager;
    private Adapter<?> adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        content = new LinearLayout(context);
        addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        layoutItems();
    }

    public void setAdapter(Adapter<?> adapter) {
        this.adapter = adapter;
        layoutItems();
    }

    /** The item views are laid out afresh on each change, so there is nothing to do here. */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    /** Replaces the shown items with a new holder for each of the adapter's items. */
    private void layoutItems() {
        content.removeAllViews();
        // Items are laid out only when the adapter or the layout manager is set, because this stub
        // has no notify methods. Later changes to the adapter's data stay unshown until one of
        // them is set again.
        if (adapter == null || layoutManager == null) {
            return;
        }
        content.setOrientation(layoutManager.orientation);
        int spans = layoutManager instanceof GridLayoutManager
                ? ((GridLayoutManager) layoutManager).spanCount : 1;
        int count = adapter.getItemCount();
        LinearLayout row = null;
        for (int n = 0; n < count; n++) {
            int position = layoutManager.reverseLayout ? count - 1 - n : n;
            View itemView = createAndBind(adapter, this, position).itemView;
            if (spans <= 1) {
                content.addView(itemView);
                continue;
            }
            if (n % spans == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setWeightSum(spans);
                content.addView(row, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // Each cell takes an equal share of the row's width.
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            LinearLayout.LayoutParams cell = new LinearLayout.LayoutParams(0,
                    params != null ? params.height : ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
                cell.setMargins(margins.leftMargin, margins.topMargin, margins.rightMargin,
                        margins.bottomMargin);
            }
            row.addView(itemView, cell);
        }
    }

    private static <VH extends ViewHolder> VH createAndBind(Adapter<VH> adapter, ViewGroup parent,
            int position) {
        // The view type is always 0 in this stub, whereas RecyclerView passes the value from the
        // adapter's getItemViewType.
        VH holder = adapter.onCreateViewHolder(parent, 0);
        holder.position = position;
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /** The position of the item this holder was bound to, or -1 before it is bound. */
        public final int getAdapterPosition() {
            return position;
        }
    }
}
