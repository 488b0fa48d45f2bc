/*
 * Stores each string value it receives in one of three lists on context.outer.inner.root, picked
 * by the string in context.outer.inner.type: "2" goes to list2, "3" to list3 and "4" to list4.
 */
package app.map.listener;

import android.webkit.ValueCallback;

import java.util.ArrayList;

public class FirstValueCallback implements ValueCallback {
    public final JsCallbackContext context;

    public FirstValueCallback(JsCallbackContext context) {
        this.context = context;
    }

    @Override
    public void onReceiveValue(Object value) {
        // The value is cast to String before any type check, so a value that is not a String
        // raises ClassCastException here.
        String strValue = (String) value;
        ArrayList<String> list;
        if (this.context.outer.inner.type.equals("2")) {
            list = this.context.outer.inner.root.list2;
        } else if (this.context.outer.inner.type.equals("3")) {
            list = this.context.outer.inner.root.list3;
        } else if (this.context.outer.inner.type.equals("4")) {
            list = this.context.outer.inner.root.list4;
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
            // A type string outside 2 to 7 reaches this return, and the value is dropped without
            // being stored.
            return;
        }
        // Every double-quote character is removed before storing, so a value received as "A-1"
        // with its quote marks is added as A-1.
        list.add(strValue.replaceAll("\"", ""));
    }

}
