package com.jalrovan.mumu.ui.chat.info;

/**
 * A part of the sender's profile screen for the sender's actions beyond chat and gift; the screen declares it and shows none.
 */
class UserActionView {
}
