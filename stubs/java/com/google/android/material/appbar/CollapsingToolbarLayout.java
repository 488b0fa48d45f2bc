// Stand-in for com.google.android.material:material's CollapsingToolbarLayout (not served on Maven
// Central): a FrameLayout that does not collapse or expand. Its title is shown by the platform
// Toolbar among its children, styled with the collapsed text appearance.
package com.google.android.material.appbar;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.Toolbar;

public class CollapsingToolbarLayout extends FrameLayout {
    public CollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitle(CharSequence title) {
        // Only a direct Toolbar child receives the title, and without one the title is dropped,
        // whereas the library's layout draws the title itself.
        Toolbar toolbar = findToolbar();
        if (toolbar == null) {
            return;
        }
        toolbar.setTitle(title);
        // When the toolbar is the activity's action bar (its title is the action bar's), the title
        // is set through the action bar too; otherwise the window title replaces it after onCreate.
        if (getContext() instanceof Activity) {
            ActionBar actionBar = ((Activity) getContext()).getActionBar();
            if (actionBar != null && actionBar.getTitle() == toolbar.getTitle()) {
                actionBar.setTitle(title);
            }
        }
    }

    public void setCollapsedTitleTextAppearance(int resId) {
        Toolbar toolbar = findToolbar();
        if (toolbar != null) {
            toolbar.setTitleTextAppearance(getContext(), resId);
        }
    }

    /** This layout never shows an expanded title, so there is nothing to style. */
    public void setExpandedTitleTextAppearance(int resId) {
    }

    private Toolbar findToolbar() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof Toolbar) {
                return (Toolbar) getChildAt(i);
            }
        }
        return null;
    }
}
