/*
 * Shows PersonalInfo options, using each item's verified flag as its selected state.
 * selectPosition sets the flag on the chosen item and clears it on every other item, redraws, and
 * reports the chosen note and position to a ThoughtSelectCallback if one is set. getView shows
 * each note with pink or light-blue styling based on that flag, and binds an OptionClickListener
 * so taps come back to selectPosition.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseListAdapter;
import com.jalrovan.mumu.ui.personalcenter.profile.PersonalInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OptionListAdapter extends BaseListAdapter {
	private int selected = -2;
	private Map views = new HashMap();
	ThoughtSelectCallback listener;

	public OptionListAdapter(Context context,
			List<PersonalInfo> data) {
		super(context,data);
	}

	public void selectPosition(int position) {

		// After this loop only the item at position has verified set to true. For example,
		// choosing 2 in a list of 4 leaves items 0, 1 and 3 false.
		for (int i = 0; i < getList().size(); i++) {

			if (i == position) {
				((PersonalInfo) getItem(i)).setVerified(Boolean
						.valueOf(true));
			} else
				((PersonalInfo) getItem(i)).setVerified(Boolean
						.valueOf(false));
		}
		this.selected = position;

		System.out.println("position" + position);
		// Redraws every visible label so the old highlight goes away and the new one appears.
		notifyDataSetChanged();

		// The callback receives the note of the item that was just chosen.
		if (this.listener != null)
			this.listener.onSelected(
					((PersonalInfo) getItem(position)).getNote(), position);

		for (int j = 0; j < getList().size(); j++)
			if (((PersonalInfo) getList().get(j)).getVerified())
				System.out
						.println(((PersonalInfo) getList().get(j)).getNote());
	}

	/**
	 * Replaces any previous callback; passing null turns off notifications.
	 */
	public void setListener(ThoughtSelectCallback listener) {
		this.listener = listener;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		System.out.println(position);
		OptionHolder holder;
		if (convertView == null) {
			convertView = inflate(R.layout.item_label);
			holder = new OptionHolder(this);
			holder.label = ((TextView) convertView.findViewById(R.id.item_text));
			convertView.setTag(holder);
		} else {
			holder = (OptionHolder) convertView.getTag();
		}

		PersonalInfo item = (PersonalInfo) getItem(position);
		// A missing or empty note leaves the label blank. The text is always set because a
		// recycled view may still hold another row's note.
		if ((item != null) && (!item.getNote().equals(""))) {
			holder.label.setText(item.getNote());
		}
		else {
			holder.label.setText("");
		}

		// Verified items get the highlighted background and pink text, others the plain light-blue
		// style; both branches set the background and the color so recycled views lose the old
		// look.
		if (((PersonalInfo) getItem(position)).getVerified()) {
			holder.label.setBackgroundResource(R.drawable.zx1);
			holder.label.setTextColor(getResources().getColor(
					R.color.text_pink_01));
		} else {
			holder.label.setBackgroundResource(R.drawable.edit_text_blue_02);
			holder.label.setTextColor(getResources().getColor(
					R.color.text_light_blue_03));
		}
		// The listener is rebuilt on every call because a recycled view may now represent a
		// different position.
		holder.label.setOnClickListener(new OptionClickListener(this,position));
		views.put(position, convertView);
		return convertView;
	}
	
	@Override
	public void setList(List data) {
		super.setList(data);
	}
}
