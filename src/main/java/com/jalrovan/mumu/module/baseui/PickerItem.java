/*
 * One row of a scroller picker, holding its text, its settled position and a live scroll offset,
 * and drawing itself onto the picker's canvas. Rows touching the center slot get the selected
 * color and a font size that grows toward selectedTextSize as the row's top nears the slot top.
 * All other rows use the normal color and size. Text is centered horizontally in the picker width
 * and vertically within the row height.
 */
package com.jalrovan.mumu.module.baseui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

class PickerItem {
    final CommonScrollerPicker picker;
    public int index;
    public String text;
    public int x;
    /**
     * Top of the row in view pixels without the live offset; the row is drawn at position +
     * offset.
     */
    public int position;
    /**
     * Shift from a scroll in progress; move and commitOffset both reset it to 0.
     */
    public int offset;
    private Rect textBounds;
    private Paint paint;

    //Constructor
    public PickerItem(CommonScrollerPicker picker) {
        this.picker = picker;
        index = 0;
        text = "";
        x = 0;
        position = 0;
        offset = 0;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void draw(Canvas canvas) {

        //Initiate painting utilize objects
        if (paint == null) {
            // Paint and Rect are made on the first draw and reused afterwards; isVisibleOnScreen
            // reads textBounds, so it must not run before the first draw.
            paint = new Paint();
            paint.setAntiAlias(true);
        }
        if (textBounds == null)
            textBounds = new Rect();

        //如果在中间区域，则文字颜色变为不一样的颜色
        if (isInCenterArea()) {
            paint.setColor(picker.selectedTextColor);

            // Both branches use the positive distance d between the row top and the slot top: size
            // = normal + (1 - d / itemHeight) * (selected - normal); with normal 14, selected 20,
            // itemHeight 40 and d 10 this gives 14 + 0.75 * 6 = 18.5.
            if (!(getOffsetFromCenter() > 0)) {
                //绘制区域位于第二部分，与offset的移动方向一致
                float os = getOffsetFromCenter() * (-1);

                //动态设置文字大小
                float sizeDif = picker.selectedTextSize - picker.normalTextSize;
                float oRatio = 1 - (os / picker.itemHeight);
                float oValue = oRatio * sizeDif;
                paint.setTextSize(picker.normalTextSize + oValue);
            } else {
                //绘制区域位于第一部分，与offset的移动方向相反
                float os = getOffsetFromCenter();

                //动态设置文字大小
                float sizeDif = picker.selectedTextSize - picker.normalTextSize;
                float oRatio = 1 - (os / picker.itemHeight);
                float oValue = oRatio * sizeDif;
                paint.setTextSize(picker.normalTextSize + oValue);
            }
        } else {
            paint.setColor(picker.textColor);
            paint.setTextSize(picker.normalTextSize);
        }

        // Measured after the size is set, so the bounds match the text as drawn, and the
        // visibility check below uses them.
        paint.getTextBounds(text, 0, text.length(), textBounds);

        //只绘制对显示区不为空的部分
        if (isVisibleOnScreen()) {
            // The baseline sits at the row center plus half the text height, which puts the text
            // bounds close to the middle of the row.
            canvas.drawText(text,
                    x + (picker.viewWidth / 2.0F) - (textBounds.width() / 2),
                    position + offset + picker.itemHeight / 2 + textBounds.height() / 2,
                    paint);
        }
    }

    //判断该Item是否需要在画布上绘制
    public boolean isVisibleOnScreen() {
        //顶部位置大于显示区域的高度
        if (position + offset > picker.viewHeight)
            return false;

            //上部位置小于显示区域0
        else if (position + offset + picker.itemHeight / 2 + textBounds.height() / 2 < 0)
            return false;

        else return true;

    }

    /**
     * Makes the live drag offset part of the settled position.
     */
    public void commitOffset(int va) {
        offset = 0;
        position += va;
    }

    /**
     * Same effect as commitOffset; ScrollSettleTask calls it with ±1 for each step.
     */
    public void move(int va) {
        //将累积偏移量归零
        offset = 0;
        //按给定距离移动Item
        position += va;
    }

    //Method verify if the current Item is in the range of the center area.
    //Return true if yes; else return false.
    public boolean isInCenterArea() {
        // The center slot spans viewHeight / 2 ± itemHeight / 2, narrowed by 2 pixels at each end;
        // a row counts if its top is inside, its bottom is inside, or it covers the whole slot;
        // with viewHeight 200 and itemHeight 40 the slot is 82 to 118, so a row with its top at 70
        // qualifies because its bottom, 110, is inside.
        if ((position + offset >= picker.viewHeight / 2.0F - picker.itemHeight / 2 + 2
                && position + offset <= picker.viewHeight / 2.0F + picker.itemHeight / 2 - 2)
                ||
                (position + offset + picker.itemHeight >= picker.viewHeight / 2.0F - picker.itemHeight / 2 + 2
                        && position + offset + picker.itemHeight <= picker.viewHeight / 2.0F + picker.itemHeight / 2 - 2)
                ||
                (position + offset <= picker.viewHeight / 2.0F - picker.itemHeight / 2 + 2
                        && position + offset + picker.itemHeight >= picker.viewHeight / 2.0F + picker.itemHeight / 2 - 2))
            return true;
        else return false;
    }

    public float getOffsetFromCenter() {
        // Positive when the row's top is above the slot top, negative when below, and 0 when it
        // sits at viewHeight / 2 - itemHeight / 2.
        return (picker.viewHeight / 2.0F - picker.itemHeight / 2 - (position + offset));
    }
}
