package com.jalrovan.mumu.ui.dynamic;

import android.text.Editable;
import android.text.TextWatcher;

import com.jalrovan.mumu.module.center.user.Place;

import java.util.ArrayList;
import java.util.List;

/**
 * Typing narrows the places shown to those whose name or address holds the words.
 */
class LocationSearchWatcher implements TextWatcher {
    private final ChooseLocationActivity activity;

    LocationSearchWatcher(ChooseLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String words = s.toString().trim();
        List shown = new ArrayList();
        for (Object o : activity.placeData.getList()) {
            Place place = (Place) o;
            if (place.getName().contains(words) || place.getAddress().contains(words)) shown.add(place);
        }
        activity.adapter.setList(shown);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
