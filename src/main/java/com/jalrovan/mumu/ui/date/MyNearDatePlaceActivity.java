/*
 * Shows the user's position and nearby date places on a Baidu map and in a list. onCreate prepares
 * the icons, the marker list and a route search, then initViews centres the map on LocationMgr's
 * location, opens a loading dialog and requests nearby places with this activity as the
 * ResultListener. onResult stores the places and builds the user's marker icon from an avatar,
 * either the default drawable at once or a remote image through AvatarLoadCallback. showPlaces
 * then draws every marker, fills the list and fits the camera. selectPlace, given a chosen
 * PlaceInfo, records it and zooms to a padded box around the user and that place.
 */
package com.jalrovan.mumu.ui.date;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.manager.DataManager;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.place.PlaceInfo;
import com.jalrovan.mumu.module.place.PlaceListResult;
import com.jalrovan.mumu.module.utils.LocationMgr;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 我附近的约会场所
 */
public class MyNearDatePlaceActivity extends BaseActivity implements ResultListener {
    private MapView mapView = null;
    BaiduMap map;
    private UiSettings uiSettings;
    BitmapDescriptor myLocationIcon;
    Bitmap defaultAvatar;
    RoutePlanSearch routeSearch;
    private ImageView backButton;
    private TextView rightButton;
    boolean loading = false;
    /**
     * Raw list of PlaceInfo set in onResult and read by showPlaces, so it stays null until the
     * first successful response.
     */
    private List places;
    ListView placeList;
    PlaceListAdapter placeAdapter;
    private Marker myMarker;
    private BitmapDescriptor placeIcon;
    /**
     * Created in onCreate; showPlaces appends one Marker per place to it.
     */
    private List placeMarkers;
    /**
     * Last place passed to selectPlace; null until then.
     */
    PlaceInfo selectedPlace;

    /**
     * Built with the instance, so it already exists when onCreate registers it on routeSearch.
     */
    private OnGetRoutePlanResultListener routeListener = new RoutePlanListener(this);

    /**
     * Arrays.asList gives a fixed-size list; expandPoints only sorts it and calls set, which such
     * a list supports, while add or remove would throw. Every caller here passes two points.
     */
    private List getPaddedPoints(LatLng... latlngs) {
        List points = Arrays.asList(latlngs);

        return expandPoints(points);
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        backButton = (ImageView) findViewById(R.id.btn_back);
        backButton.setOnClickListener(new BackClickListener(this));

        placeList = (ListView) findViewById(R.id.place_list);
        // Starts with no data; showPlaces later gives it the place list through setList.
        placeAdapter = new PlaceListAdapter(this, null);
        placeList.setAdapter(placeAdapter);

        rightButton = (TextView) findViewById(R.id.btn_right);
        rightButton.setOnClickListener(new RightClickListener(this));

        mapView = (MapView) findViewById(R.id.bmapView);
        map = mapView.getMap();

        // Removes the MapView's child at index 1, relying on the child order the map SDK builds.
        mapView.removeViewAt(1);
        uiSettings = map.getUiSettings();
        // Tilt and rotation gestures are off, so touch cannot tilt or turn the map.
        uiSettings.setOverlookingGesturesEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);

        // 移动到指定地理位置
        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(new LatLng(LocationMgr.getInstance().getLocation().latitude,
                LocationMgr.getInstance().getLocation().longitude));
        // This first move only centres on the user; showPlaces later replaces it with a fit over
        // all markers.
        map.animateMapStatus(msu);

        // 显示进度框
        LoadingDialog.show(this, "加载中..");
        // The loading dialog shown just above is dismissed in showPlaces, or in onResult when the
        // request does not succeed.
        map.setOnMapLoadedCallback(new MapLoadedCallback(this));
        // 请求附近的地点
        DataManager.getDateManager().requestNearPlaces(this, App.uid, LocationMgr.getInstance().getLocation().latitude,
                LocationMgr.getInstance().getLocation().longitude);

        placeList.setOnItemClickListener(new PlaceItemClickListener(this));

