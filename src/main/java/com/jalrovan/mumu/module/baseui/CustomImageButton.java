/*
 * An ImageView that swaps between normal, pressed and selected image resources read from styleable
 * attributes. It registers itself as its own click and touch listener with the superclass. The
 * public setters are overridden to store the caller's listeners instead, so every event passes
 * through this class's onTouch and onClick first and is then forwarded.
 */
package com.jalrovan.mumu.module.baseui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.jalrovan.mumu.R;

public class CustomImageButton extends ImageView implements View.OnClickListener, View.OnTouchListener {	
	
	private int normalImage;
	private int pressedImage;
	private int disabledImage;
	private int selectedImage;
	private OnTouchListener touchListener;
	private View.OnClickListener clickListener;
	private Context context;
	private AttributeSet attrs;
	private int defStyle;
	
	public boolean selected = false;
	
	public CustomImageButton(Context context) {
		super(context);
		this.context = context;
		loadAttributes();
	}
	
	public CustomImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.attrs = attrs;
        loadAttributes();
    }
	
	public CustomImageButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        this.attrs = attrs;
        this.defStyle = defStyle;
        loadAttributes();
    }
	
	public void loadAttributes() {
		setAdjustViewBounds(true);
		
		// A missing attribute yields -1, which the touch and selection code treats as having no
		// such image; touch then falls back to normalImage and setSelected does nothing.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomImageButton);
		//check if the attribute exist
		normalImage = a.getResourceId(0, -1);		
		pressedImage = a.getResourceId(1, -1);
		disabledImage = a.getResourceId(4, -1);
		selectedImage = a.getResourceId(2, -1);
		setImageResource(normalImage);
		
		//route the view's own events through this class's handlers
		super.setOnTouchListener(this);
		super.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (null!=clickListener)
			clickListener.onClick(v);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// While selected, touches neither change the image nor reach the caller's touch listener.
		if (false==selected){
    		switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            	setImageResource(pressedImage == -1 ? normalImage : pressedImage);            	
                break;
            case MotionEvent.ACTION_UP:
            	setImageResource(normalImage);            	
                break;
    		}
    		if (null!=touchListener)
    			touchListener.onTouch(v, event);
		}

        // Always returns false, so the caller's onTouch result is ignored and the view still goes
        // on to process the click.
        return false;
	}
	
	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		
		if (enabled){
			setImageResource(disabledImage==-1?normalImage:disabledImage);
		}
		else{
			setImageResource(normalImage);
		}
	}
	
	@Override
    public void setOnClickListener(OnClickListener l){
    	this.clickListener = l;
    }
    
    @Override
    public void setOnTouchListener(OnTouchListener l){
    	this.touchListener = l;
    }
    
    @Override
    public void setSelected(boolean s){
    	// Without a selected image the call is ignored and selected keeps its old value.
    	if (-1!=selectedImage){
    		selected = s;
	    	if (true==selected){
	    		setImageResource(selectedImage);
	    	}
	    	else{
	    		setImageResource(normalImage);    		
	    	}
    	}
    }
}
