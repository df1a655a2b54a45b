package com.jalrovan.mumu.ui.date;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseListAdapter;
import com.jalrovan.mumu.module.place.PlaceInfo;

import java.util.List;

/**
 * Date places: name and address, the chosen one marked; with a pronoun, for both of us.
 */
public class PlaceListAdapter extends BaseListAdapter {
    private int selectedIndex = -1;
    private String pronoun;

    public PlaceListAdapter(Context context, List list) {
        super(context, list);
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        notifyDataSetChanged();
    }

    public void setPronoun(String pronoun) {
        this.pronoun = pronoun;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflate(R.layout.date_place_item);
        }
        PlaceInfo place = (PlaceInfo) getItem(position);
        ((TextView) convertView.findViewById(R.id.place_item_name)).setText(place.getName());
        ((TextView) convertView.findViewById(R.id.place_item_address)).setText(
                pronoun == null ? place.getAddress() : place.getAddress() + "（你和" + pronoun + "之间）");
        convertView.setSelected(position == selectedIndex);
        convertView.findViewById(R.id.place_item_check).setVisibility(position == selectedIndex ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }
}
