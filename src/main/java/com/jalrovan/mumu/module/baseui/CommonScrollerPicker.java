/*
 * Draws a vertical wheel of string items with a divided centre band and lets the user drag or
 * fling it to pick one. setValues turns each string into a PickerItem, stacked itemHeight pixels
 * apart. While the finger moves, every item is shifted by the drag distance. On release the view
 * either starts a ScrollTask thread for a quick fling or calls finishScroll, which reports the
 * item in the centre area and starts a ScrollSettleTask thread with that item's distance from
 * centre. Offset changes send a message with what 1 to handler instead of invalidating, and onDraw
 * paints dividers, then items, then edge gradients.
 */
package com.jalrovan.mumu.module.baseui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.jalrovan.mumu.R;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 选择器控件
 *
 */
public class CommonScrollerPicker extends View {

    OnValueChangedListener listener;
    private boolean dragging = false;
    /**
     * PickerItem objects rebuilt from values by resetItems; their order and index match the order
     * of values.
     */
    ArrayList items = new ArrayList();
    private ArrayList values = new ArrayList();

    float viewWidth;
    float viewHeight;

    private long touchDownTime = 0;
    /**
     * Measured against System.currentTimeMillis, together with touchSlop in pixels: a release
     * within 200 ms of the press that has moved more than 100 pixels counts as a fling.
     */
    private long clickTimeout = 200;
    private int touchSlop = 100;
    private int touchDownY;

    private int dividerColor = 0xFF000000;
    private Paint dividerPaint;
    float normalTextSize = 14;
    float selectedTextSize = 22;
    /**
     * Used as is only by the one-argument constructor; readAttributes falls back to 32 when the
     * attribute is absent.
     */
    int itemHeight = 50;
    private int visibleItems = 7;
    int textColor = 0xFF000000;
    int selectedTextColor = 0xFFFF0000;
    private float fadeHeight = 48;

    private boolean scrollable = true;
    private boolean centerOnRelease = false;
    /**
     * Raised while resetItems rebuilds the list so that drawItems skips a half-built list.
     */
    private boolean suppressUpdate = false;

    Handler handler = new ScrollerHandler(this);

    public CommonScrollerPicker(Context context) {
        super(context);
        // Attributes are not read here, so the height comes from the field defaults: 7 × 50 = 350
        // pixels.
        viewHeight = visibleItems * itemHeight;
        resetItems();
    }

    public CommonScrollerPicker(Context context, AttributeSet attrs, int style)
    {
        super(context, attrs, style);

        readAttributes(context, attrs);

        resetItems();
    }

    public CommonScrollerPicker(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        readAttributes(context, attrs);

        resetItems();
    }

    /**
     * Runs after every release but acts only when centerOnRelease is set. If no item lies in the
     * centre area, it commits the first item's centre offset when that is negative and otherwise
     * the last item's. It then reports whichever item is now in the centre area.
     */
    void snapToSelected() {
        if (centerOnRelease) {
            boolean centered = false;
            for (Iterator i = items.iterator() ; i.hasNext(); ) {
                if (((PickerItem)i.next()).isInCenterArea()) {
                    centered = true;
                    break;
                }
            }

            if (!centered) {
                int delta;
                if(((PickerItem)items.get(0)).getOffsetFromCenter()<0){
                    delta = (int) ((PickerItem)items.get(0)).getOffsetFromCenter();
                    setItemOffsets(delta);
                }else{
                    delta = (int) ((PickerItem)items.get(items.size() - 1)).getOffsetFromCenter();
                    setItemOffsets(delta);
                }

                for (Iterator i = items.iterator() ; i.hasNext(); ) {
                    PickerItem item =((PickerItem)i.next());
                    if (item.isInCenterArea()) {
                        if (listener != null) {
                            listener.onSelected(item.index, item.text);
                        }
                        break;
                    }
                }
            }
        }
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // Values are read by styleable index, with dimensions returned in pixels and the given
        // defaults used when an attribute is missing; every read must come before recycle.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonScrollerPicker);

        itemHeight = (int)a.getDimension(4, 32);
        normalTextSize = a.getDimension(1, 14);
        selectedTextSize = a.getDimension(3, 22);
        visibleItems = a.getInt(5, 7);
        this.textColor = a.getColor(0, 0xFF000000);
        selectedTextColor = a.getColor(2, 0xFFFF0000);
        dividerColor = a.getColor(7, 0xFF000000);
        fadeHeight = a.getDimension(8, 48);
        centerOnRelease = a.getBoolean(9, false);
        scrollable = a.getBoolean(10, true);

        a.recycle();

        // With the fallback values this gives 7 × 32 = 224 pixels, the same height onMeasure
        // forces.
        viewHeight = visibleItems * itemHeight;
    }

