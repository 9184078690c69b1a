/*
 * A RecyclerView that shows a list of LocalMedia as a three-column grid through its own adapter.
 * setData copies the given items into an internal list and refreshes the adapter. The adapter
 * loads each item's path with Glide and sends taps to the delegate with the item's current
 * position. Of the Delegate's four methods, only onClickNinePhotoItem is called here. getImageData
 * reads the paths back from the same internal list.
 */
package com.ellafen.demo.widget.ninephoto;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ellafen.demo.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of image thumbnails, three a row, loaded from each item's path; a tap goes to the
 * delegate. The app only shows images here, so the grid has no add tile, delete badge or dragging.
 */
public class BGASortableNinePhotoLayout extends RecyclerView {

    private static final int SPAN_COUNT = 3;

    private final List<LocalMedia> data = new ArrayList<>();
    private Delegate delegate;

    public BGASortableNinePhotoLayout(@NonNull Context context) {
        this(context, null);
    }

    public BGASortableNinePhotoLayout(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, SPAN_COUNT));
        setNestedScrollingEnabled(false);
        setAdapter(new PhotoAdapter());
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void setData(List<LocalMedia> photos) {
        // The items are copied, so later changes to the caller's list don't show until setData is
        // called again. Null clears the grid.
        data.clear();
        if (photos != null) {
            data.addAll(photos);
        }
        // The whole list is replaced, so every cell is rebound.
        getAdapter().notifyDataSetChanged();
    }

    /**
     * The paths of the shown images, in display order.
     */
    public List<String> getImageData() {
        List<String> paths = new ArrayList<>();
        for (LocalMedia media : data) {
            paths.add(media.getPath());
        }
        return paths;
    }

    private class PhotoAdapter extends Adapter<ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Passing the parent with attachToRoot false gives the cell the grid's layout params
            // without attaching it here.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nine_photo, parent, false);
            // ViewHolder is abstract, so an empty anonymous subclass is made. The image view is
            // looked up again on each bind.
            return new ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
            ImageView imageView = holder.itemView.findViewById(R.id.iv_item_nine_photo);
            // Glide loads into the image view itself, which replaces any earlier request on a
            // recycled cell, so a cell doesn't end up showing another item's image.
            Glide.with(imageView.getContext())
                    .load(data.get(position).getPath())
                    .placeholder(R.drawable.shape_nine_photo_placeholder)
                    .centerCrop()
                    .into(imageView);
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time because the holder may have moved since
                    // it was bound. NO_POSITION means the cell is being removed, and the tap is
                    // ignored.
                    int index = holder.getAdapterPosition();
                    if (delegate != null && index != NO_POSITION) {
                        // The delegate gets the internal list itself. Changing that list without
                        // calling setData leaves the adapter out of step.
                        delegate.onClickNinePhotoItem(BGASortableNinePhotoLayout.this, v, index, data.get(index), data);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }

    public interface Delegate {
        void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, List<LocalMedia> models);

        void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, List<LocalMedia> models);

        void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, LocalMedia model, List<LocalMedia> models);

        void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, LocalMedia model, List<LocalMedia> models);
    }
}
