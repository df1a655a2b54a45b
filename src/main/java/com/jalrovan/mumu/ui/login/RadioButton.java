/*
 * Compound view made of an icon and a label. Each toggle call switches the icon between the
 * unselected and selected images. getText returns the label text only while the selected state is
 * active.
 */
package com.jalrovan.mumu.ui.login;

import android.content.Context;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrovan.mumu.R;

public class RadioButton extends LinearLayout {

    /**
     * Index 0 is the unselected image and index 1 the selected one; selectedIndex picks between
     * them.
     */
    private int[] imageResIds = new int[] {R.drawable.rb_unselected, R.drawable.rb_selected};

    private TextView label;
    private ImageView icon;

    private int clickCount = 0;
    private int selectedIndex = 0;

    public RadioButton(Context context) {
        this(context, null);
    }

    public RadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.activity_new_login_radio, this, true);

        icon = (ImageView) findViewById(R.id.rb_icon);
        label = (TextView) findViewById(R.id.rb_desc);
    }

    public void toggle() {
        // The state comes from the parity of the click count: after 3 toggles, 3 % 2 = 1 gives
        // selected, and after 4 it is back to 0, unselected.
        clickCount++;
        selectedIndex = clickCount % 2;
        icon.setImageResource(imageResIds[selectedIndex]);
    }

    public String getText() {
        // An empty string stands for unselected, so callers get label text only for a selected
        // button.
        return selectedIndex == 0 ? "" : label.getText().toString();
    }

    public TextView getTextView() {
        return label;
    }

    public void setText(Spanned text) {
        label.setText(text);
    }

    public void setText(String text) {
        label.setText(text);
    }

}
