package com.jalrovan.mumu.module.baseui.buttom;

/**
 * One option of a PublishPopup; the popup reports its id as the selected position.
 */
public class PublishOption extends BottomMenuItem {

    public PublishOption(int id, String text) {
        super(id, text);
    }

    public PublishOption(int id, String text, int textColor) {
        super(id, text, textColor);
    }
}
