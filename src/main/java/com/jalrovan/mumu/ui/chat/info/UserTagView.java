package com.jalrovan.mumu.ui.chat.info;

/**
 * A part of the sender's profile screen for the sender's tags; the screen declares it and shows none.
 */
class UserTagView {
}
