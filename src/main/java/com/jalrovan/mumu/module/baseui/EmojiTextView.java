/*
 * A TextView whose setEmojiText passes a string through ChatViewUtils.SmileyParser.getSmiledText
 * and shows the result as spannable text. The size handed to the parser comes from the first
 * EmojiTextView attribute, or from the current text size when that attribute is unset.
 */
package com.jalrovan.mumu.module.baseui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.msgview.chatview.ChatViewUtils;

/**
 * 需要解析表情的自定义TextView
 */
public class EmojiTextView extends TextView {
	
	
	private int emojiSize = -1;

	public EmojiTextView(Context context) {
		// With null attrs no attribute is found, so emojiSize stays -1 and the text size is used.
		this(context, null);
	}

	public EmojiTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EmojiTextView);
		// -1 means the size was not set in XML, and setEmojiText then falls back to the text size.
		emojiSize = a.getDimensionPixelSize(0, -1);
		a.recycle();
	}

	public EmojiTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EmojiTextView, defStyle, 0);
		emojiSize = a.getDimensionPixelSize(0, -1);
		a.recycle();
	}
	
	
	public void setEmojiText(String s) {
		CharSequence span = null;
		
		// For example, with no attribute and a text size of 16.0 px, getTextSize returns 16.0 and
		// the int cast passes 16 to the parser.
		if (emojiSize == -1)
			span = ChatViewUtils.SmileyParser.getSmiledText(getContext(), s, (int) getTextSize());
		else 
			span = ChatViewUtils.SmileyParser.getSmiledText(getContext(), s, emojiSize);
		
		// BufferType.SPANNABLE keeps the spans returned by the parser.
		setText(span, BufferType.SPANNABLE);
	}
	
	
	@Override
	public void setTextAppearance(Context context, int resid) {
		super.setTextAppearance(context, resid);
	}

}
