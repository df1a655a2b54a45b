package com.jalrovan.mumu.ui.plaza.citywide;

/**
 * A height range picked: the list reloads with it and the tabs close.
 */
class HeightSelectedListener implements AgeFilterView.OnRangeSelected {
    private final CityWideAct activity;

    HeightSelectedListener(CityWideAct activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(int min, int max) {
        activity.minHeight = min;
        activity.maxHeight = max;
        activity.reloadList();
        activity.tabView.reset();
        activity.updateFilterText();
    }
}
