/*
 * Shows the user and another user, identified by the "uid" Intent extra, together with places
 * returned for them on a Baidu map. initViews requests the places; onResult stores both locations
 * and the place list, then builds marker icons from the two avatars, using a default image at once
 * or loading a remote one through a callback. Markers are drawn only once every needed icon
 * exists: separate start and end icons when the two locations differ, or one combined icon when
 * they are identical. selectPlace zooms to a padded box around the users and the place and hands
 * route nodes to RouteCallback with the place image load.
 */
package com.jalrovan.mumu.ui.date;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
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
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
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

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class NotifyMapActivity extends BaseActivity implements ResultListener {

    private MapView mapView = null;
    BaiduMap map;
    /**
     * Read from the "uid" extra in onCreate, 0 when absent, before initViews sends it with the
     * request.
     */
    long targetUid;
    /**
     * startIcon and endIcon are the two avatar markers used when the locations differ; onResult
     * draws only once both are set.
     */
    BitmapDescriptor startIcon;
    BitmapDescriptor endIcon;
    private ImageView backButton;
    private TextView rightButton;
    private TextView navButton;
    RouteLine routeLine = null;
    RoutePlanSearch firstRouteSearch;
    RoutePlanSearch secondRouteSearch;
    /**
     * One marker icon carrying both avatars, used when the two locations are identical.
     */
    BitmapDescriptor selfIcon;
    private BitmapDescriptor placeIcon;
    private BitmapDescriptor selectedIcon;
    Bitmap selfAvatar;
    Bitmap targetAvatar;
    Bitmap combinedAvatar;
    /**
     * Created by whichever avatar path in onResult reaches it first and reused by the other, so
     * both avatars land on one view.
     */
    AvatarMarkerView avatarOverlay;
    /**
     * meInfo and targetInfo are set together in onResult; isSameEndpoints, zoomToPlace and
     * selectPlace dereference them, so they need a successful response first.
     */
    UserLocation meInfo;
    UserLocation targetInfo;
    List places;
    private Marker startMarker;
    private Marker endMarker;
    private Marker selfMarker;
    private List placeMarkers;
    PlaceInfo selectedPlace = null;
    int pendingCount;
    boolean loading = false;

    /**
     * Each RoutePlanSearch gets its own listener, so results of the two searches are handled
     * separately.
     */
    private OnGetRoutePlanResultListener firstRouteListener = new FirstRouteListener(this);
    private OnGetRoutePlanResultListener secondRouteListener = new SecondRouteListener(this);

    /**
     * 构建一组点，使得这些点整体都覆盖地图
     */
    private List getPaddedPoints(LatLng... latlngs) {
        // Arrays.asList gives a fixed-size list, which supports the sort and set calls below.
        // After sorting with NotifyLatitudeComparator the first point moves 0.02 degrees down in
        // latitude and the last 0.02 up; the longitude pass does the same. With an ascending sort,
        // me (30.00,120.00), target (30.10,120.05) and place (30.05,120.20) become (29.98,119.98),
        // (30.12,120.05) and (30.05,120.22); a middle point in a pass is left unchanged, and the
        // list comes back in longitude order.
        List points = Arrays.asList(latlngs);

        Collections.sort(points, new NotifyLatitudeComparator(this));
        points.set(0, new LatLng(((LatLng) points.get(0)).latitude - 0.02,
                ((LatLng) points.get(0)).longitude));
        points.set(points.size() - 1, new LatLng(((LatLng) points.get(points.size() - 1)).latitude
                + 0.02, ((LatLng) points.get(points.size() - 1)).longitude));
        Collections.sort(points, new NotifyLongitudeComparator(this));
        points.set(0, new LatLng(((LatLng) points.get(0)).latitude, ((LatLng) points.get(0)).longitude
                - 0.02));
        points.set(points.size() - 1, new LatLng(((LatLng) points.get(points.size() - 1)).latitude,
                ((LatLng) points.get(points.size() - 1)).longitude + 0.02));

        return points;
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        backButton = (ImageView) findViewById(R.id.btn_back);
        backButton.setOnClickListener(new NotifyBackClickListener(this));

        navButton = (TextView) findViewById(R.id.btn_bottom);
        navButton.setOnClickListener(new NavClickListener(this));

        rightButton = (TextView) findViewById(R.id.btn_right);
        rightButton.setOnClickListener(new NotifyRightClickListener(this));

        mapView = (MapView) findViewById(R.id.bmapView);
        map = mapView.getMap();

        // Removes the MapView's child at index 1, relying on the child order the map SDK builds.
        mapView.removeViewAt(1);

        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(new LatLng(LocationMgr.getInstance().getLocation().latitude,
                LocationMgr.getInstance().getLocation().longitude));
        map.animateMapStatus(msu);
        // Closed with a delay by showPlaces once markers are drawn, or at once by onResult on
        // failure.
        LoadingDialog.show(this, "加载中..");
        map.setOnMapLoadedCallback(new NotifyMapLoadedCallback(this));
        map.setOnMarkerClickListener(new NotifyMarkerClickListener(this));
        // The response reaches onResult; targetUid has to be set already, which onCreate does
        // before calling initViews.
        DataManager.getDateManager().requestNotifyPlaces(this, targetUid);
    }

    /**
     * Renders an InfoWindowView holding the time text, text and place image into a bitmap and
     * shows it at position; taps on this window go to InfoWindowClickListener.
     */
    void showInfoWindow(LatLng position, String timeText, String text, Bitmap place) {
        InfoWindowView infoWindowView = new InfoWindowView(this, timeText, text, place);
        InfoWindow infoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(infoWindowView.getView()),
                position, -47, new InfoWindowClickListener(this));

        map.showInfoWindow(infoWindow);
    }

    // 选择了地点
    void selectPlace(PlaceInfo place) {
        // A null place is ignored. Otherwise the place is recorded, the camera zooms, any open
        // info window is hidden, and PlanNodes from meInfo to the place go with the image load to
        // RouteCallback; this method starts no route search itself and needs meInfo from a
        // successful onResult.
        if (place != null) {
            selectedPlace = place;
            zoomToPlace(place);

            PlanNode meNode = PlanNode.withLocation(new LatLng(meInfo.getLatitude(), meInfo.getLongitude()));
            PlanNode placeNode = PlanNode.withLocation(new LatLng(place.getLatitude(), place.getLongitude()));

            map.hideInfoWindow();
            DataManager.ImageLoader.loadImage(selectedPlace.getImageUrl(), 200, null, new RouteCallback(this, meNode,
                    placeNode));
        }
    }

    /**
     * 根据边界显示
     */
    private void zoomToFit(List points) {
        // Includes every point unpadded and animates the camera to their bounds over 300 ms.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();

        for (int i = 0; i < points.size(); i++) {
            builder.include((LatLng) points.get(i));
        }
        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngBounds(builder.build());

        map.animateMapStatus(msu, 300);
    }

    /**
     * 标记当前位置和对方位置
     */
    void showPlaces(Response result) {
        // The self position comes from the response, while the target position comes from
        // targetInfo and the places from the places field, all set by onResult. Different
        // locations give two avatar markers at z 0; identical ones give a single combined marker
        // at z 2. Each place marker keeps its PlaceInfo in a Bundle under "place" so it can be
        // recovered from the Marker's extra info. With a null map nothing is drawn and the dialog
        // stays open.
        if (map != null) {
            // 初始化或重置底图，各种图片也需要重新添加
            PlaceListResult listResult = (PlaceListResult) result.getData();
            List points = new LinkedList();
            map.clear();

            if (!isSameEndpoints()) {
                // 地点不同, 绘制2个图片
                LatLng mePosition = new LatLng(listResult.getSelf().getLatitude(), listResult.getSelf().getLongitude());
                LatLng targetPosition = new LatLng(targetInfo.getLatitude(), targetInfo.getLongitude());
                MarkerOptions mark1 = new MarkerOptions().position(mePosition)
                        .icon(startIcon)
                        .zIndex(0);

                points.add(mePosition);

                MarkerOptions mark2 = new MarkerOptions().position(targetPosition)
                        .icon(endIcon)
                        .zIndex(0);

                points.add(targetPosition);
                startMarker = (Marker) map.addOverlay(mark1);
                endMarker = (Marker) map.addOverlay(mark2);
            } else {
                // 地点相同，画一个图片
                LatLng mePosition = new LatLng(listResult.getSelf().getLatitude(), listResult.getSelf().getLongitude());
                MarkerOptions ooMark = new MarkerOptions().position(mePosition)
                        .icon(selfIcon)
                        .zIndex(2);

                selfMarker = (Marker) map.addOverlay(ooMark);
                points.add(mePosition);
            }

            for (int i = 0; i < places.size(); i++) {
                PlaceInfo place = (PlaceInfo) places.get(i);
                LatLng position = new LatLng(place.getLatitude(), place.getLongitude());

                points.add(position);
                MarkerOptions oo;

                oo = new MarkerOptions().position(position).icon(placeIcon).zIndex(2);
                Bundle bundle = new Bundle();
                bundle.putSerializable("place", place);

                oo.extraInfo(bundle);
                placeMarkers.add((Marker) map.addOverlay(oo));
            }
            // All user and place positions are fitted, so both users and every place are in view.
            zoomToFit(points);
            // 延时关闭进度框
            LoadingDialog.dismiss(500);
        }
    }

    /**
     * 显示地点在坐标
     */
    private void zoomToPlace(PlaceInfo place) {
        // With different locations the padded box covers me, target and place; with identical ones
        // only me and place, since the target would add nothing. Every returned point is included,
        // so the order left by sorting does not matter.
        List points;
        MapStatusUpdate msu;

        if (!isSameEndpoints()) {
            points = getPaddedPoints(new LatLng(meInfo.getLatitude(), meInfo.getLongitude()),
                    new LatLng(targetInfo.getLatitude(), targetInfo.getLongitude()),
                    new LatLng(place.getLatitude(), place.getLongitude()));
            msu = MapStatusUpdateFactory.newLatLngBounds(new LatLngBounds.Builder()
                    .include((LatLng) points.get(0)).include((LatLng) points.get(1))
                    .include((LatLng) points.get(2)).build());
        } else {
            points = getPaddedPoints(new LatLng(meInfo.getLatitude(), meInfo.getLongitude()),
                    new LatLng(place.getLatitude(), place.getLongitude()));
            msu = MapStatusUpdateFactory.newLatLngBounds(new LatLngBounds.Builder()
                    .include((LatLng) points.get(0)).include((LatLng) points.get(1)).build());
        }
        map.animateMapStatus(msu, 300);
    }

    /**
     * Any duration below 120 returns the "very close, no taxi needed" text. Otherwise the minute
     * count is duration / 60 in integer division, already truncated before Math.round sees it, so
     * 179 gives 2 and 180 gives 3.
     */
    final String getTaxiHint(int duration) {
        return duration < 60 * 2 ? "很近，不需要打车" : "打车" + Math.round(duration / 60) + "分钟";
    }

    /**
     * Compares both coordinates with exact double equality, so locations that differ by any amount
     * count as different. It needs meInfo and targetInfo, so it only works after onResult has
     * stored them.
     */
    final boolean isSameEndpoints() {
        return meInfo.getLatitude() == targetInfo.getLatitude()
                && meInfo.getLongitude() == targetInfo.getLongitude();
    }

    /**
     * The self and target avatar paths synchronise through fields: each builds its own icon and
     * draws only if the other's icon or bitmap already exists, so whichever finishes last calls
     * showPlaces. With both avatars default and different locations, the self path sets startIcon,
     * finds endIcon null and waits; the target path then sets endIcon, sees startIcon and draws.
     * Remote avatars go to SelfAvatarCallback and TargetAvatarCallback along with the response.
     */
    @Override
    public void onResult(Response result) {
        if (result.isOk()) {
            PlaceListResult listResult = (PlaceListResult) result.getData();
            meInfo = listResult.getSelf();
            targetInfo = listResult.getTarget();
            places = listResult.getPlaces();

            // Whether the self avatar uses the default image depends on the logged-in user's icon
            // URL from DataManager, while a remote load fetches the avatar URL of the response's
            // self record.
            String iconUrl = DataManager.getUserManager().getUser().getIcon();

            if (TextUtils.isEmpty(iconUrl)) {
                selfAvatar = BitmapFactory.decodeResource(getResources(), R.drawable.default_50);
                if (!isSameEndpoints()) {
                    // 地址不同
                    AvatarMarkerView amv = new AvatarMarkerView(this);

                    amv.setAvatar(selfAvatar);
                    new BitmapDescriptorFactory();
                    startIcon = BitmapDescriptorFactory.fromView(amv.getView());
                    if (endIcon != null) {
                        showPlaces(result);
                    }
                } else {
                    // 地址相同
                    if (avatarOverlay == null) {
                        avatarOverlay = new AvatarMarkerView(this);
                    }
                    // The combined icon needs both bitmaps, so while targetAvatar is still missing
                    // this path only prepares avatarOverlay and leaves drawing to the target path.
                    if (targetAvatar != null) {
                        // 只有加载完自己和对方的图片才能继续
                        avatarOverlay.setAvatars(selfAvatar, targetAvatar);
                        new BitmapDescriptorFactory();
                        selfIcon = BitmapDescriptorFactory.fromView(avatarOverlay.getView());
                        showPlaces(result);
                    }
                }
            } else {
                DataManager.ImageLoader.loadImage(listResult.getSelf().getAvatarUrl(), 200, null,
                        new SelfAvatarCallback(this, result));
            }
            if (TextUtils.isEmpty(listResult.getTarget().getAvatarUrl())) {
                targetAvatar = BitmapFactory.decodeResource(getResources(), R.drawable.default_50);
                if (!isSameEndpoints()) {
                    // 地址不同
                    AvatarMarkerView amv = new AvatarMarkerView(this);

                    amv.setAvatar(targetAvatar);
                    new BitmapDescriptorFactory();
                    endIcon = BitmapDescriptorFactory.fromView(amv.getView());
                    if (startIcon != null) {
                        showPlaces(result);
                    }
                } else {
                    // 地址相同
                    if (avatarOverlay == null) {
                        avatarOverlay = new AvatarMarkerView(this);
                    }
                    // Mirrors the self branch: with selfAvatar already set, both bitmaps exist and
                    // the combined icon can be built and drawn.
                    if (selfAvatar != null) {
                        // 只有加载完自己和对方的图片才能继续
                        avatarOverlay.setAvatars(selfAvatar, targetAvatar);
                        new BitmapDescriptorFactory();
                        selfIcon = BitmapDescriptorFactory.fromView(avatarOverlay.getView());
                        showPlaces(result);
                    }
                }
            } else {
                DataManager.ImageLoader.loadImage(listResult.getTarget().getAvatarUrl(), 200, null,
                        new TargetAvatarCallback(this, result));
            }
        } else {
            // On failure the dialog closes with no delay and nothing is drawn.
            LoadingDialog.dismiss(0);
        }
    }

    /**
     * targetUid is read before initViews because initViews sends it in the request, and
     * SDKInitializer.initialize comes before setContentView so the layout's MapView can be
     * inflated. The icons and placeMarkers are created before any response path uses them, and
     * both route searches are bound to their listeners up front.
     */
    protected void onCreate(Bundle savedInstanceState) {
        setTitleBarVisible(false);
        super.onCreate(savedInstanceState);
        targetUid = getIntent().getLongExtra("uid", 0);
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.map_view_notify);
        placeIcon = BitmapDescriptorFactory.fromResource(R.drawable.mark);
        selectedIcon = BitmapDescriptorFactory.fromResource(R.drawable.by_walk);
        placeMarkers = new LinkedList();
        // 初始化搜索模块，创建搜索实例
        firstRouteSearch = RoutePlanSearch.newInstance();
        // 设置路线规划监听者
        firstRouteSearch.setOnGetRoutePlanResultListener(firstRouteListener);
        secondRouteSearch = RoutePlanSearch.newInstance();
        secondRouteSearch.setOnGetRoutePlanResultListener(secondRouteListener);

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
