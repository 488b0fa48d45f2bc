/*
 * Row click handler for the scheme list. Each row is identified by its position, and the title at
 * that position decides the target. The row titled "Scheme Information" opens Readscheme with the
 * scheme name. Any other row opens Scheme_url_view with that row's entry from infos as the URL and
 * the scheme name as the title.
 */
package app.screens;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import ralbedor.andhrapradesh.landrecord.Readscheme;
import ralbedor.andhrapradesh.landrecord.SchemeList;
import ralbedor.andhrapradesh.landrecord.Scheme_url_view;

public class SchemeClickListener2 implements View.OnClickListener {
    /**
     * position indexes both the titles and the infos lists of the SchemeList, so the two lists
     * must stay aligned row for row.
     */
    public final int position;
    public final SchemeList.SchemeAdapter holder;

    public SchemeClickListener2(SchemeList.SchemeAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        try {
            // The title is trimmed here, so " Scheme Information " still matches, while the
            // "Application Form" check below compares the title exactly.
            if (holder.schemeList.titles.get(position).trim().equals("Scheme Information")) {
                Intent i = new Intent(holder.schemeList,
                        Readscheme.class);
                i.putExtra("scheme_name", holder.schemeList.schemeName);
                holder.schemeList.startActivity(i);
            } else {
                Intent i2 = new Intent(holder.schemeList,
                        Scheme_url_view.class);
                i2.putExtra("url", holder.schemeList.infos.get(position));
                i2.putExtra("title", holder.schemeList.schemeName);
                holder.schemeList.startActivity(i2);
                // An Application Form row also shows a long toast after the viewer starts, telling
                // the user the form will arrive through the notification bar.
                if (holder.schemeList.titles.get(position).equals("Application Form")) {
                    Toast.makeText(holder.schemeList,
                            Html.fromHtml("<big><b>Form will be downloaded soon..Please check your Notification Bar</b></big>"),
                            Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception ignored) {
        }
    }
}
