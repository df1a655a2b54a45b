/*
 * A click handler that opens the search screen from the discover fragment, started through the
 * fragment with request code 20 so that the fragment's onActivityResult gets the result.
 */
package com.jalrovan.mumu.ui.discover;

import android.content.Intent;
import android.view.View;

import com.jalrovan.mumu.ui.discover.search.DiscoverSearchAct;

class DiscoverSearchClickListener implements View.OnClickListener {
    final DiscoverFragment fragment;

    DiscoverSearchClickListener(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), DiscoverSearchAct.class);
        fragment.startActivityForResult(intent, 20);
    }
}
