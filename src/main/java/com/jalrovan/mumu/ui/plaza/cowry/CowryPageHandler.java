package com.jalrovan.mumu.ui.plaza.cowry;

/**
 * Told when the prize list has loaded a page after a refresh was asked for.
 */
interface CowryPageHandler {
    void onPageLoaded();
}
