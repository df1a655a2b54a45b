package com.jalrovan.mumu.ui.date;

/**
 * Hears the answer given in the date dialog: want to meet (true), or not any more (false).
 */
public interface WantDateListener {
    void onWantDate(long uid, boolean want);
}
