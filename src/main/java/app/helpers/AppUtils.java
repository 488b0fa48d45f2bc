/*
 * Static helpers that wrap common Android, ads and string steps into single calls. Several take
 * the caller's StringBuilder and append to it, so that builder is changed and keeps the appended
 * text after the call.
 */
package app.helpers;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdRequest;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * Small static helpers shared by the screens and listeners.
 */
public class AppUtils {

    /**
     * Starts a builder with start as its text; the helpers below append to builders like this one.
     */
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    // A header map holding one entry
    public static Map<String, String> singleHeader(String key, String value) {
        Map<String, String> headers = new HashMap<>();
        headers.put(key, value);
        return headers;
    }

    // Shows the builder's text followed by the exception's text
    public static void toastError(Exception e, StringBuilder sb, Context ctx, int duration) {
        // The exception's toString is appended to sb itself, so reusing one builder for a second
        // error shows both messages.
        Toast.makeText(ctx, sb.append(e.toString()).toString(), duration).show();
    }

    public static DisplayMetrics getDisplayMetrics(Display display) {
        DisplayMetrics metrics = new DisplayMetrics();
        // getMetrics fills the new object in place with the display's current size and density.
        display.getMetrics(metrics);
        return metrics;
    }

    // Sets the banner's size and returns a new ad request builder
    public static AdRequest.Builder bannerRequestBuilder(AdView adView, AdSize adSize) {
        // Only the size is set here; the caller builds the request from the returned builder and
        // loads it.
        adView.setAdSize(adSize);
        return new AdRequest.Builder();
    }

    public static View inflate(ViewGroup parent, int layoutRes, ViewGroup root, boolean attach) {
        // The inflater comes from parent's context, but the view is inflated against root, which
        // may be a different group; with attach false the result is not added to root.
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, root, attach);
    }

    // Shows the prefix followed by the value
    public static void setLabeledText(StringBuilder prefix, String value, TextView view) {
        // Like toastError, this appends to prefix itself, so a prefix shown twice repeats the
        // value.
        view.setText(prefix.append(value).toString());
    }

    // Shows value * factor in the given format (a unit conversion)
    public static void setConverted(double value, double factor, DecimalFormat format, TextView view) {
        // For example value 2.5 with factor 40 and format "0.00" shows 100.00.
        view.setText(format.format(value * factor));
    }

    public static String buildPath(StringBuilder sb, String name, String ext) {
        // For example a builder holding "docs/" with name "a" and ext ".pdf" returns "docs/a.pdf"
        // and leaves that text in sb.
        return sb.append(name).append(ext).toString();
    }

    public static String joinPath(String dir, String name) {
        // For example dir "files" and name "x.pdf" give "files/x.pdf".
        return dir + "/" + name;
    }
}
