/*
 * Opens the PDF for a tapped row of the file list in an external viewer. It finds the row's file
 * through the holder's names or paths arrays, turns it into a content URI from the app's
 * FileProvider, and starts a VIEW intent through the adapter's context.
 */
package app.screens;

import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

import app.screens.appserver.AppConfig;
import ralbedor.andhrapradesh.landrecord.filelist;

public class PdfOpenListener implements View.OnClickListener {
    public final ralbedor.andhrapradesh.landrecord.FileAdapter adapter;
    public final ralbedor.andhrapradesh.landrecord.FileAdapter.FileViewHolder holder;

    @Override
    public void onClick(View v) {
        Intent objIntent = new Intent();
        // The same position indexes both holder.names and holder.paths, so both arrays must stay
        // aligned with the adapter's rows.
        int position = holder.getAdapterPosition();
        File file;
        // Flag 1: the PDF is kept in the app's internal files directory, otherwise at its stored path
        if (AppConfig.getSdkFlag() == 1) {
            file = new File(adapter.activity.getFilesDir() + "/" + holder.names[position]);
        } else {
            file = new File(holder.paths[position]);
        }

        objIntent.addFlags(1);
        objIntent.setType("application/pdf");
        objIntent.setAction("android.intent.action.VIEW");
        // setDataAndType replaces the type set just above. getUriForFile throws
        // IllegalArgumentException when the file lies outside the provider's configured paths.
        objIntent.setDataAndType(FileProvider.getUriForFile(adapter.context,
                "ralbedor.andhrapradesh.landrecord.provider", file), "application/pdf");
        adapter.context.startActivity(objIntent);
    }

    public PdfOpenListener(ralbedor.andhrapradesh.landrecord.FileAdapter adapter, ralbedor.andhrapradesh.landrecord.FileAdapter.FileViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
