package com.jalrovan.mumu.ui.plaza.citywide;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * The age ranges to filter by; a tap hands the range (-1 for an open end) to the listener.
 */
public class AgeFilterView implements AdapterView.OnItemClickListener {

    /** Hears the range picked. */
    public interface OnRangeSelected {
        void onSelected(int min, int max);
    }

    private final ListView listView;
    private final int[][] ranges;
    private OnRangeSelected listener;

    public AgeFilterView(Context context) {
        this(context, new String[]{"不限", "18-22岁", "23-26岁", "27-30岁", "31-35岁", "36岁以上"},
                new int[][]{{-1, -1}, {18, 22}, {23, 26}, {27, 30}, {31, 35}, {36, -1}});
    }

    AgeFilterView(Context context, String[] names, int[][] ranges) {
        this.ranges = ranges;
        listView = new ListView(context);
        listView.setBackgroundColor(0xffffffff);
        listView.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(this);
    }

    public void setOnSelectedListener(OnRangeSelected listener) {
        this.listener = listener;
    }

    public View getView() {
        return listView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (listener != null) listener.onSelected(ranges[position][0], ranges[position][1]);
    }
}
