package com.jalrovan.mumu.module.baseui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrovan.mumu.R;

/**
 * Tells of a new version with its notes. "立即更新" opens the download address; a forced update
 * (forceUpdate 1) can't be put off or cancelled.
 */
public class UpdateDialog extends BaseDialogFragmentPanel implements ViewClickCallback, View.OnClickListener {

    private String url;
    private boolean force;
    private String notes;

    public void setUpdateInfo(String url, int forceUpdate, String notes) {
        this.url = url;
        this.force = forceUpdate == 1;
        this.notes = notes;
    }

    public void setData(String url, int forceUpdate, String notes) {
        setUpdateInfo(url, forceUpdate, notes);
    }

    public void show(FragmentActivity activity) {
        setCancelable(!force);
        showIn(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContent(R.layout.dialog_update, this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onContentViewCreated(View view) {
        ((TextView) view.findViewById(R.id.update_notes)).setText(notes);
        view.findViewById(R.id.update_now).setOnClickListener(this);
        View later = view.findViewById(R.id.update_later);
        later.setVisibility(force ? View.GONE : View.VISIBLE);
        later.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.update_now) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
        if (!force) dismiss();
    }
}
