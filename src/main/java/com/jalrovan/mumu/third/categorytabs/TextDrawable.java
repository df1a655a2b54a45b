/*
 * Draws one piece of text as a Drawable through a StaticLayout exactly as wide as the text needs,
 * so the intrinsic size is the text's size. The constructor takes default size, typeface, style
 * and color from the theme's textAppearance. Each setter that changes size, typeface or text
 * rebuilds the layout and invalidates. Color comes from a ColorStateList, resolved against the
 * drawable state both when it is set and on state changes.
 */
package com.jalrovan.mumu.third.categorytabs;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

public class TextDrawable extends Drawable {
    private Resources resources;
    private Layout.Alignment alignment;
    private ColorStateList textColor;
    private Rect bounds;
    private TextPaint paint;

    private static final int[] TEXT_APPEARANCE_ATTRS;
    private static final int[] TEXT_ATTRS;
    private StaticLayout layout;
    private CharSequence text;
    private Path textPath;

    static {
        int[] appearanceAttrs = new int[1];
        appearanceAttrs[0] = android.R.attr.textAppearance;
        TEXT_APPEARANCE_ATTRS = appearanceAttrs;
        // The switch in the constructor matches these array positions, so size, typeface, style
        // and color must keep this order.
        int[] textAttrs = new int[4];
        textAttrs[0] = android.R.attr.textSize;
        textAttrs[1] = android.R.attr.typeface;
        textAttrs[2] = android.R.attr.textStyle;
        textAttrs[3] = android.R.attr.textColor;
        TEXT_ATTRS = textAttrs;
    }

    public TextDrawable(Context context) {
        this.alignment = Layout.Alignment.ALIGN_NORMAL;
        this.text = "";
        this.resources = context.getResources();
        this.bounds = new Rect();
        this.paint = new TextPaint(1);
        this.paint.density = this.resources.getDisplayMetrics().density;
        this.paint.setDither(true);

        // Defaults used when the theme has no textAppearance or the style omits an attribute; -1
        // leaves typeface and style unset.
        int textSize = 15, typeface = -1, style = -1;

        TypedArray arrType = context.getTheme().obtainStyledAttributes(TextDrawable.TEXT_APPEARANCE_ATTRS);
        ColorStateList colorStateList = null;
        // -1 marks a theme without a textAppearance resource, which skips the second lookup.
        int id = arrType.getResourceId(0, -1);
        arrType.recycle();

        TypedArray appearanceArray = null;
        if (id != -1) {
            appearanceArray = context.obtainStyledAttributes(id, TextDrawable.TEXT_ATTRS);
        }
        if (appearanceArray != null) {
            for (int i = 0; i < appearanceArray.getIndexCount(); i++) {
                int index = appearanceArray.getIndex(i);
                switch (index) {
                    case 0:
                        textSize = appearanceArray.getDimensionPixelSize(index, textSize);
                        break;
                    case 1:
                        typeface = appearanceArray.getInt(index, typeface);
                        break;
                    case 2:
                        style = appearanceArray.getInt(index, style);
                        break;
                    case 3:
                        colorStateList = appearanceArray.getColorStateList(index);
                        break;
                }
            }
            appearanceArray.recycle();
        }

        // A style without a color falls back to one fixed color.
        setTextColorList(colorStateList == null ? ColorStateList.valueOf(-16777216) : colorStateList);
        setTextSizePx(textSize);
        Typeface selectedTypeface = null;

        // Typeface values 1 to 3 pick sans serif, serif and monospace; any other value leaves null
        // for setTypefaceStyle to resolve.
        switch (typeface) {
            case 1:
                selectedTypeface = Typeface.SANS_SERIF;
                break;
            case 2:
                selectedTypeface = Typeface.SERIF;
                break;
            case 3:
                selectedTypeface = Typeface.MONOSPACE;
                break;
        }
        setTypefaceStyle(selectedTypeface, style);
    }

    /**
     * Layout width is the text's desired width rounded up; empty text gives width 0, an empty
     * bounds rect, and -1 from both intrinsic size getters.
     */
    private void updateLayout() {
        if (this.textPath != null) {
            this.layout = null;
            this.bounds.setEmpty();
        } else {
            double d = Math.ceil(Layout.getDesiredWidth(this.text, this.paint));
            this.layout = new StaticLayout(this.text, this.paint, (int) d, this.alignment, 1f, 0f, false);
            this.bounds.set(0, 0, this.layout.getWidth(), this.layout.getHeight());
        }
        invalidateSelf();
    }