    /**
     * Shares this view's monitor with the fling and settle starters. Any exception thrown while
     * drawing an item is caught and dropped, so onDraw still goes on to paint the gradients.
     */
    private synchronized void drawItems(Canvas canvas) {
        if(suppressUpdate){ return ;                        }

        try
        {
            for (Iterator i = items.iterator() ; i.hasNext(); ) {
                ((PickerItem)i.next()).draw(canvas);
            }
        }catch(Exception ex) {}
    }

    /**
     * Each item starts at position i × itemHeight, so with itemHeight 50 the value at index 2 sits
     * at 100. Fresh items are created, so offsets from any earlier scroll are discarded.
     */
    private void resetItems() {

        suppressUpdate = true;

        items.clear();
        PickerItem item;
        for (int i = 0; i < values.size(); i++) {
            item = new PickerItem(this);
            item.index = i;
            item.text = (String)values.get(i);
            item.x = 0;
            item.position = i * itemHeight;

            items.add(item);
        }

        suppressUpdate = false;
    }

    /**
     * Starts a new ScrollTask thread for each fling, passing the signed release distance as the
     * velocity.
     */
    private synchronized void animateFling(int velocity)
    {
        Thread scrollerThread = new Thread(new ScrollTask(this, velocity));
        scrollerThread.start();
    }

    private void drawDividers(Canvas canvas) {
        if (dividerPaint == null) {
            dividerPaint = new Paint();
            dividerPaint.setColor(dividerColor);
            dividerPaint.setAntiAlias(true);
            dividerPaint.setStrokeWidth(1);
        }

        // The lines sit 2 pixels inside the centre band: with viewHeight 350 and itemHeight 50
        // they are drawn at y 152 and y 198. itemHeight / 2 is integer division, so an odd height
        // such as 51 still uses 25.
        canvas.drawLine(0, viewHeight / 2 - itemHeight / 2 + 2, viewWidth, viewHeight / 2 - itemHeight / 2 + 2, dividerPaint);
        canvas.drawLine(0, viewHeight / 2 + itemHeight / 2 - 2, viewWidth, viewHeight / 2 + itemHeight / 2 - 2, dividerPaint);
    }

    private void onDragStep()
    {
        if (listener != null)
        {
        }
    }

    /**
     * The offset is the total vertical distance since ACTION_DOWN and is passed unchanged to every
     * item's setOffset. Each MOVE event therefore applies the whole drag, not the step since the
     * previous event.
     */
    private void moveItems(int offset) {
        PickerItem item;

        for (Iterator i = items.iterator() ; i.hasNext(); ) {
            item = (PickerItem)i.next();
            item.setOffset(offset);
        }
        invalidate();
    }

    private void drawFadeGradients(Canvas canvas) {
        LinearGradient upperGradient = new LinearGradient(0, 0, 0, fadeHeight, 0xf2f2f2, 0xf2f2f2, Shader.TileMode.MIRROR);
        Paint upperPaint = new Paint();
        upperPaint.setShader(upperGradient);
        canvas.drawRect(0, 0, viewWidth, fadeHeight, upperPaint);

        LinearGradient lowerGradient = new LinearGradient(0, viewHeight - fadeHeight, 0, viewHeight, 0xf2f2f2, 0xf2f2f2, Shader.TileMode.MIRROR);
        Paint lowerPaint = new Paint();
        lowerPaint.setShader(lowerGradient);
        canvas.drawRect(0, viewHeight - fadeHeight, viewWidth, viewHeight, lowerPaint);
    }

    /**
     * Applies the same per-item setOffset as moveItems, but requests the redraw through a message
     * with what 1 to handler instead of calling invalidate.
     */
    final void applyScroll(int offset) {
        for (Iterator i = items.iterator() ; i.hasNext(); ) {
            ((PickerItem)i.next()).setOffset(offset);
        }
        Message message = new Message();
        message.what = 1;
        handler.sendMessage(message);
    }

