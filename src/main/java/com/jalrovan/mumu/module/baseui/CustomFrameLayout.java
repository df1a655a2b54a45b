/*
 * Switches which child of a frame is visible, either by view id from a configured id list or by
 * child index. With no id list, showChild and hideAll act on every direct child. With a list, they
 * touch only the views found under the listed ids and leave all other children as they are.
 */
package com.jalrovan.mumu.module.baseui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class CustomFrameLayout extends FrameLayout {

    private int[] visibleIds; 

	public CustomFrameLayout(Context context) {
		super(context);
		init();
	}

	public CustomFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public CustomFrameLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}
	
	public void init(){		
	}
	
	public void hideAll() {
		if(visibleIds == null) {
			for(int i = 0; i < this.getChildCount(); i ++) {
				this.getChildAt(i).setVisibility(View.GONE);
			}
			return;
		}

        View v = null;
		for (int id : visibleIds) {
            v = this.findViewById(id);
            if(v != null) {
                v.setVisibility(View.GONE);
            }
		}
	}
	
	/**
	 * The argument is a view id despite its name. With ids {a, b, c}, showChild(b) sets a and c to
	 * GONE and b to VISIBLE; an id that is not in the list hides all three.
	 */
	public void showChild(int postion){
		if(visibleIds == null) {
			for(int i = 0; i < this.getChildCount(); i++) {
				View v = this.getChildAt(i);
				if(postion == v.getId()){
					v.setVisibility(View.VISIBLE);
				}else{
					v.setVisibility(View.GONE);
				}
			}
			return;
		}

		View v = null;
		for (int id : visibleIds) {
			// findViewById searches this layout and all its descendants, so a listed id may belong
			// to a nested view; ids that match nothing are skipped.
			v = this.findViewById(id);
			if(v != null) {
				if(id == postion){
					v.setVisibility(View.VISIBLE);
				}else{
					v.setVisibility(View.GONE);
				}
			}
		}
	}

    public void setVisibleIds(int[] ids) {
        visibleIds = ids;
        // Hides every listed view unless one of them has the id 0.
        showChild(0);
    }

    /**
     * Works by child index and ignores visibleIds; an index outside the child range hides every
     * child.
     */
    public void showChildAt(int postion){
        View v = null;
        for (int i = 0; i < getChildCount(); i++) {
            v = getChildAt(i);
            if(postion == i){
                v.setVisibility(View.VISIBLE);
            }else{
                v.setVisibility(View.GONE);
            }
        }
    }

    public void show(int position) {
        showChildAt(position);
    }

    public void setState(int position) {
        showChildAt(position);
    }

    /**
     * Tells the user a short message from a string resource.
     */
    public void showMessage(int resId) {
        android.widget.Toast.makeText(getContext(), resId, android.widget.Toast.LENGTH_SHORT).show();
    }
}
