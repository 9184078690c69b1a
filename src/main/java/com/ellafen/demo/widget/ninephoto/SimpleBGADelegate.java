/*
 * Four delegate callbacks for the sortable nine-photo layout, each with an empty body that ignores
 * its arguments; the class holds no state and returns nothing.
 */
package com.ellafen.demo.widget.ninephoto;

import android.view.View;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * No-op {@link BGASortableNinePhotoLayout.Delegate}; subclasses override only the callbacks they need.
 */
public class SimpleBGADelegate implements BGASortableNinePhotoLayout.Delegate {

    /**
     * Tapping the add cell does nothing unless a subclass overrides this.
     */
    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, List<LocalMedia> models) {

    }

    /**
     * The from and to indices of a drag swap are ignored, so no outside list is kept in step here.
     */
    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, List<LocalMedia> models) {

    }

    /**
     * The tapped item, its position and the models list go unused.
     */
    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, LocalMedia localMedia, List<LocalMedia> models) {

    }

    /**
     * Delete taps are ignored unless a subclass overrides this.
     */
    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, LocalMedia localMedia, List<LocalMedia> models) {

    }
}
