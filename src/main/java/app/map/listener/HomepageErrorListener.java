/*
 * Reports a failed Volley request on the Maphomepage screen by showing the error text in a long
 * toast and hiding the progress dialog.
 */
package app.map.listener;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import ralbedor.andhrapradesh.landrecord.map.Maphomepage;

public class HomepageErrorListener implements Response.ErrorListener {
    public final Maphomepage homepage;

    public HomepageErrorListener(Maphomepage maphomepage) {this.homepage=maphomepage; }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(homepage,"Error " + error.toString(),Toast.LENGTH_LONG).show();
        // The null check lets this run before any progress dialog has been created.
        if (homepage.progressDialog!=null) {
            homepage.progressDialog.hide();
        }
    }
}
