/*
 * Shows a list of strings, each row with its text and a radio icon that is pressed only when the
 * row's position equals selected. Each row gets a ChoiceClickListener that writes its position
 * into selected and redraws, so when selected is in range exactly one row looks checked.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseListAdapter;

import java.util.List;

public class SingleChoiceAdapter extends BaseListAdapter {
	/**
	 * Index of the checked row. ChoiceClickListener writes it directly, and it is set from the
	 * constructor argument.
	 */
	int selected = 0;
	final MySecretActivity activity;

	public SingleChoiceAdapter(MySecretActivity activity,
			Context context, List<String> data, int selected) {
		super(context, data);
		this.activity = activity;
		this.selected = selected;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ChoiceHolder holder;
		// A fresh view gets its holder built and stored as the tag; a recycled view reuses the
		// holder from its tag.
		if (convertView == null) {
			convertView = inflate(R.layout.item_select_theme);
			holder = new ChoiceHolder(this);
			holder.title = (TextView) convertView.findViewById(R.id.item_text);
			holder.icon = ((ImageView) convertView
					.findViewById(R.id.select_image));
			convertView.setTag(holder);
		} else {
			holder = (ChoiceHolder) convertView.getTag();
		}
		holder.title.setText((CharSequence) getItem(position));
		holder.setChecked(position == this.selected);
		// A new listener is set on every call because a recycled view may now show a different
		// position.
		convertView.setOnClickListener(new ChoiceClickListener(this, position));
		return convertView;
	}
}
