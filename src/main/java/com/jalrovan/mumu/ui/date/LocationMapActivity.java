/*
 * Lets the user pick a date place on a map: the intent gives a target uid and a type, and
 * initViews asks DateManager for that uid's places with this activity as the ResultListener.
 * onResult stores the result's two locations and place list, builds avatar marker icons from
 * default bitmaps at once or loads the avatars asynchronously, and calls renderRoutes once the
 * icons it needs exist. renderRoutes redraws the map with the avatar markers and a marker on the
 * first place, fills the place list and dismisses the loading dialog. updateSelectedPlace moves
 * that marker to another place, refits the map and loads the place image, handing route positions
 * to its callback.
 */
package com.jalrovan.mumu.ui.date;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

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
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.manager.DataManager;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.place.PlaceInfo;
import com.jalrovan.mumu.module.place.PlaceListResult;
import com.jalrovan.mumu.module.place.UserLocation;
import com.jalrovan.mumu.module.utils.LocationMgr;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Shows the locations of both sides and the candidate date places on a map.
 */
public class LocationMapActivity extends BaseActivity implements ResultListener {

    /**
     * Read from the "uid" extra with 0 as the default, then passed to the place request in
     * initViews.
     */
    long targetUid;
    /**
     * Value 1 wires the navigate button; any other value hides the navigation panel, leaving
     * navigateButton null.
     */
    private int type;

    private MapView mapView = null;

    private ImageView locateButton;

    private UiSettings uiSettings;
    private ListView placeList;
    /**
     * Starts with a null list and selected index 0; renderRoutes fills it on the first successful
     * result.
     */
    PlaceListAdapter placeAdapter;

    private LinearLayout navPanel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setEnableDispatchTouch(false);
        super.onCreate(savedInstanceState);

        targetUid = getIntent().getLongExtra("uid", 0);
        type = getIntent().getIntExtra("type", 0);

        // Initialized before setContentView because the layout holds the MapView that initViews
        // looks up.
        SDKInitializer.initialize(getApplicationContext());

        setContentView(R.layout.location_activity);

        // selectedPlaceIcon is the one given to the date marker in renderRoutes and
        // updateSelectedPlace.
        selectedPlaceIcon = BitmapDescriptorFactory.fromResource(R.drawable.near_planet_select);
        dateMarkerIcon = BitmapDescriptorFactory.fromResource(R.drawable.selected_date_place);
        locationIcon = BitmapDescriptorFactory.fromResource(R.drawable.refresh_loading_icon_bg);

        // The searches and their listeners are set up before initViews issues the place request.
        myRouteSearch = RoutePlanSearch.newInstance();
        myRouteSearch.setOnGetRoutePlanResultListener(myRouteListener);

        himRouteSearch = RoutePlanSearch.newInstance();
        himRouteSearch.setOnGetRoutePlanResultListener(himRouteListener);

