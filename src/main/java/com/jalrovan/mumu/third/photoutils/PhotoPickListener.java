package com.jalrovan.mumu.third.photoutils;

/**
 * Gets the picked photo paths; screens name the hook onPhotoPicked.
 */
public interface PhotoPickListener extends ImageCallback {
    void onPhotoPicked(String... images);

    default void onImageSelected(String... path) {
        onPhotoPicked(path);
    }
}
