/*
 * RecyclerView adapter that shows one row per scheme, each with a name and an image loaded through
 * Glide. Names and image URLs come from two parallel lists given to the constructor. A tapped row
 * starts the scheme list through SchemeClickListener, which reads the name back from this adapter
 * by position.
 */
package app.screens;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

import app.helpers.AppUtils;
import ralbedor.andhrapradesh.landrecord.R;

public class SchemeAdapter extends RecyclerView.Adapter {
    public Context context;

    /**
     * Image URLs are read by the same index as schemeNames, so this list must be at least as long.
     */
    public ArrayList<String> schemeImages;

    public ArrayList<String> schemeNames;

    @Override
    public int getItemCount() {
        // The row count follows schemeNames only, and both branches give its size, so an empty
        // list yields 0 rows.
        return (this.schemeNames.size() == 0) ? 0 : this.schemeNames.size();
    }

    public class SchemeViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public TextView nameView;

        /**
         * The lists and context passed here are not stored; only the two child views are looked
         * up.
         */
        public SchemeViewHolder(View view, ArrayList<String> names, ArrayList<String> images, Context context) {
            super(view);
            this.nameView = (TextView)view.findViewById(R.id.name);
            this.imageView = (ImageView)view.findViewById(R.id.img);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = AppUtils.inflate(parent, R.layout.scheme_item_container, parent, false);
        return (RecyclerView.ViewHolder)new SchemeViewHolder(v, this.schemeNames, this.schemeImages, this.context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SchemeViewHolder SchemeHolder = (SchemeViewHolder)holder;
        String schemeName = this.schemeNames.get(position);
        String imageURL = this.schemeImages.get(position);
        SchemeHolder.nameView.setText(schemeName);
        // Each image is resized to 200 by 200, centre-cropped, shows a placeholder while loading,
        // and is cached on disk.
        Glide.with(this.context).load(imageURL).placeholder(R.drawable.loading_imge)
                .override(200, 200)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(SchemeHolder.imageView);
        // The listener captures this bind's position, so after the lists change a row must be
        // rebound for a click to read the right name.
        SchemeHolder.itemView.setOnClickListener(new SchemeClickListener(this, position));
    }

    public SchemeAdapter(ArrayList<String> schemeNames, ArrayList<String> schemeImages, Context context) {
        this.schemeNames = schemeNames;
        this.schemeImages = schemeImages;
        this.context = context;
    }
}
