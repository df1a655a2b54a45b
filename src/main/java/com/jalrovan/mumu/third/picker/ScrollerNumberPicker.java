package com.jalrovan.mumu.third.picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of rows: drag it and it settles on the row nearest the centre band, then tells its
 * listener. Rows are PickerItems; plain strings become items whose id is their index.
 */
public class ScrollerNumberPicker extends View {

    private final List<PickerItem> items = new ArrayList<PickerItem>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private PickerListener listener;
    private int visibleRows = 5;
    private int selected;
    private float offset; // drag in pixels, positive when rows move down
    private float lastY;
    private boolean moving;

    public ScrollerNumberPicker(Context context) {
        this(context, null);
    }

    public ScrollerNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(0xFFD9D9D9);
        linePaint.setStrokeWidth(2);
    }

    public void setData(ArrayList list) {
        items.clear();
        for (int i = 0; i < list.size(); i++) {
            Object o = list.get(i);
            items.add(o instanceof PickerItem ? (PickerItem) o : new PickerItem(i, String.valueOf(o)));
        }
        selected = 0;
        offset = 0;
        invalidate();
    }

    public void setDefault(int index) {
        if (index >= 0 && index < items.size()) selected = index;
        offset = 0;
        invalidate();
    }

    public void setItemNumber(int rows) {
        visibleRows = rows;
        requestLayout();
    }

    public void setOnSelectListener(PickerListener listener) {
        this.listener = listener;
    }

    public PickerItem getSelectedItem() {
        return items.isEmpty() ? null : items.get(selected);
    }

    public String getSelectedText() {
        return items.isEmpty() ? "" : items.get(selected).getText();
    }

    public int getListSize() {
        return items.size();
    }

    public boolean isScrolling() {
        return moving;
    }

    public boolean isMoving() {
        return moving;
    }

    private float rowHeight() {
        return getHeight() / (float) visibleRows;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int row = (int) (40 * getResources().getDisplayMetrics().density);
        int height = resolveSize(row * visibleRows, heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float row = rowHeight();
        float centre = getHeight() / 2f;
        canvas.drawLine(0, centre - row / 2, getWidth(), centre - row / 2, linePaint);
        canvas.drawLine(0, centre + row / 2, getWidth(), centre + row / 2, linePaint);
        for (int i = 0; i < items.size(); i++) {
            float y = centre + (i - selected) * row + offset;
            if (y < -row || y > getHeight() + row) continue;
            boolean middle = Math.abs(y - centre) < row / 2;
            textPaint.setColor(middle ? 0xFF333333 : 0xFF999999);
            textPaint.setTextSize(row * (middle ? 0.5f : 0.4f));
            canvas.drawText(items.get(i).getText(), getWidth() / 2f, y - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) return true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                moving = true;
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                settle(false);
                break;
            default:
                settle(true);
                moving = false;
                PickerItem item = items.get(selected);
                if (listener != null) listener.endSelect(item.getId(), item.getText());
                break;
        }
        invalidate();
        return true;
    }

    /** Moves whole rows from the drag offset into the selection; on release drops the rest. */
    private void settle(boolean release) {
        float row = rowHeight();
        int rows = Math.round(offset / row);
        int target = Math.max(0, Math.min(items.size() - 1, selected - rows));
        if (target != selected) {
            offset -= (selected - target) * row;
            selected = target;
            if (listener != null) listener.selecting(items.get(selected).getId(), items.get(selected).getText());
        }
        if (release) offset = 0;
    }
}
