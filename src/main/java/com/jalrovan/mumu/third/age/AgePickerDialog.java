/*
 * Shows an AgePicker as a panel anchored to the bottom with a bottom animation style, and hands
 * the chosen range to an AgePickCallback. show creates the dialog, stores the callback and opens
 * it in the given context, which must be a FragmentActivity for the cast to succeed. Once the
 * content view exists, the picker and the confirm button are bound; a confirm tap reports the min
 * and max text, then dismisses.
 */
package com.jalrovan.mumu.third.age;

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

public class AgePickerDialog extends BaseDialogFragmentPanel implements View.OnClickListener, ViewClickCallback {
    AgePicker picker;
    AgePickCallback callback;

    public static AgePickerDialog newInstance() {
        return new AgePickerDialog();
    }

    public static void show(Context act, AgePickCallback callback) {
        AgePickerDialog dialog = AgePickerDialog.newInstance();
        dialog.callback = callback;
        dialog.showIn((FragmentActivity) act);
    }

    private void bindViews() {
        this.picker = (AgePicker) this.findChildView(R.id.age_picker);
        this.findChildView(R.id.btn_choose_age).setOnClickListener(this);
    }

    @Override
    public void onContentViewCreated(View v) {
        setSize(1.0, 0.0);
        setAnimStyle(R.style.AnimBottom);
        setGravity(Gravity.BOTTOM);
        bindViews();
        setCallback(callback);
    }

    public void setCallback(AgePickCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_choose_age:
                // An exception from the picker or the callback ends the tap without dismissing.
                try {
                    // While either wheel is still scrolling the tap is ignored and the dialog
                    // stays open; the max text may be the id-100 entry's label.
                    if (!this.picker.hasInvalidSelection()) {
                        if (callback != null) {
                            callback.onAgeSelected(this.picker.getMinAgeText(), this.picker.getMaxAgeText());
                        }
                        this.dismiss();
                    }
                } catch (Exception e) {
                }
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContent(R.layout.dialog_agepick, this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
