/*
 * RecyclerView adapter listing saved PDF files by name, one row per entry of names. Each row's
 * holder wires its open, share and delete buttons to listeners that receive both the adapter and
 * the holder. From the holder's position and the parallel paths array, a listener can find the
 * clicked file.
 */
package ralbedor.andhrapradesh.landrecord;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.screens.DeleteClickListener;
import app.screens.PdfOpenListener;
import app.screens.ShareClickListener;

/**
 * Rows of the saved PDFs: names and paths are parallel. fileList and activity are the same screen.
 */
public class FileAdapter extends RecyclerView.Adapter<FileAdapter.FileViewHolder> {
    public final filelist fileList;
    public final filelist activity;
    public final Context context;
    public final String[] names;
    /**
     * paths must be at least as long as names, because only names decides the row count.
     */
    public final String[] paths;

    public FileAdapter(filelist fileList, String[] names, String[] paths) {
        this.fileList = fileList;
        this.activity = fileList;
        this.context = fileList;
        this.names = names;
        this.paths = paths;
    }

    @Override
    public int getItemCount() {
        // The fields are final and arrays cannot shrink, so removing a row means setting a new
        // adapter with new arrays.
        return names.length;
    }

    @Override
    public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated unattached; RecyclerView adds them to the parent itself.
        return new FileViewHolder(LayoutInflater.from(context).inflate(R.layout.file_row, parent, false));
    }

    @Override
    public void onBindViewHolder(FileViewHolder holder, int position) {
        holder.nameView.setText(names[position]);
    }

    /** The row's controls act on the file at the holder's position when clicked. */
    public class FileViewHolder extends RecyclerView.ViewHolder {
        /**
         * References to the adapter's arrays, taken when the holder is built; they point at the
         * same arrays, not at copies.
         */
        public final String[] names = FileAdapter.this.names;
        public final String[] paths = FileAdapter.this.paths;
        public final Context context = FileAdapter.this.context;
        public final TextView nameView;

        public FileViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.fileName);
            itemView.findViewById(R.id.openButton).setOnClickListener(new PdfOpenListener(FileAdapter.this, this));
            itemView.findViewById(R.id.shareButton).setOnClickListener(new ShareClickListener(FileAdapter.this, this));
            itemView.findViewById(R.id.deleteButton).setOnClickListener(new DeleteClickListener(FileAdapter.this, this));
        }
    }
}
