/*
 * LinearLayout wrapper that delegates to a SimpleAddressPicker built with includeAll true, so the
 * placeholder province stays in its list. onFinishInflate attaches the delegate, which inflates
 * the two columns into this layout. getProvince and getCity forward to the delegate and return
 * null only when no delegate is set.
 */
package com.jalrovan.mumu.third.address;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ProvincesPicker extends LinearLayout{
    private AddressPickerView pickerView = new SimpleAddressPicker(true);
    private Context context;

    public ProvincesPicker(Context context) {
        super(context);
        this.context = context;
    }

    public ProvincesPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public ProvincesPicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }


    public String getProvince() {
        return pickerView != null ? pickerView.getProvince() : null;
    }

    public String getCity() {
        return pickerView != null ? pickerView.getCity() : null;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if(pickerView != null) pickerView.attach(this, context);
    }

}
