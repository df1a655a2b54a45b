/*
 * Shows a map for an arranged date: the intent supplies both sides' workplaces, the date place,
 * the date time and the sender, and the screen shows the place name, address and a formatted date
 * line. onCreate builds each side's avatar marker icon, either from a default bitmap at once or by
 * loading the avatar through a callback, and calls addMarkers once the icons it needs exist.
 * addMarkers clears the map, draws two avatar markers or one shared marker when both workplaces
 * coincide, adds the date-place marker, then starts two driving route searches whose results go to
 * the listeners registered in onCreate.
 */
package com.jalrovan.mumu.ui.date;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.overlayutil.OverlayManager;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.manager.DataManager;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.center.user.User;
import com.jalrovan.mumu.module.place.PlaceInfo;
import com.jalrovan.mumu.module.place.UserLocation;
import com.jalrovan.mumu.module.utils.LocationMgr;
import com.jalrovan.mumu.ui.utils.DateTimeUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * 约会导航
 */
public class DateNavigationActivity extends BaseActivity {

    /**
     * Assigned in initViews; the lifecycle overrides dereference it, so initViews must run inside
     * onCreate before any pause, resume or destroy call.
     */
    private MapView mapView = null;
    /**
     * Map controller taken from mapView in initViews; addMarkers does nothing while it is null.
     */
    BaiduMap baiduMap;

    private ImageView locateButton;
    private TextView submitButton;
    private TextView navigateButton;

    private UiSettings uiSettings;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setEnableDispatchTouch(false);
        super.onCreate(savedInstanceState);

        // The SDK is initialized before setContentView because the layout contains the MapView
        // that initViews looks up.
        SDKInitializer.initialize(getApplicationContext());

        setContentView(R.layout.date_navigation_activity);

        // The extras are dereferenced without null checks, here and in bindData, so the caller
        // must supply my_workplace, him_workplace, dateplace and date_time.
        myWorkplace = (UserLocation) getIntent().getSerializableExtra("my_workplace");
        Log.d("_test", "onCreate " + myWorkplace.getName());
        himWorkplace = (UserLocation) getIntent().getSerializableExtra("him_workplace");
        datePlace = (PlaceInfo) getIntent().getSerializableExtra("dateplace");
        dateTime = getIntent().getStringExtra("date_time");
        sender = (User)getIntent().getParcelableExtra("sender");

        // Built once; addMarkers gives selectedPlaceIcon to the date-place marker.
        selectedPlaceIcon = BitmapDescriptorFactory.fromResource(R.drawable.near_planet_select);
        dateMarkerIcon = BitmapDescriptorFactory.fromResource(R.drawable.selected_date_place);

        // Both searches exist before initViews and before any addMarkers call, because addMarkers
        // starts a driving search on each.
        myRouteSearch = RoutePlanSearch.newInstance();
        myRouteSearch.setOnGetRoutePlanResultListener(myRouteListener);

        himRouteSearch = RoutePlanSearch.newInstance();
        himRouteSearch.setOnGetRoutePlanResultListener(himRouteListener);

        initViews();
        bindData();

        LoadingDialog.show(DateNavigationActivity.this, "加载中..");

