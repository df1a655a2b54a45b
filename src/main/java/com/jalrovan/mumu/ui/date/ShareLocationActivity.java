/*
 * Shows a Baidu map with a list of nearby POIs, a keyword POI search in the current city and a map
 * snapshot action. initViews creates the map, a GeoCoder and a PoiSearch and binds each to its own
 * listener object held in a field, and it fills the nearby list through NearbyPoiAdapter. onClick
 * opens the search results panel, starts a snapshot or runs a search. Back and the fake map view
 * first close that panel, and only leave the screen when it is already hidden.
 */
package com.jalrovan.mumu.ui.date;

import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.CustomStatusListView;
import com.jalrovan.mumu.module.baseui.ExListView;
import com.jalrovan.mumu.module.utils.LocationMgr;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享我的位置
 */
public class ShareLocationActivity extends BaseActivity implements
        View.OnClickListener {

    private MapView mapView = null;
    BaiduMap map;
    BitmapDescriptor centerIcon;
    BitmapDescriptor markerIcon;
    /**
     * screenCenter and centerPoint are read from the map status in initViews, before the map has
     * loaded, so at that point they hold its initial centre.
     */
    Point screenCenter = null;
    GeoCoder geoCoder = null;
    LatLng centerPoint;
    List nearbyPois;
    PoiInfo selectedPoi;
    BitmapDescriptor defaultIcon = null;
    NearbyPoiAdapter nearbyAdapter;
    ExListView nearbyList;
    private LinearLayout searchToggle;
    LinearLayout resultPanel;
    private TextView searchTab;
    private TextView snapshotButton;
    private TextView searchButton;
    private EditText searchInput;
    ExListView resultList;
    CustomStatusListView resultContainer;
    private PoiSearch poiSearch;

    /**
     * These listener objects are created with the instance, so initViews can register them
     * immediately.
     */
    BaiduMap.OnMapTouchListener mapTouchListener = new MapTouchListener(this);
    OnGetGeoCoderResultListener geoCoderListener = new GeoCoderListener(this);
    OnGetPoiSearchResultListener poiListener = new PoiListener(this);
    AdapterView.OnItemClickListener searchItemListener = new SearchItemClickListener(this);
    AdapterView.OnItemClickListener nearbyItemListener = new NearbyItemClickListener(this);

    /**
     * Icons and the map come first, then its touch and loaded callbacks. The nearby list's adapter
     * is given nearbyPois when it is built, and pull-to-refresh is turned off for that list. The
     * search result list is taken from the CustomStatusListView rather than looked up by id.
     */
    private void initViews() {
        markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.mark);
        centerIcon = BitmapDescriptorFactory.fromResource(R.drawable.travel_route_start);
        mapView = (MapView) findViewById(R.id.bmapView);
        map = mapView.getMap();
        map.setOnMapTouchListener(mapTouchListener);
        map.setOnMapLoadedCallback(new ShareMapLoadedCallback(this));
        nearbyPois = new ArrayList();
        nearbyList = (ExListView) findViewById(R.id.poi_list);
        nearbyAdapter = new NearbyPoiAdapter(this, nearbyPois);
        nearbyList.setAdapter(nearbyAdapter);
        nearbyList.setOnItemClickListener(nearbyItemListener);
        nearbyList.setPullRefreshEnable(false);
        screenCenter = map.getMapStatus().targetScreen;
        centerPoint = map.getMapStatus().target;
        // The GeoCoder and PoiSearch created here are destroyed in onDestroy.
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(geoCoderListener);
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(poiListener);
        resultPanel = (LinearLayout) findViewById(R.id.panel_result);
        resultContainer = (CustomStatusListView) findViewById(R.id.result_container);
        resultList = resultContainer.getExListView();
        searchToggle = (LinearLayout) findViewById(R.id.fake_bmapView);
        searchTab = (TextView) findViewById(R.id.btn_search_tab);
        snapshotButton = (TextView) findViewById(R.id.btn_snapshot);
        searchButton = (TextView) findViewById(R.id.btn_search);
        searchInput = (EditText) findViewById(R.id.input_search);
        searchToggle.setOnClickListener(this);
        searchTab.setOnClickListener(this);
        snapshotButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
    }

    /**
     * While search results are visible, back hides the container and the panel instead of leaving;
     * a second press then calls goBack.
     */
    public void onBackPressed() {
        if (resultContainer.getVisibility() == View.VISIBLE) {
            resultContainer.setVisibility(View.GONE);
            resultPanel.setVisibility(View.GONE);
        } else {
            goBack();
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            // A tap here behaves exactly like the back key.
            case R.id.fake_bmapView:
                if (resultContainer.getVisibility() == View.VISIBLE) {
                    resultContainer.setVisibility(View.GONE);
                    resultPanel.setVisibility(View.GONE);
                } else {
                    goBack();
                }
                break;
            case R.id.btn_search_tab:
                resultContainer.setVisibility(View.VISIBLE);
                resultPanel.setVisibility(View.VISIBLE);
                // The result container is reset each time the search tab opens it.
                resultContainer.reset();
                break;
            case R.id.btn_snapshot:
                // The snapshot is taken asynchronously and delivered to SnapshotCallback.
                map.snapshot(new SnapshotCallback(this));
                break;
            case R.id.btn_search:
                // Searches the typed keyword in the city of LocationMgr's current location, asking
                // for page 0 with 10 results per page; results reach poiListener. An empty keyword
                // is sent as it is.
                poiSearch.searchInCity((new PoiCitySearchOption())
                        .city(LocationMgr.getInstance().getLocation().city)
                        .keyword(searchInput.getText().toString())
                        .pageNum(0)
                        .pageCapacity(10));
                break;
            default:
                break;
        }
    }

    /**
     * SDKInitializer.initialize has to run before setContentView inflates the MapView, and
     * initViews needs that layout.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.map_view_update);
        initViews();
    }

    /**
     * The GeoCoder and PoiSearch are destroyed, then the MapView, all before super.onDestroy; this
     * dereferences all three, so it assumes initViews ran.
     */
    @Override
    public void onDestroy() {
        geoCoder.destroy();
        poiSearch.destroy();
        mapView.onDestroy();
        super.onDestroy();
    }

}
