/*
 * Share button handler for a row of the saved-file list. It locates the row's file the same way
 * DeleteClickListener does and wraps it in a content URI from the app's FileProvider. It then
 * starts a send intent carrying the file as a stream and a store link as text.
 */
package app.screens;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

import app.screens.appserver.AppConfig;
import ralbedor.andhrapradesh.landrecord.filelist;

public class ShareClickListener implements View.OnClickListener {
    public final ralbedor.andhrapradesh.landrecord.FileAdapter adapter;
    public final ralbedor.andhrapradesh.landrecord.FileAdapter.FileViewHolder viewHolder;

    public ShareClickListener(ralbedor.andhrapradesh.landrecord.FileAdapter adapter, ralbedor.andhrapradesh.landrecord.FileAdapter.FileViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        // The adapter position indexes both the names and the paths arrays of the holder, as in
        // the delete handler.
        int clickPos = viewHolder.getAdapterPosition();
        File sharedFile;
        if (AppConfig.getSdkFlag() == 1) {
            // use internal storage location
            sharedFile = new File(adapter.fileList.getFilesDir() + "/" + viewHolder.names[clickPos]);
        } else {
            // use the stored file path
            sharedFile = new File(viewHolder.paths[clickPos]);
        }
        // FileProvider maps the file to a content URI under the given authority. The file must lie
        // in a directory the provider is set up to serve, or this call throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(adapter.context, "ralbedor.andhrapradesh.landrecord.provider", sharedFile);
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=ralbedor.andhrapradesh.landrecord");
        intent.putExtra("android.intent.extra.STREAM", uri);
        // The MIME type is set to application/pdf for every file shared from this list.
        intent.setType("application/pdf");
        adapter.fileList.startActivity(intent);
    }
}