        initViews();
    }

    private TextView navigateButton;
    private TextView confirmButton;

    /**
     * Wires the buttons and list, sets up the map and starts the place request, so every field
     * that onResult and renderRoutes use is assigned before the request goes out.
     */
    private void initViews()
    {
        locateButton = (ImageView) findViewById(R.id.mylocation_button);
        locateButton.setOnClickListener(new LocationMapLocateClickListener(this));

        placeList = (ListView) findViewById(R.id.place_list);
        placeAdapter = new PlaceListAdapter(this, null);
        placeAdapter.setSelectedIndex(0);
        placeList.setAdapter(placeAdapter);

        if (type == 1)
        {
            navigateButton = (TextView) findViewById(R.id.navigate_button2);
            navigateButton.setOnClickListener(new LocationMapNavigateClickListener(this));
        } else {
            navPanel = (LinearLayout) findViewById(R.id.nav_panel2);
            navPanel.setVisibility(View.GONE);
        }

        confirmButton = (TextView) findViewById(R.id.nav_submit);
        confirmButton.setOnClickListener(new LocationMapSubmitClickListener(this));

        mapView = (MapView) findViewById(R.id.mapView);
        baiduMap = mapView.getMap();

        uiSettings = baiduMap.getUiSettings();
        uiSettings.setOverlookingGesturesEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        // Removes the MapView's child at index 1; which control that is depends on the SDK's own
        // child order.
        mapView.removeViewAt(1);

        // Initial center comes from LocationMgr's last location, which must be non-null here.
        MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(
                new LatLng(LocationMgr.getInstance().getLastLocation().latitude,
                        LocationMgr.getInstance().getLastLocation().longitude));
        baiduMap.animateMapStatus(update);

        // Stays open until renderRoutes dismisses it after 500 or a failed result dismisses it
        // with 0.
        LoadingDialog.show(LocationMapActivity.this, "加载中..");
        baiduMap.setOnMapLoadedCallback(new LocationMapLoadedCallback(this));

        // The reply arrives in onResult; it is requested after baiduMap is assigned because
        // renderRoutes draws on it.
        DataManager.getDateManager().requestDatePlaces(this, targetUid);

        placeList.setOnItemClickListener(new PlaceItemClickListener(this));


    }

    /**
     * Set to the first place by renderRoutes; updateSelectedPlace reads its image URL from this
     * field.
     */
    PlaceInfo selectedPlace = null;

    /**
     * Shows one bubble with name, address and avatar at a map position; showing a new one replaces
     * any bubble already open.
     */
    void showInfoWindow (LatLng position, String name, String address, Bitmap avatarBitmap)
    {
        // 信息泡泡
        PlaceInfoWindowView layout = new PlaceInfoWindowView(this, name, address,
                avatarBitmap);
        // -47 is passed as the vertical offset, and the null listener means taps on the bubble are
        // not handled.
        InfoWindow iw = new InfoWindow(BitmapDescriptorFactory.fromView(layout.getView()), position, -47, null);
        baiduMap.showInfoWindow(iw);
    }

    /**
     * A null place does nothing; otherwise the existing date marker is moved, so this works only
     * after renderRoutes has created dateMarker.
     */
    void updateSelectedPlace (PlaceInfo marker)
    {
        if (marker != null)
        {
            LatLng pos = new LatLng(marker.getLatitude(), marker.getLongitude());
            dateMarker.setPosition(pos);
            Bundle bundle = new Bundle();
            bundle.putSerializable("place", marker);
            // The new place replaces the "place" extra so a later marker click sees the current
            // choice.
            dateMarker.setExtraInfo(bundle);

            if (marker != places.get(0)) {
                dateMarker.setIcon(selectedPlaceIcon);
            } else {
                dateMarker.setIcon(selectedPlaceIcon);
            }

            fitMapToPlaces(marker);

            // himWorkplace holds the result's self location, so route planning starts there.
            PlanNode himPos = PlanNode.withLocation(new LatLng(himWorkplace.getLatitude(), himWorkplace.getLongitude()));
            PlanNode.withLocation(new LatLng(myWorkplace.getLatitude(), myWorkplace.getLongitude()));
            PlanNode selectedPos = PlanNode.withLocation(new LatLng(marker.getLatitude(), marker.getLongitude()));

            // Any open bubble is hidden before the new place image loads.
            baiduMap.hideInfoWindow();

            // The image URL comes from the selectedPlace field, not from the argument; the
            // callback receives the start and place positions.
            DataManager.ImageLoader.loadBitmap(selectedPlace.getImageUrl(), 200, null,
                    new PlaceImageLoadCallback(this, himPos, selectedPos));
        }
    }

    /**
     * The argument shadows the selectedPlace field; since padBounds sorts its input, the order of
     * the points does not affect the bounds.
     */
    private void fitMapToPlaces(PlaceInfo selectedPlace)
    {
        if (!isSamePlace())
        {
            List positions = padBounds(
                    new LatLng(himWorkplace.getLatitude(), himWorkplace.getLongitude()),
                    new LatLng(myWorkplace.getLatitude(), myWorkplace.getLongitude()),
                    new LatLng(selectedPlace.getLatitude(), selectedPlace.getLongitude()));

            MapStatusUpdate update = MapStatusUpdateFactory.newLatLngBounds(
                    new LatLngBounds.Builder()
                            .include((LatLng) positions.get(0))
                            .include((LatLng)positions.get(1))
                            .include((LatLng)positions.get(2))
                            .build());
            baiduMap.animateMapStatus(update, 300);
        } else {
            List positions = padBounds(
                    new LatLng(himWorkplace.getLatitude(), himWorkplace.getLongitude()),
                    new LatLng(selectedPlace.getLatitude(), selectedPlace.getLongitude()));

            MapStatusUpdate update = MapStatusUpdateFactory.newLatLngBounds(
                    new LatLngBounds.Builder()
                            .include((LatLng) positions.get(0))
                            .include((LatLng)positions.get(1))
                            .build());
            baiduMap.animateMapStatus(update, 300);
        }
    }

    /**
     * Created during field initialization, before onCreate registers them with the two searches.
     */
    private OnGetRoutePlanResultListener myRouteListener = new LocationMapMyRouteListener(this);
    RoutePlanSearch myRouteSearch;
    private OnGetRoutePlanResultListener himRouteListener = new LocationMapHimRouteListener(this);
    RoutePlanSearch himRouteSearch;
    RouteLine myRoute = null;
    private DrivingRouteOverlay myRouteOverlay = null;
    private DrivingRouteOverlay himRouteOverlay = null;

    /**
     * Same widening as above: after sorting, the extreme entries move 0.02 degrees outward, first
     * in latitude and then in longitude.
     */
    private List padBounds (LatLng... points)
    {
        List positions = Arrays.asList(points);
        // 南北放大

        Collections.sort(positions, new LocationMapLatitudeComparator(this));
        positions.set(0,
                new LatLng(((LatLng)positions.get(0)).latitude - 0.02,
                        ((LatLng)positions.get(0)).longitude));
        LatLng pos2 = new LatLng(
                ((LatLng)positions.get(positions.size() - 1)).latitude + 0.02,
                ((LatLng)positions.get(positions.size() - 1)).longitude);
        positions.set(positions.size() - 1, pos2);

        // 左右移动
        Collections.sort(positions, new LocationMapLongitudeComparator(this));
        positions.set(0,
                new LatLng(((LatLng)positions.get(0)).latitude,
                        ((LatLng)positions.get(0)).longitude - 0.02));
        pos2 = new LatLng(
                ((LatLng)positions.get(positions.size() - 1)).latitude,
                ((LatLng)positions.get(positions.size() - 1)).longitude + 0.02);
        positions.set(positions.size() - 1, pos2);

        return positions;
    }

    /**
     * Both fields are null until onResult assigns them, so this may only be called after a
     * successful result.
     */
    final boolean isSamePlace()
    {
        return himWorkplace.getLatitude() == myWorkplace.getLatitude() &&
                himWorkplace.getLongitude() == myWorkplace.getLongitude();
    }

    BaiduMap baiduMap;

    UserLocation myWorkplace;
    UserLocation himWorkplace;

    /**
     * Raw list of PlaceInfo from the result; its first element is the initial date place.
     */
    List places;

    int selectedPosition;

    private Marker himMarker;
    private Marker myMarker;
    private Marker sharedMarker;

    /**
     * Shared by both avatar blocks in onResult so one marker can show both bitmaps.
     */
    AvatarMarkerView markerView;

    Bitmap myAvatarBitmap;
    Bitmap himAvatarBitmap;

    BitmapDescriptor myMarkerIcon;
    BitmapDescriptor himMarkerIcon;
    BitmapDescriptor sharedMarkerIcon;
    private BitmapDescriptor dateMarkerIcon;
    private BitmapDescriptor selectedPlaceIcon;
    private BitmapDescriptor locationIcon;
    Bitmap placeBitmap;
    private Marker dateMarker;

    private Handler handler = new Handler();


    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    /**
     * Example: 119 is under 2 * 60 and gives the near text; 3599 gives integer division 3599 / 60
     * = 59, and Math.round leaves 59.
     */
    final String formatTravelTime(int transportationTime)
    {
        if (transportationTime < 2 * 60)
            return "很近，不需要打车";
        else {
            return "打车" + (Math.round(transportationTime / 60)) + "分钟";
        }
    }

    @Override
    public void onResult(Response dr) {
        // A failed result draws no markers; it closes the loading dialog opened in initViews
        // and tells the user.
        if (dr.isSuccess()) {
            // The data is cast to PlaceListResult without a check.
            PlaceListResult result = (PlaceListResult) dr.getData();
            // himWorkplace receives the self location and myWorkplace the peer location; the rest
            // of this class uses them in that sense.
            himWorkplace = result.getSelfLocation();
            myWorkplace = result.getPeerLocation();
            places = result.getPlaces();

            // The test is on the current user's icon, while the async path loads the self
            // location's avatar; an empty icon uses the default bitmap at once.
            if (TextUtils.isEmpty(DataManager.getUserManager().getCurrentUser().getIcon())){

                // markers
                myAvatarBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.default_avatar_60x60);
                if (!isSamePlace()){
                    AvatarMarkerView mkvw = new AvatarMarkerView(this);
                    mkvw.setAvatar(myAvatarBitmap);

                    new BitmapDescriptorFactory();
                    myMarkerIcon = BitmapDescriptorFactory.fromView(mkvw.getView());

                    // renderRoutes runs here only if himMarkerIcon already exists; with both
                    // avatars defaulted, the peer block below triggers it.
                    if (himMarkerIcon != null)
                        renderRoutes(dr);

                } else {
                    if (markerView == null)
                        markerView = new AvatarMarkerView(this);
                    // The shared icon needs both bitmaps, so it waits until himAvatarBitmap is
                    // set.
                    if (himAvatarBitmap != null)
                    {
                        markerView.setAvatars(myAvatarBitmap, himAvatarBitmap);
                        new BitmapDescriptorFactory();
                        sharedMarkerIcon = BitmapDescriptorFactory.fromView(markerView.getView());

                        renderRoutes(dr);
                    }
                }
            } else {
                // The response is passed to the callback along with this activity.
                DataManager.ImageLoader.loadBitmap(result.getSelfLocation().getAvatar(), 200, null,
                        new LocationMapMyAvatarCallback(this, dr));
            }

            // Mirrors the block above for the peer, keyed on the peer location's avatar.
            if (TextUtils.isEmpty(result.getPeerLocation().getAvatar())){

                // markers
                himAvatarBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.default_avatar_60x60);
                if (!isSamePlace()){
                    AvatarMarkerView mkvw = new AvatarMarkerView(this);
                    mkvw.setAvatar(himAvatarBitmap);

                    new BitmapDescriptorFactory();
                    himMarkerIcon = BitmapDescriptorFactory.fromView(mkvw.getView());

                    if (myMarkerIcon != null)
                        renderRoutes(dr);

                } else {
                    if (markerView == null)
                        markerView = new AvatarMarkerView(this);
                    if (myAvatarBitmap != null)
                    {
                        markerView.setAvatars(myAvatarBitmap, himAvatarBitmap);
                        new BitmapDescriptorFactory();
                        sharedMarkerIcon = BitmapDescriptorFactory.fromView(markerView.getView());

                        renderRoutes(dr);
                    }
                }
            } else {
                DataManager.ImageLoader.loadBitmap(result.getPeerLocation().getAvatar(), 200, null,
                        new LocationMapHimAvatarCallback(this, dr));
            }
        } else {
            LoadingDialog.dismiss(0);
            Toast.makeText(this, "加载失败", Toast.LENGTH_SHORT).show();
        }
    }

    // update markers
    void renderRoutes (Response dr)
    {
        // Despite its name it draws only markers and fills the list; both branches of onResult can
        // call it, and it rebuilds everything each time.
        if (baiduMap != null){
            PlaceListResult result = (PlaceListResult) dr.getData();

            // Clearing first keeps a repeated call from stacking duplicate markers.
            baiduMap.clear();

            List<MarkerOptions> options = new ArrayList<MarkerOptions>();

            if (!isSamePlace())
            {
                // 当前用户，给用户点一个记号
                LatLng pos = new LatLng(result.getSelfLocation().getLatitude(), result.getSelfLocation().getLongitude());
                // Separate avatar markers get zIndex 0, below the shared and date markers at 2.
                MarkerOptions option = new MarkerOptions().position(pos).icon(myMarkerIcon).zIndex(0);
                options.add(option);

                // myWorkplace holds the peer location, so the peer icon is placed there.
                pos = new LatLng(myWorkplace.getLatitude(), myWorkplace.getLongitude());
                option = new MarkerOptions().position(pos).icon(himMarkerIcon).zIndex(0);
                options.add(option);

                // The two avatar options are the last two in the list, so indices size - 2 and
                // size - 1 give self then peer.
                myMarker = (Marker)baiduMap.addOverlay(options.get(options.size() - 2));
                himMarker = (Marker)baiduMap.addOverlay(options.get(options.size() - 1));

            } else {
                LatLng pos = new LatLng(result.getSelfLocation().getLatitude(), result.getSelfLocation().getLongitude());
                MarkerOptions option = new MarkerOptions().position(pos).icon(sharedMarkerIcon).zIndex(2);
                sharedMarker = (Marker)baiduMap.addOverlay(option);
            }

            // 约会点
            PlaceInfo selectedPlace = (PlaceInfo) places.get(0);
            // The local shadows the field, and this line copies it into the field; places must be
            // non-empty or get(0) throws.
            this.selectedPlace = selectedPlace;
            LatLng pos = new LatLng(selectedPlace.getLatitude(), selectedPlace.getLongitude());
            MarkerOptions option = new MarkerOptions().position(pos).icon(selectedPlaceIcon).zIndex(2);
            Bundle bundle = new Bundle();
            bundle.putSerializable("place", selectedPlace);
            option.extraInfo(bundle);
            options.add(option);

            // Kept so updateSelectedPlace can move this marker instead of adding a new one.
            dateMarker = (Marker)baiduMap.addOverlay(options.get(options.size() - 1));

            Log.d("_test", "onRequested " );

            // showRoute starts false, so the map is refit here only once it has been set.
            if (showRoute) {
                fitMapToPlaces((PlaceInfo) places.get(0));
            }


            // The pronoun follows the gender in myWorkplace, which holds the peer location; 1
            // picks one pronoun, every other value the other.
            placeAdapter.setPronoun(myWorkplace.getGender() == 1 ? "他" : "她");
            placeAdapter.setList(places);

            // On success the loading dialog is dismissed here, after a delay of 500.
            LoadingDialog.dismiss(500);
        }

    }

    /**
     * Gates the refit in renderRoutes; it starts false.
     */
    boolean showRoute = false;
}