    final void finishScroll(int offset)
    {
        // Stays 0 when no item is in the centre area; it is then passed as is to animateSnap, and
        // the listener is not called.
        int delta=0;
        // The drag direction sets the search order. A positive offset takes the first centred item
        // from the top of the list and a negative one takes the first from the bottom, which
        // decides the result when two neighbours both report being in the centre area.
        if(offset>0){
            for(int i=0;i<items.size();i++){
                if(((PickerItem)items.get(i)).isInCenterArea()){
                    delta=(int)((PickerItem)items.get(i)).getOffsetFromCenter();
                    if (listener != null) {
                        listener.onSelected(((PickerItem)items.get(i)).index, ((PickerItem)items.get(i)).text);
                    }
                    break;
                }
            }
        }else{
            for(int i=items.size()-1;i>=0;i--){
                if(((PickerItem)items.get(i)).isInCenterArea()){
                    delta=(int)((PickerItem)items.get(i)).getOffsetFromCenter();
                    if (listener != null) {
                        listener.onSelected(((PickerItem)items.get(i)).index, ((PickerItem)items.get(i)).text);
                    }
                    break;
                }
            }
        }
        // Every item commits the full release offset after the centre delta above was measured and
        // before the settle thread starts.
        for (Iterator i = items.iterator() ; i.hasNext(); ) {
            PickerItem item = ((PickerItem)i.next());
            item.commitOffset(0+offset);
        }
        animateSnap(delta);

        Message message = new Message();
        message.what = 1;
        handler.sendMessage(message);
    }

    private synchronized void animateSnap(int offset) {
        Thread scrollerThread = new Thread(new ScrollSettleTask(this, offset));
        scrollerThread.start();
    }

    private void setItemOffsets(int offset) {
        for (Iterator i = items.iterator() ; i.hasNext(); ) {
            ((PickerItem)i.next()).commitOffset(offset);
        }

        Message message = new Message();
        message.what = 1;
        handler.sendMessage(message);
    }

    /**
     * @param pos Zero-based index of the item to select
     */
    public void setSelection(int pos) {
        // pos must be a valid index into the current items, or get throws
        // IndexOutOfBoundsException. The chosen item's offset from centre is committed to all
        // items at once, without animation and without a listener call.
        setItemOffsets((int)((PickerItem)items.get(pos)).getOffsetFromCenter());
    }

    public void setOnSelectListener(OnValueChangedListener onSelectListener) {
        listener = onSelectListener;
    }

    /**
     * The list is kept by reference, not copied, so later changes by the caller alter what the
     * next resetItems builds.
     */
    public void setValues(ArrayList valueList) {
        values = valueList;
        resetItems();
    }

    /**
     * Unlike setValues, this also requests a redraw.
     */
    public void setData(ArrayList valueList) {
        setValues(valueList);
        invalidate();
    }


    /***** VIEW SYSTEM ****/

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        drawDividers(canvas);
        drawItems(canvas);
        drawFadeGradients(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();

        // Once a width is known, the height is forced to visibleItems × itemHeight whatever the
        // parent offered, for example 7 × 32 = 224 pixels with the attribute defaults.
        if (viewWidth != 0)
        {
            setMeasuredDimension(getMeasuredWidth(), visibleItems * itemHeight);
            viewWidth = getMeasuredWidth();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        if (scrollable)
        {
            int y = (int)event.getY();
            switch (event.getAction())
            {
                case MotionEvent.ACTION_MOVE:
                    moveItems(y - touchDownY);
                    onDragStep();
                    break;

                case MotionEvent.ACTION_UP:
                    // The signed drag distance is used as the velocity. Pressing at y 300 and
                    // releasing at y 180 after 150 ms gives -120, which passes both tests (under
                    // 200 ms, more than 100 pixels) and starts a fling with -120. The same move
                    // over 500 ms calls finishScroll(-120) instead.
                    int velocity = y - touchDownY;
                    int abs_velocity= velocity>0?velocity:velocity*-1;
                    if(System.currentTimeMillis() - touchDownTime < clickTimeout&&abs_velocity>touchSlop) {
                        //quick swipe: fling
                        velocity = y - touchDownY;
                        animateFling(velocity);
                    }else{
                        //slow drag: settle on the nearest item
                        finishScroll(y - touchDownY);
                    }
                    // Runs right after either branch, while a fling or settle thread that was just
                    // started may still be moving the items.
                    snapToSelected();
                    dragging = false;
                    break;

                case MotionEvent.ACTION_DOWN:
                    dragging = true;
                    touchDownY = (int)event.getY();
                    touchDownTime = System.currentTimeMillis();

                    break;
            }
        }

        // Returns true even when scrolling is disabled, so the view always claims the touch stream
        // and keeps receiving its MOVE and UP events.
        return true;
    }
}
