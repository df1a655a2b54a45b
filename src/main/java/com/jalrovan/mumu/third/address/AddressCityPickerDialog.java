/*
 * Bottom-anchored dialog that hosts an AddressPicker and reports the chosen province and city
 * names. show stores the callback on a new instance before it is displayed. onCreateView sets the
 * content layout. onContentViewCreated then positions the panel, looks up the picker and wires the
 * OK button. Tapping OK passes the picker's two selected names to the callback, if one is set, and
 * dismisses the dialog either way.
 */
package com.jalrovan.mumu.third.address;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseDialogFragmentPanel;
import com.jalrovan.mumu.module.baseui.ViewClickCallback;

public class AddressCityPickerDialog extends BaseDialogFragmentPanel implements View.OnClickListener, ViewClickCallback {
    AddressPicker picker;
    CityPickedCallback callback;

    public static AddressCityPickerDialog newInstance(){
        return new AddressCityPickerDialog();
    }

    /**
     * The context is cast to FragmentActivity before showIn, so callers must pass one.
     */
    public static void show(Context context, CityPickedCallback callback) {
        AddressCityPickerDialog dialog = AddressCityPickerDialog.newInstance();
        dialog.callback = callback;
        dialog.showIn((FragmentActivity) context);
    }

    private void findViews() {
        picker = (AddressPicker) this.findChildView(R.id.address_picker);
    }

    @Override
    public void onContentViewCreated(View v) {
        setSize(1.0, 0.0);
        setAnimStyle(R.style.BottomDialog);
        setGravity(Gravity.BOTTOM);
        // The picker lookup must come before OK is wired, since onClick reads picker when OK is
        // tapped.
        findViews();
        setCallback(callback);
        bindListeners();
    }

    public void setCallback(CityPickedCallback callback) {
        this.callback = callback;
    }

    public void bindListeners(){
        findChildView(R.id.tv_ok).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.tv_ok:
                // The province name comes first, then the city name, so onPicked receives them in
                // that order.
                if(callback != null) callback.onPicked(picker.getProvince(), picker.getCity());
                dismiss();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        setContent(R.layout.layout_address_city_picker, this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
