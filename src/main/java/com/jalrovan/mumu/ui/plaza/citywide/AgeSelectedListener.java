package com.jalrovan.mumu.ui.plaza.citywide;

/**
 * An age range picked: the list reloads with it and the tabs close.
 */
class AgeSelectedListener implements AgeFilterView.OnRangeSelected {
    private final CityWideAct activity;

    AgeSelectedListener(CityWideAct activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(int min, int max) {
        activity.minAge = min;
        activity.maxAge = max;
        activity.reloadList();
        activity.tabView.reset();
        activity.updateFilterText();
    }
}
