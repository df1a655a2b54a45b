package com.jalrovan.mumu.third.photoutils;

/**
 * Gets the picked photo paths; the profile screen names the hook onUploadSuccess.
 */
public interface PhotoCallback extends ImageCallback {
    void onUploadSuccess(String... results);

    default void onImageSelected(String... path) {
        onUploadSuccess(path);
    }
}
