/*
 * A RelativeLayout base that records the Context and any attributes and style it was built with.
 * Subclasses call inflateLayout to put a layout resource's views directly inside themselves.
 */
package com.jalrovan.mumu.ui.game.flightGame.SubPage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

public class BaseRelativeLayout extends RelativeLayout {

    /**
     * Set by every constructor. inflateLayout depends on it, so each subclass constructor must
     * call super before inflating.
     */
    private Context context;
    /**
     * 构造器初始化时存储属性
     */
    private AttributeSet attrs;
    /**
     *  构造器初始化时存储样式
     */
    private int defStyle;
    /**
     *  布局view
     */
    private View inflatedView;

    public BaseRelativeLayout(final Context context) {
        super(context);
        this.context = context;
    }

    public BaseRelativeLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.attrs = attrs;
    }

    public BaseRelativeLayout(final Context context, final AttributeSet attrs,
                              final int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        this.attrs = attrs;
        this.defStyle = defStyle;
    }

    /**
     * Because this view is passed as the root, the inflated children are attached under this
     * layout, and inflate returns this layout rather than the resource's top view.
     */
    public void inflateLayout(int layoutResId) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflatedView = inflater.inflate(layoutResId, this);
    }
}
