/*
 * Caches a photo row's avatar view so that PhotoAdapter can reuse it on recycled rows without
 * looking it up again.
 */
package com.jalrovan.mumu.ui.discover.adapter;

import com.jalrovan.mumu.module.baseui.SelectableRoundedImageView;

class PhotoViewHolder {
    final PhotoAdapter adapter;

    PhotoViewHolder(PhotoAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * PhotoAdapter assigns this right after construction.
     */
    SelectableRoundedImageView avatarView;
}
