/*
 * Click handler for a scheme row. It looks up the scheme name at the captured position in the
 * adapter's list and starts SchemeList with that name under the "scheme_extra" extra.
 */
package app.screens;

import android.content.Intent;
import android.view.View;

import ralbedor.andhrapradesh.landrecord.SchemeList;

public class SchemeClickListener implements View.OnClickListener {
    public final SchemeAdapter adapter;
    public final int position;

    @Override
    public void onClick(View v) {
        String schemeName = adapter.schemeNames.get(position);
        Intent objIntent = new Intent(adapter.context, SchemeList.class);
        objIntent.putExtra("scheme_extra", schemeName);
        adapter.context.startActivity(objIntent);
    }

    public SchemeClickListener(SchemeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
