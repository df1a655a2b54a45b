/*
 * Bottom-anchored dialog that hosts a ProvincesPicker and returns its province and city names
 * through a ProvincePickCallback. show stores the callback on a fresh instance and displays it in
 * the activity. onCreateView registers the content layout. onContentViewCreated then positions the
 * panel, looks up the picker and wires the OK button. OK forwards both names to the callback when
 * one is set and always dismisses the dialog.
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

public class ProvincesPickerDialog extends BaseDialogFragmentPanel implements View.OnClickListener, ViewClickCallback {
    ProvincesPicker picker;
    ProvincePickCallback callback;

    public static ProvincesPickerDialog newInstance(){
        return new ProvincesPickerDialog();
    }

    /**
     * The context is cast to FragmentActivity, so callers must pass one.
     */
    public static void show(Context context,  ProvincePickCallback callback) {
        ProvincesPickerDialog dialog = ProvincesPickerDialog.newInstance();
        dialog.callback = callback;
        dialog.showIn((FragmentActivity) context);
    }

    private void findViews() {
        // The OK listener is set here, next to the picker lookup, so onClick never runs before
        // picker is assigned.
        picker = (ProvincesPicker) this.findChildView(R.id.address_picker);
        findChildView(R.id.tv_ok).setOnClickListener(this);
    }

    @Override
    public void onContentViewCreated(View v) {
        this.setSize(1.0, 0.0);
        this.setAnimStyle(R.style.BottomDialog);
        this.setGravity(Gravity.BOTTOM);
        this.setCallback(callback);
        findViews();
    }

    public void setCallback( ProvincePickCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.tv_ok:
                // Both names go in province-then-city order, and either may be null only if the
                // picker has no delegate.
                if(callback != null) callback.onPicked(picker.getProvince(), picker.getCity());
                dismiss();
                break;

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        setContent(R.layout.layout_address_provinces_picker, this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

}