    private void setTextSizePx(float size) {
        // Equal sizes skip the layout rebuild.
        if (size != this.paint.getTextSize()) {
            this.paint.setTextSize(size);
            updateLayout();
        }
    }

    private boolean updateColorForState(int[] stateSet) {
        // -1 is the color used when the list has no entry for the state; returning whether the
        // paint changed lets onStateChange tell the framework whether a redraw is needed.
        int color = this.textColor.getColorForState(stateSet, -1);
        boolean changed;
        if (this.paint.getColor() != color) {
            this.paint.setColor(color);
            changed = true;
        } else {
            changed = false;
        }
        return changed;
    }

    public void setTextColor(int color) {
        setTextColorList(ColorStateList.valueOf(color));
    }

    /**
     * Converts size in the given TypedValue unit to pixels with the display metrics.
     */
    public void setTextSize(int unit, float size) {
        setTextSizePx(TypedValue.applyDimension(unit, size, this.resources.getDisplayMetrics()));
    }

    public void setTextColorList(ColorStateList colorStateList) {
        this.textColor = colorStateList;
        updateColorForState(getState());
    }

    public void setTypefaceOnly(Typeface typeface) {
        // Typefaces are compared by reference, so only a different object rebuilds the layout.
        if (this.paint.getTypeface() != typeface) {
            this.paint.setTypeface(typeface);
            updateLayout();
        }
    }

    public void setTypefaceStyle(Typeface typeface, int style) {
        if (style > 0) {
            if (typeface == null) {
                typeface = Typeface.defaultFromStyle(style);
            } else {
                typeface = Typeface.create(typeface, style);
            }
            setTypefaceOnly(typeface);
            int typefaceStyle;
            if (typeface != null) {
                typefaceStyle = typeface.getStyle();
            } else {
                typefaceStyle = 0;
            }
            // 字体本身不支持的样式用画笔模拟
            int missingStyle = ~typefaceStyle & style;
            TextPaint boldPaint = this.paint;
            boolean fakeBold;
            if ((missingStyle & 0x1) != 0) {
                fakeBold = true;
            } else {
                fakeBold = false;
            }
            boldPaint.setFakeBoldText(fakeBold);
            TextPaint textPaint = this.paint;
            float f;
            if ((missingStyle & 0x2) != 0) {
                f =  -0.25F;
            } else {
                f = 0.0F;
            }
            textPaint.setTextSkewX(f);
        } else {
            // A style of zero or less clears any fake bold and skew left from an earlier styled
            // call.
            this.paint.setFakeBoldText(false);
            this.paint.setTextSkewX(0.0F);
            setTypefaceOnly(typeface);
        }
    }

    public void setText(CharSequence text) {
        // Null becomes empty text; every call rebuilds the layout, even for unchanged text.
        if (text == null) {
            text = "";
        }
        this.text = text;
        updateLayout();
    }


    @Override
    public void draw(Canvas canvas) {
        Rect rect = getBounds();
        int i = canvas.save();
        // Layout coordinates start at 0,0, so translating to the bounds' corner places the text;
        // restoreToCount undoes the translation.
        canvas.translate(rect.left, rect.top);
        if (this.textPath == null) {
            this.layout.draw(canvas);
        } else {
            canvas.drawTextOnPath(this.text.toString(), this.textPath, 0.0F, 0.0F, this.paint);
        }
        canvas.restoreToCount(i);
    }

    /**
     * Reads the cached bounds; see onBoundsChange for when these differ from the layout size.
     */
    @Override
    public int getIntrinsicHeight() {
        int i;
        if (this.bounds.isEmpty()) {
            i = -1;
        } else {
            i = this.bounds.bottom - this.bounds.top;
        }
        return i;
    }

    @Override
    public int getIntrinsicWidth() {
        int i;
        if (this.bounds.isEmpty()) {
            i = -1;
        } else {
            i = this.bounds.right - this.bounds.left;
        }
        return i;
    }

    @Override
    public int getOpacity() {
        return this.paint.getAlpha();
    }

    @Override
    public boolean isStateful() {
        return this.textColor.isStateful();
    }

    /**
     * Overwrites the cached text size with the assigned bounds, so the intrinsic getters report
     * the assigned size until the next layout rebuild.
     */
    @Override
    protected void onBoundsChange(Rect rect) {
        this.bounds.set(rect);
    }

    @Override
    protected boolean onStateChange(int[] stateSet) {
        return updateColorForState(stateSet);
    }

    @Override
    public void setAlpha(int alpha) {
        if (this.paint.getAlpha() != alpha) {
            this.paint.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (this.paint.getColorFilter() != colorFilter) {
            this.paint.setColorFilter(colorFilter);
        }
    }
}
