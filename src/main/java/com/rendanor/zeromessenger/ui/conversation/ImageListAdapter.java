/*
 * Shows a list of image Uris as removable thumbnails, loading each one with Glide. The adapter
 * works directly on the list given to the constructor or to setImages. Each row's delete button
 * removes its Uri from that list and notifies the removal. When the list becomes empty, the button
 * also hides the RecyclerView and calls the ImageListListener. getImages returns the current list,
 * including any removals.
 */
package com.rendanor.zeromessenger.ui.conversation;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.ui.ClickableViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.ImageViewHolder>
{

    private final Context context;
    /**
     * Shared with the caller, because the constructor and setImages store the list reference as
     * given; it has to support remove(int) for the delete button to work.
     */
    private List<Uri> images;
    private final RecyclerView recyclerView;

    public interface ImageListListener
    {
        void onImagesEmptied();
    }

    public class ImageViewHolder extends ClickableViewHolder
    {

        ImageView imageView;
        ImageView deleteButton;

        public ImageViewHolder(ViewGroup parent) {
            super(parent, R.layout.image_list_item);

            this.imageView = (ImageView)this.itemView.findViewById(R.id.image);
            this.deleteButton = (ImageView)this.itemView.findViewById(R.id.delete_image);

            this.deleteButton.setOnClickListener(v -> {

                // getAdapterPosition returns NO_POSITION (-1) while the row's position is not yet
                // settled, for example just after a removal, so such a click is ignored instead of
                // removing at index -1.
                int pos = getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }

                images.remove(pos);

                notifyItemRemoved(pos);

                // After the last image is removed, the whole list view is hidden and the listener
                // is told, if one was supplied.
                if (images.size() == 0)
                {
                    recyclerView.setVisibility(View.GONE);

                    if (listener != null) {
                        listener.onImagesEmptied();
                    }
                }
            });
        }

        public void bindImage(Uri uri)
        {
            // Glide loads the Uri in the background and places the image into this row's view,
            // tied to the adapter's context.
            Glide.with(context)
                    .load(uri)
                    .into(this.imageView);
        }
    }

    private final ImageListListener listener;

    public ImageListAdapter(Context ctx, ImageListListener l, RecyclerView recyclerView, ArrayList<Uri> images)
    {
        this.images = images;
        this.listener = l;
        this.context = ctx;
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemCount()
    {
        // A null list counts as empty, so the adapter shows no rows until setImages supplies one.
        return this.images != null ? this.images.size() : 0;
    }

    public void setImages(List<Uri> images)
    {
        this.images = images;
        this.notifyDataSetChanged();
    }

    public List<Uri> getImages() {
        return images;
    }

    @Override
    public ImageListAdapter.ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return new ImageViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(ImageListAdapter.ImageViewHolder holder, int position)
    {
        holder.bindImage(this.images.get(position));
    }
}
