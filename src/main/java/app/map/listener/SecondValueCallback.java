/*
 * Stores each string value it receives in one of three second lists on context.outer.inner.root,
 * picked by the string in context.outer.inner.type: "2" goes to secondList2, "3" to secondList3
 * and "4" to secondList4.
 */
package app.map.listener;

import android.webkit.ValueCallback;

import java.util.ArrayList;

public class SecondValueCallback implements ValueCallback {

    public final JsCallbackContext context;

    public SecondValueCallback(JsCallbackContext context) {
        this.context = context;
    }

    @Override
    public void onReceiveValue(Object value) {
        // The cast happens before the type is checked, so a value that is not a String raises
        // ClassCastException at once.
        String strValue = (String) value;
        ArrayList<String> list;
        if (this.context.outer.inner.type.equals("2")) {
            list = this.context.outer.inner.root.secondList2;
        } else if (this.context.outer.inner.type.equals("3")) {
            list = this.context.outer.inner.root.secondList3;
        } else if (this.context.outer.inner.type.equals("4")) {
            list = this.context.outer.inner.root.secondList4;
        } else {
            // types 5 to 7 always end in a NullPointerException
            if (this.context.outer.inner.type.equals("5")) {
                strValue.replaceAll("\"","");
                throw null;
            } else if (this.context.outer.inner.type.equals("6")) {
                strValue.replaceAll("\"","");
                throw null;
            } else if (this.context.outer.inner.type.equals("7")) {
                strValue.replaceAll("\"","");
                throw null;
            }
            // Any type string other than 2 to 7 returns here, and the value is not stored
            // anywhere.
            return;
        }
        // All double-quote characters are stripped first, so a value received as "B-7" with its
        // quote marks is added as B-7.
        list.add(strValue.replaceAll("\"", ""));
    }
}
