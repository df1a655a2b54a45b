/*
 * A bottom-anchored dialog fragment that hosts a HeightPicker and reports the chosen minimum and
 * maximum height texts to a HeightPickCallback. show builds the dialog, stores selectedIndex and
 * the callback in its fields, then displays it. onCreateView registers the layout;
 * onContentViewCreated binds the picker, applies the index and wires the confirm button.
 * Confirming passes both texts to the callback and then dismisses.
 */
package com.jalrovan.mumu.third.height;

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

public class HeightPickerDialog extends BaseDialogFragmentPanel implements View.OnClickListener, ViewClickCallback {

    public static HeightPickerDialog newInstance() {
        return new HeightPickerDialog();
    }

    /**
     * The Context is cast to FragmentActivity, so any other kind of Context throws
     * ClassCastException.
     */
    public static void show(Context activity, HeightPickCallback callback) {
        HeightPickerDialog dialog = HeightPickerDialog.newInstance();
        dialog.selectedIndex = 0;
        dialog.listener = callback;
        dialog.showIn((FragmentActivity) activity);
    }

    HeightPickCallback listener;
    int selectedIndex;
    HeightPicker heightPicker;

    private void bindViews() {
        heightPicker = (HeightPicker) findChildView(R.id.height_picker);
    }

    private void selectIndex(int index) {
        heightPicker.setMinIndex(index);
    }

    @Override
    public void onContentViewCreated(View mainView) {
        setSize(1.0, 0);
        setAnimStyle(R.style.pick_dialog_anim);
        setGravity(Gravity.BOTTOM);
        // bindViews must run before selectIndex, which dereferences heightPicker.
        bindViews();
        setListener(listener);
        selectIndex(selectedIndex);
        bindConfirmButton();
    }

    public void setListener(HeightPickCallback listener) {
        this.listener = listener;
    }

    public void bindConfirmButton() {
        findChildView(R.id.btn_persist).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_persist:
                // Any exception from reading the pickers, from the callback or from dismiss is
                // caught and dropped; the dialog stays open if it is thrown before dismiss.
                try {
                    // Taps made while either picker is scrolling are ignored and the dialog stays
                    // open; the max text can be "不限".
                    if (!heightPicker.isSelectionInvalid()) {
                        if (listener != null) {
                            listener.onHeightSelected(heightPicker.getMinHeightText(), heightPicker.getMaxHeightText());
                        }
                        dismiss();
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
        setContent(R.layout.height_picker_dialog, this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