        // 标记物点击监听
        map.setOnMarkerClickListener(new MarkerClickListener(this));
    }

    /**
     * With a non-null avatar the window view includes it; with null the text-only view is used.
     * The view is rendered to a bitmap and shown at position with a null click listener, so taps
     * on the window are not handled.
     */
    void showInfoWindow(LatLng position, String text, Bitmap avatar) {
        InfoWindowView infoWindowView;

        if (avatar != null) {
            infoWindowView = new InfoWindowView(this, text, avatar);
        } else {
            infoWindowView = new InfoWindowView(this, text);
        }
        InfoWindow infoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(infoWindowView.getView()),
                position, -47, null);

        map.showInfoWindow(infoWindow);
    }

    // 选择了地点
    void selectPlace(PlaceInfo place) {
        // A null place is ignored and leaves selectedPlace and the camera unchanged.
        if (place != null) {
            selectedPlace = place;
            zoomToPlace(place);
        }
    }

    /**
     * Includes every point as given, with no padding unlike zoomToPlace, and animates the camera
     * to those bounds over 300 ms.
     */
    private void zoomToFit(List points) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();

        for (int i = 0; i < points.size(); i++) {
            builder.include((LatLng) points.get(i));
        }
        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngBounds(builder.build());

        map.animateMapStatus(msu, 300);
    }

    /**
     * Widens the points' extent by 0.02 degrees per side: after sorting with LatitudeComparator
     * the first point's latitude drops by 0.02 and the last one's rises by 0.02, then after
     * sorting with LongitudeComparator the first longitude drops and the last rises by 0.02. With
     * an ascending sort, (30.00,120.00) and (30.10,120.05) become (29.98,119.98) and
     * (30.12,120.07). The list is changed in place; a single point gets both shifts of each pass
     * and ends back at its start, and an empty list throws on get(0).
     */
    private List expandPoints(List points) {
        Collections.sort(points, new LatitudeComparator(this));
        points.set(0, new LatLng(((LatLng) points.get(0)).latitude - 0.02,
                ((LatLng) points.get(0)).longitude));
        points.set(points.size() - 1, new LatLng(((LatLng) points.get(points.size() - 1)).latitude
                + 0.02, ((LatLng) points.get(points.size() - 1)).longitude));
        Collections.sort(points, new LongitudeComparator(this));
        points.set(0, new LatLng(((LatLng) points.get(0)).latitude, ((LatLng) points.get(0)).longitude
                - 0.02));
        points.set(points.size() - 1, new LatLng(((LatLng) points.get(points.size() - 1)).latitude,
                ((LatLng) points.get(points.size() - 1)).longitude + 0.02));

        return points;
    }

    /**
     * The result argument is not read; markers come from the places and myLocationIcon fields,
     * which onResult sets before calling this. The user's marker sits at z 0 and each place marker
     * at z 2 above it, and each place stores its PlaceInfo in a Bundle under "place" so it can be
     * read back from the Marker's extra info. If map is null nothing is drawn and the dialog stays
     * open.
     */
    void showPlaces(Response result) {
        if (map != null) {
            List points = new LinkedList();
            map.clear();

            LatLng myPosition = new LatLng(LocationMgr.getInstance().getLocation().latitude,
                    LocationMgr.getInstance().getLocation().longitude);
            MarkerOptions oo = new MarkerOptions().position(myPosition)
                    .icon(myLocationIcon)
                    .zIndex(0);

            myMarker = (Marker) map.addOverlay(oo);
            points.add(myPosition);

            for (int i = 0; i < places.size(); i++) {
                PlaceInfo place = (PlaceInfo) places.get(i);
                LatLng position = new LatLng(place.getLatitude(), place.getLongitude());
                points.add(position);
                oo = new MarkerOptions().position(position).icon(placeIcon).zIndex(2);
                Bundle bundle = new Bundle();
                bundle.putSerializable("place", place);
                oo.extraInfo(bundle);
                placeMarkers.add((Marker) map.addOverlay(oo));
            }
            // The adapter gets the same list the markers were built from, so rows and markers
            // follow one order.
            placeAdapter.setList(places);
            // The user's position is in points too, so the fitted view always contains the user as
            // well as every place.
            zoomToFit(points);
            // 延时关闭进度框
            LoadingDialog.dismiss(500);
        }
    }

    /**
     * Because getPaddedPoints adds 0.02 degrees on each side, the bounds never collapse to a
     * point, even when the user stands exactly at the place; both returned points are included, so
     * their order after sorting does not matter.
     */
    private void zoomToPlace(PlaceInfo place) {
        List points = getPaddedPoints(new LatLng(LocationMgr.getInstance().getLocation().latitude,
                LocationMgr.getInstance().getLocation().longitude),
                new LatLng(place.getLatitude(), place.getLongitude()));
        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngBounds(new LatLngBounds.Builder()
                .include((LatLng) points.get(0))
                .include((LatLng) points.get(1))
                .build());

        map.animateMapStatus(msu, 300);
    }

    /**
     * On success every place's state is reset to 0. If the account has no icon URL, the default_50
     * drawable becomes the user's marker icon and showPlaces runs at once; otherwise the icon is
     * fetched through ImageLoader and AvatarLoadCallback receives the response, so drawing depends
     * on that callback.
     */
    @Override
    public void onResult(Response result) {
        if (result.isOk()) {
            places = ((PlaceListResult) result.getData()).getPlaces();

            for (Object o : places) {
                PlaceInfo place = (PlaceInfo) o;
                place.setState(0);
            }
            Log.d("_test", "onReqComplete " + places.size());

            String iconUrl = DataManager.getUserManager().getUser().getIcon();

            if (TextUtils.isEmpty(iconUrl)) {
                defaultAvatar = BitmapFactory.decodeResource(getResources(), R.drawable.default_50);

                AvatarMarkerView amv = new AvatarMarkerView(this);

                amv.setAvatar(defaultAvatar);
                new BitmapDescriptorFactory();
                myLocationIcon = BitmapDescriptorFactory.fromView(amv.getView());
                showPlaces(result);
            } else {
                DataManager.ImageLoader
                        .loadImage(DataManager.getUserManager().getUser().getIcon(), 200, null,
                                new AvatarLoadCallback(this, result));
            }
        } else {
            LoadingDialog.dismiss(500);
        }
    }

    /**
     * setTitleBarVisible runs before super.onCreate, and SDKInitializer.initialize runs before
     * setContentView because the map SDK must be initialised before the layout's MapView is
     * inflated. placeIcon and placeMarkers are created before initViews sends the request whose
     * result path uses them.
     */
    protected void onCreate(Bundle savedInstanceState) {
        setTitleBarVisible(false);
        super.onCreate(savedInstanceState);
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.map_view_search);
        placeIcon = BitmapDescriptorFactory.fromResource(R.drawable.mark);
        placeMarkers = new ArrayList();
        // 初始化搜索模块，创建搜索实例
        routeSearch = RoutePlanSearch.newInstance();
        // 设置路线规划监听者
        routeSearch.setOnGetRoutePlanResultListener(routeListener);
        initViews();
    }

    /**
     * Each lifecycle method forwards to the MapView, which needs these calls to manage its
     * rendering; all three assume initViews has set mapView.
     */
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

}
