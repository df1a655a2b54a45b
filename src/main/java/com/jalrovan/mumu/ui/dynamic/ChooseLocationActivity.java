/*
 * Lets the user pick a place from a paged list fetched through the user manager, and returns the
 * choice with setResult. An optional "place" extra holds the previously chosen place. It gets its
 * own header row and is removed by name from fetched pages, so it does not also appear as a list
 * row. Pages arrive in onResult and accumulate in placeData, and onLoadMore asks for the next page
 * while hasMore allows. The text watcher on the search box is a LocationSearchWatcher built with
 * this activity.
 */
package com.jalrovan.mumu.ui.dynamic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.manager.DataManager;
import com.jalrovan.mumu.bean.net.PagedList;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.ExListView;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.baseui.PullListener;
import com.jalrovan.mumu.module.center.user.Place;
import com.jalrovan.mumu.module.center.user.PlaceList;

import java.io.Serializable;
import java.util.List;

public class ChooseLocationActivity extends BaseActivity implements AdapterView.OnItemClickListener, ResultListener,
        PullListener {

    private ExListView listView;
    private com.jalrovan.mumu.ui.dynamic.panel.LocationPanel currentPanel;
    private com.jalrovan.mumu.ui.dynamic.panel.LocationPanel selectedPanel;
    private Place initialPlace;
    com.jalrovan.mumu.ui.dynamic.adapter.LocationAdapter adapter;
    private EditText searchEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dynamic_location_activity);

        // Read before initViews, because initViews decides from it whether to add the second
        // header.
        initialPlace = (Place) getIntent().getSerializableExtra("place");
        setBackTitle(R.drawable.titlebar_back, "位置选择");

        initViews();
        // The loading dialog opened here is dismissed in onResult, whatever the result. The first
        // request asks for page 1.
        LoadingDialog.show(this, "请稍候，正在获取位置..");
        DataManager.getUserManager().requestPlaces(this, 2, 1);
    }

    private void initViews() {
        searchEdit = (EditText) findViewById(R.id.search_edit);
        listView = (ExListView) findViewById(R.id.exlistview);
        adapter = new com.jalrovan.mumu.ui.dynamic.adapter.LocationAdapter(this, null);
        currentPanel = new com.jalrovan.mumu.ui.dynamic.panel.LocationPanel(this);
        currentPanel.setChecked(true);
        // currentPanel is always the first header. Its checked state ends true with no previous
        // place and false when one exists.
        listView.addHeaderView(currentPanel.getContentView());

        // With a previous place, a second header shows it checked, and currentPanel is unchecked.
        if (initialPlace != null) {
            selectedPanel = new com.jalrovan.mumu.ui.dynamic.panel.LocationPanel(this);
            selectedPanel.setPlace(initialPlace, true);
            currentPanel.setChecked(false);
            listView.addHeaderView(selectedPanel.getContentView());
        } else {
            currentPanel.setChecked(true);
        }

        // Both headers are added before setAdapter, which older ListView versions require.
        // Pull-to-refresh is off and only load-more paging is used.
        listView.setAdapter(adapter);
        listView.setPullRefreshEnable(false);
        listView.setXListViewListener(this);
        listView.setOnItemClickListener(this);

        searchEdit.addTextChangedListener(new LocationSearchWatcher(this));
    }

    /**
     * Header rows report id -1 through ListView's header wrapping. A list row's id is used as an
     * index into adapter.getList(). Choosing the currentPanel row returns an intent with no
     * "place" extra.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (initialPlace == null) {
            if (id == -1) {
                setResult(RESULT_OK, new Intent());
                closePage();
            } else {
                Intent intent = new Intent();
                intent.putExtra("place", (Serializable) adapter.getList().get((int) id));
                setResult(RESULT_OK, intent);
                closePage();
            }
        } else {
            if (id == -1) {
                // With two headers, position 1 is treated as currentPanel and answered with an
                // empty result. Any other header position returns the previous place unchanged.
                if (position == 1) {
                    setResult(RESULT_OK, new Intent());
                    closePage();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("place", initialPlace);
                    setResult(RESULT_OK, intent);
                    closePage();
                }
            } else {
                Intent intent = new Intent();
                intent.putExtra("place", (Serializable) adapter.getList().get((int) id));
                setResult(RESULT_OK, intent);
                closePage();
            }

        }

    }

    /**
     * Holds every page received so far, and supplies getNextPage for onLoadMore and hasMore for
     * the footer.
     */
    PagedList placeData = new PagedList();

    @Override
    public void onResult(Response dataResult) {
        if (dataResult.isSuccess()) {
            PlaceList place = (PlaceList) dataResult.getData();
            // New items are appended before filtering, so the name filter below runs over the
            // whole accumulated list on every response.
            placeData.appendList(place.getPlaces());

            List dataList = placeData.getList();
            Place initial = initialPlace;
            if (initial != null) {
                // Iterates backwards so that removing index i does not shift the items still to
                // visit. For example, [A, B, A] with a previous place named A: i=2 removes A, i=1
                // keeps B, i=0 removes A, leaving [B].
                for (int i = dataList.size() - 1; i >= 0; i--) {
                    Place item = (Place) dataList.get(i);
                    if (initial != null && initial.getName().equals(item.getName())) {
                        dataList.remove(i);
                    }
                }
            }

            adapter.setList(dataList);
            // Load-more stays enabled only while placeData reports more pages.
            listView.setPullLoadEnable(placeData.hasMore());
        }
        // The loading dialog is dismissed and stopLoading runs in every case.
        LoadingDialog.dismiss();
        listView.stopLoading();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // Uses the same arguments as the first request, except for the page number taken from
        // placeData.
        DataManager.getUserManager().requestPlaces(this, 2, placeData.getNextPage());
    }
}