        // The test is on the current user's icon from the user manager, while the async path loads
        // myWorkplace's avatar; an empty icon means the default bitmap is used right away.
        if (TextUtils.isEmpty(DataManager.getUserManager().getCurrentUser().getIcon())){

            // markers
            myAvatarBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.default_avatar_60x60);
            // With separate places my icon is built alone, and addMarkers runs here only if
            // himMarkerIcon already exists; when both avatars are defaulted, the second block
            // below is the one that triggers it.
            if (!isSamePlace()){
                AvatarMarkerView mkvw = new AvatarMarkerView(this);
                mkvw.setAvatar(myAvatarBitmap);

                new BitmapDescriptorFactory();
                myMarkerIcon = BitmapDescriptorFactory.fromView(mkvw.getView());

                if (himMarkerIcon != null)
                    addMarkers();

            } else {
                // With one shared place a single view shows both avatars, so it waits until
                // himAvatarBitmap is set too; the view is created by whichever block gets here
                // first.
                if (sharedMarkerView == null)
                    sharedMarkerView = new AvatarMarkerView(this);
                if (himAvatarBitmap != null)
                {
                    sharedMarkerView.setAvatars(myAvatarBitmap, himAvatarBitmap);
                    new BitmapDescriptorFactory();
                    sharedMarkerIcon = BitmapDescriptorFactory.fromView(sharedMarkerView.getView());

                    addMarkers();
                }
            }
        } else {
            // Loads at size 200 and hands this activity to the callback.
            DataManager.ImageLoader.loadBitmap(myWorkplace.getAvatar(), 200, null, new DateNavMyAvatarCallback(this));
        }

        // Mirrors the block above for the other side, keyed on himWorkplace's avatar.
        if (TextUtils.isEmpty(himWorkplace.getAvatar())){

            // markers
            himAvatarBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.default_avatar_60x60);
            if (!isSamePlace()){
                AvatarMarkerView mkvw = new AvatarMarkerView(this);
                mkvw.setAvatar(himAvatarBitmap);

                new BitmapDescriptorFactory();
                himMarkerIcon = BitmapDescriptorFactory.fromView(mkvw.getView());

                // myMarkerIcon is set above only when my avatar was defaulted; otherwise this
                // block leaves addMarkers to another step.
                if (myMarkerIcon != null)
                    addMarkers();

            } else {
                if (sharedMarkerView == null)
                    sharedMarkerView = new AvatarMarkerView(this);
                if (myAvatarBitmap != null)
                {
                    sharedMarkerView.setAvatars(myAvatarBitmap, himAvatarBitmap);
                    new BitmapDescriptorFactory();
                    sharedMarkerIcon = BitmapDescriptorFactory.fromView(sharedMarkerView.getView());

                    addMarkers();
                }
            }
        } else {
            DataManager.ImageLoader.loadBitmap(himWorkplace.getAvatar(), 200, null, new DateNavHimAvatarCallback(this));
        }

    }

    /**
     * Builds the distance line for one side; me chooses the second-person prefix, otherwise the
     * prefix follows himWorkplace's gender.
     */
    String buildDistanceText(boolean me, int distance, int drivingMinutes)
    {
        StringBuffer buf = new StringBuffer();

        // Gender 1 selects one pronoun and every other value, including unknown ones, selects the
        // other.
        buf.append(me ? "距你" : (himWorkplace.getGender() == 1 ? "距他" : "距她"));
        buf.append(LocationMgr.formatDistance(distance));
        // Taxi time is appended only above 1000; e.g. distance 2500 with drivingMinutes 1500 gives
        // integer division 1500 / 60 = 25, so the line ends in 25 minutes, while distance 800
        // shows only the formatted distance.
        if (distance > 1 * 1000)
        {
            buf.append("，");
            buf.append("打车" + Math.round(drivingMinutes / 60) + "分钟");
        }

        return buf.toString();
    }

    /**
     * Exact double equality on both coordinates; it decides between two markers and one shared
     * marker, and whether padBounds gets three points or two.
     */
    final boolean isSamePlace()
    {
        return myWorkplace.getLatitude() == himWorkplace.getLatitude() &&
                myWorkplace.getLongitude() == himWorkplace.getLongitude();
    }

    RoutePlanSearch myRouteSearch;
    private RoutePlanSearch himRouteSearch;
    RouteLine myRouteLine;
    RouteLine himRouteLine;
    TextView myDistanceText;
    TextView himDistanceText;
    /**
     * Listeners are created during field initialization, which runs before onCreate, so they exist
     * when onCreate registers them with the searches.
     */
    private OnGetRoutePlanResultListener myRouteListener = new DateNavMyRouteListener(this);
    private OnGetRoutePlanResultListener himRouteListener = new DateNavHimRouteListener(this);

    private TextView placeNameText;
    private TextView placeAddressText;
    private TextView dateTimeText;
    private ImageView myAvatarView;
    private ImageView himAvatarView;

    /**
     * Gates the map refit at the end of addMarkers; it starts false.
     */
    private boolean focusDate = false;

    UserLocation myWorkplace;
    private UserLocation himWorkplace;
    PlaceInfo datePlace;

    private User sender;

    private String dateTime;

    /**
     * Reused by both avatar blocks in onCreate so the shared marker combines both bitmaps in one
     * view.
     */
    AvatarMarkerView sharedMarkerView;
    Bitmap myAvatarBitmap;
    Bitmap himAvatarBitmap;

    BitmapDescriptor myMarkerIcon;
    BitmapDescriptor himMarkerIcon;
    BitmapDescriptor sharedMarkerIcon;
    private BitmapDescriptor dateMarkerIcon;
    private BitmapDescriptor selectedPlaceIcon;
    private Marker myMarker;
    private Marker himMarker;
    private Marker sharedMarker;
    private Marker dateMarker;

    // 路径规划
    OverlayManager routeOverlayManager = null;
    boolean routeVisible = true;


    /**
     * MapView needs the activity's destroy, pause and resume forwarded to it; the three overrides
     * below do that after the superclass call.
     */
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
     * Looks up the views, wires the click listeners, locks the map to flat, unrotated gestures and
     * centers it on the last known location.
     */
    private void initViews() {
        locateButton = (ImageView) findViewById(R.id.mylocation_button);
        mapView = (MapView) findViewById(R.id.mapView);

        baiduMap = mapView.getMap();

        navigateButton = (TextView) findViewById(R.id.navigate_button);

        // 确认按钮
        submitButton = (TextView)findViewById(R.id.nav_submit);
        submitButton.setOnClickListener(new DateNavSubmitClickListener(this));

        // 我在哪里
        locateButton.setOnClickListener(new DateNavLocateClickListener(this));
        navigateButton.setOnClickListener(new DateNavNavigateClickListener(this));

        placeNameText = (TextView) findViewById(R.id.place_name);
        placeAddressText = (TextView) findViewById(R.id.nav_place_address);

        myDistanceText = (TextView) findViewById(R.id.mypos);
        himDistanceText = (TextView) findViewById(R.id.theirpos);
        dateTimeText = (TextView) findViewById(R.id.date_time);

        myAvatarView = (ImageView) findViewById(R.id.avatar_me);
        himAvatarView = (ImageView) findViewById(R.id.avatar_him);

        uiSettings = baiduMap.getUiSettings();
        uiSettings.setOverlookingGesturesEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        // Removes the MapView's child at index 1; which control that is depends on the SDK's own
        // child order.
        mapView.removeViewAt(1);

        // Initial center comes from LocationMgr's last location, which must already be non-null
        // when this screen opens.
        MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(
                new LatLng(LocationMgr.getInstance().getLastLocation().latitude,
                        LocationMgr.getInstance().getLastLocation().longitude));
        baiduMap.animateMapStatus(update);

        LoadingDialog.show(DateNavigationActivity.this, "加载中..");
        // The loaded callback gets this activity; the dialog shown just above stays up until
        // something dismisses it.
        baiduMap.setOnMapLoadedCallback(new DateNavMapLoadedCallback(this));
    }

    /**
     * Fills the static header: both avatars at size 200, the place name and address, and the date
     * line.
     */
    private void bindData ()
    {
        DataManager.ImageLoader.displayImage(myAvatarView, myWorkplace.getAvatar(),200);
        DataManager.ImageLoader.displayImage(himAvatarView, himWorkplace.getAvatar(),200);

        placeNameText.setText(datePlace.getName());
        placeAddressText.setText(datePlace.getAddress());

        Log.d("_test", "setData " + dateTime);
        // Calendar.MONTH is zero-based, hence the +1: a parsed date of 5 March gives MONTH 2 and
        // the text starts 3月5日; if parsing returns null the date text keeps its layout value.
        Calendar c = DateTimeUtils.parseCalendar(dateTime);
        if (c != null)
            dateTimeText.setText((c.get(Calendar.MONTH) + 1) + "月" + c.get(Calendar.DAY_OF_MONTH) + "日（"
                    + DateTextUtils.getWeekDay(c) + "）" + DateTextUtils.getTimeText(c));
    }

    /**
     * Widens the set of points so the markers are not drawn on the map edge: the first and last
     * entries in each sort order are pushed 0.02 degrees outward.
     */
    private List padBounds (LatLng... points)
    {
        // Arrays.asList is a fixed-size view over the varargs array, so entries can be replaced
        // with set but never added or removed, and the caller's array is rewritten.
        List positions = Arrays.asList(points);
        // 南北放大
        Collections.sort(positions, new DateNavLatitudeComparator(this));
        // Example: latitudes 30.00, 30.05 and 30.10 in that sorted order become 29.98, 30.05 and
        // 30.12.
        positions.set(0,
                new LatLng(((LatLng)positions.get(0)).latitude - 0.02,
                        ((LatLng)positions.get(0)).longitude));
        LatLng pos2 = new LatLng(
                ((LatLng)positions.get(positions.size() - 1)).latitude + 0.02,
                ((LatLng)positions.get(positions.size() - 1)).longitude);
        positions.set(positions.size() - 1, pos2);

        // 左右移动
        Collections.sort(positions, new DateNavLongitudeComparator(this));
        positions.set(0,
                new LatLng(((LatLng)positions.get(0)).latitude,
                        ((LatLng)positions.get(0)).longitude - 0.02));
        pos2 = new LatLng(
                ((LatLng)positions.get(positions.size() - 1)).latitude,
                ((LatLng)positions.get(positions.size() - 1)).longitude + 0.02);
        positions.set(positions.size() - 1, pos2);

        // The returned order is the longitude sort order, not the argument order; callers include
        // every entry, so the order does not matter to them.
        return positions;
    }

    /**
     * Animates the camera to the padded bounds of both workplaces and the place, or of one
     * workplace and the place when they coincide.
     */
    private void fitMapToPlaces(PlaceInfo dateplace)
    {
        if (!isSamePlace())
        {
            List positions = padBounds(
                    new LatLng(myWorkplace.getLatitude(), myWorkplace.getLongitude()),
                    new LatLng(himWorkplace.getLatitude(), himWorkplace.getLongitude()),
                    new LatLng(dateplace.getLatitude(), dateplace.getLongitude()));

            // The bounds read exactly three entries, matching the three points passed to padBounds
            // above.
            MapStatusUpdate update = MapStatusUpdateFactory.newLatLngBounds(
                    new LatLngBounds.Builder()
                            .include((LatLng) positions.get(0))
                            .include((LatLng)positions.get(1))
                            .include((LatLng)positions.get(2))
                            .build());
            // 300 is the animation duration passed to the map.
            baiduMap.animateMapStatus(update, 300);
        } else {
            // Only myWorkplace is used because it equals himWorkplace in this branch.
            List positions = padBounds(
                    new LatLng(myWorkplace.getLatitude(), myWorkplace.getLongitude()),
                    new LatLng(dateplace.getLatitude(), dateplace.getLongitude()));

            MapStatusUpdate update = MapStatusUpdateFactory.newLatLngBounds(
                    new LatLngBounds.Builder()
                            .include((LatLng) positions.get(0))
                            .include((LatLng)positions.get(1))
                            .build());
            baiduMap.animateMapStatus(update, 300);
        }
    }

    /**
     * May be called more than once from the avatar paths; every call redraws from scratch.
     */
    final void addMarkers()
    {
        if (baiduMap != null){
            // Clearing first removes earlier markers and overlays so a repeated call does not
            // stack duplicates.
            baiduMap.clear();

            List<MarkerOptions> options = new ArrayList<MarkerOptions>();

            if (!isSamePlace())
            {
                // 当前用户，给用户点一个记号
                LatLng pos = new LatLng(myWorkplace.getLatitude(), myWorkplace.getLongitude());
                MarkerOptions option = new MarkerOptions().position(pos).icon(myMarkerIcon).zIndex(2);
                options.add(option);

                pos = new LatLng(himWorkplace.getLatitude(), himWorkplace.getLongitude());
                option = new MarkerOptions().position(pos).icon(himMarkerIcon).zIndex(2);
                options.add(option);

                // The two avatar options are the last two in the list, so indices size - 2 and
                // size - 1 give my marker then his.
                myMarker = (Marker)baiduMap.addOverlay(options.get(options.size() - 2));
                himMarker = (Marker)baiduMap.addOverlay(options.get(options.size() - 1));

            } else {
                // One marker at myWorkplace stands for both sides, since both workplaces share the
                // same coordinates here.
                LatLng pos = new LatLng(myWorkplace.getLatitude(), myWorkplace.getLongitude());
                MarkerOptions option = new MarkerOptions().position(pos).icon(sharedMarkerIcon).zIndex(2);
                sharedMarker = (Marker)baiduMap.addOverlay(option);
            }

            // 约会点
            LatLng pos = new LatLng(datePlace.getLatitude(), datePlace.getLongitude());
            MarkerOptions option = new MarkerOptions().position(pos).icon(selectedPlaceIcon).zIndex(2);
            // The place goes into the marker's extra info under "place" so the marker click
            // listener can read it back.
            Bundle bundle = new Bundle();
            bundle.putSerializable("place", datePlace);
            option.extraInfo(bundle);
            options.add(option);

            dateMarker = (Marker)baiduMap.addOverlay(options.get(options.size() - 1));

            if (focusDate)
                fitMapToPlaces(datePlace);

            baiduMap.setOnMarkerClickListener(new DateNavMarkerClickListener(this));

            PlanNode myPos = PlanNode.withLocation(new LatLng(myWorkplace.getLatitude(), myWorkplace.getLongitude()));
            PlanNode himPos = PlanNode.withLocation(new LatLng(himWorkplace.getLatitude(), himWorkplace.getLongitude()));
            PlanNode selectedPos = PlanNode.withLocation(new LatLng(datePlace.getLatitude(), datePlace.getLongitude()));

            // Both searches are asynchronous and report to the listeners set in onCreate; in the
            // shared-place case both start from the same point.
            himRouteSearch.drivingSearch(new DrivingRoutePlanOption().from(himPos).to(selectedPos));

            myRouteSearch.drivingSearch(new DrivingRoutePlanOption().from(myPos).to(selectedPos));
        }

    }


}
