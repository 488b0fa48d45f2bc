/*
 * Click handler for a row's delete control in the saved-file list. It resolves the row's file from
 * either the app's internal files directory or a stored path, deletes it, and asks the list
 * activity to reload.
 */
package app.screens;

import android.view.View;
import android.widget.Toast;

import java.io.File;

import app.screens.appserver.AppConfig;
import ralbedor.andhrapradesh.landrecord.filelist;

public class DeleteClickListener implements View.OnClickListener {
    public final ralbedor.andhrapradesh.landrecord.FileAdapter adapter;
    public final ralbedor.andhrapradesh.landrecord.FileAdapter.FileViewHolder viewHolder;

    public DeleteClickListener(ralbedor.andhrapradesh.landrecord.FileAdapter adapter, ralbedor.andhrapradesh.landrecord.FileAdapter.FileViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        // The adapter position is the row's current index, and it indexes both the names and the
        // paths arrays of the holder.
        int clickPos = viewHolder.getAdapterPosition();
        File tempFile;
        // With the SDK flag at 1, the path is the files directory, a slash and the row's name, for
        // example filesDir/report.pdf. Any other flag value uses the full stored path.
        if (AppConfig.getSdkFlag() == 1) {
            //use internal storage location
            tempFile = new File(adapter.fileList.getFilesDir() + "/" + viewHolder.names[clickPos]);
        } else {
            //use the stored file path
            tempFile = new File(viewHolder.paths[clickPos]);
        }
        // The list is reloaded only after a delete. A missing file leaves the list unchanged and
        // shows a toast instead.
        if (tempFile.exists()) {
            tempFile.delete();
            adapter.fileList.loadFiles();
        } else {
            Toast.makeText(viewHolder.context, "File not Found", Toast.LENGTH_LONG).show();
        }
    }
}
