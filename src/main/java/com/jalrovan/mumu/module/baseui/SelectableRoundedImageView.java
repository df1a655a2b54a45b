package com.jalrovan.mumu.module.baseui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.jalrovan.mumu.R;

/**
 * Image with each corner rounded by its own radius (sriv_*_corner_radius), or an oval
 * (sriv_oval), and an optional border.
 */
public class SelectableRoundedImageView extends ImageView {

    private final float[] radii = new float[8];
    private final boolean oval;
    private final Path clip = new Path();
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SelectableRoundedImageView(Context context) {
        this(context, null);
    }

    public SelectableRoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectableRoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SelectableRoundedImageView, defStyle, 0);
        int[] corners = {R.styleable.SelectableRoundedImageView_sriv_left_top_corner_radius,
                R.styleable.SelectableRoundedImageView_sriv_right_top_corner_radius,
                R.styleable.SelectableRoundedImageView_sriv_right_bottom_corner_radius,
                R.styleable.SelectableRoundedImageView_sriv_left_bottom_corner_radius};
        for (int i = 0; i < 4; i++) {
            radii[2 * i] = radii[2 * i + 1] = a.getDimension(corners[i], 0);
        }
        oval = a.getBoolean(R.styleable.SelectableRoundedImageView_sriv_oval, false);
        border.setStrokeWidth(a.getDimension(R.styleable.SelectableRoundedImageView_sriv_border_width, 0));
        border.setColor(a.getColor(R.styleable.SelectableRoundedImageView_sriv_border_color, 0xFFFFFFFF));
        a.recycle();
        border.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF box = new RectF(0, 0, getWidth(), getHeight());
        clip.reset();
        if (oval) clip.addOval(box, Path.Direction.CW);
        else clip.addRoundRect(box, radii, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
        if (border.getStrokeWidth() > 0) canvas.drawPath(clip, border);
    }
}
