// Stand-in for com.google.android.material:material's FloatingActionButton (not served on Maven
// Central): a platform ImageButton that can be shown.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {
    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the button (the shrunk name of show()). */
    public void o() {
        setVisibility(VISIBLE);
    }
}
