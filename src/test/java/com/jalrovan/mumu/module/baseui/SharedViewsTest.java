package com.jalrovan.mumu.module.baseui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.stub.HostApp;
import com.jalrovan.mumu.third.age.AgePicker;
import com.jalrovan.mumu.third.picker.ScrollerNumberPicker;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** The shared list, picker and loading views with their layouts: pulling refreshes, dragging a wheel picks, the loading dialog shows. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = HostApp.class)
public class SharedViewsTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void pullingTheListDownPastItsHeaderRefreshesIt() throws Exception {
        CustomStatusListView status = new CustomStatusListView(activity);
        activity.setContentView(status);
        ExListView list = status.getListView();
        list.setAdapter(new BaseListAdapter(activity, new ArrayList(Arrays.asList("小雨", "阿杰", "木木"))) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = new TextView(getContext());
                row.setPadding(24, 24, 24, 24);
                row.setText((String) getItem(position));
                return row;
            }
        });
        final int[] refreshes = {0};
        list.setPullListener(new PullListener() {
            public void onRefresh() { refreshes[0]++; }
            public void onLoadMore() { }
        });
        status.showContent();
        ShadowLooper.idleMainLooper();

        drag(list, 10, 10, 30);
        assertEquals("a short pull does not refresh", 0, refreshes[0]);
        drag(list, 10, 10, 400);
        assertEquals(1, refreshes[0]);
        ShadowLooper.idleMainLooper();
        TextView header = (TextView) list.findViewById(R.id.refresh_header_text);
        assertEquals("正在刷新…", header.getText().toString());
        save(activity, "pull_refresh_list");
    }

    @Test
    public void draggingTheMinimumAgeRebuildsTheMaximumsAboveIt() throws Exception {
        activity.setContentView(R.layout.dialog_agepick);
        ShadowLooper.idleMainLooper();
        AgePicker picker = (AgePicker) activity.findViewById(R.id.age_picker);
        ScrollerNumberPicker min = (ScrollerNumberPicker) activity.findViewById(R.id.select_age_min);
        ScrollerNumberPicker max = (ScrollerNumberPicker) activity.findViewById(R.id.select_age_max);
        assertEquals("24", picker.getMinAgeText());

        float row = min.getHeight() / 5f;
        drag(min, min.getWidth() / 2, (int) (2.5 * row), (int) (0.5 * row));
        ShadowLooper.idleMainLooper();

        assertEquals("26", picker.getMinAgeText());
        assertEquals("不限", picker.getMaxAgeText());
        assertEquals(100, max.getSelectedItem().getId());
        max.setDefault(1);
        assertEquals("27", picker.getMaxAgeText());
        assertTrue(max.getListSize() == 60 - 27 + 1);
        save(activity, "age_picker");
    }

    @Test
    public void theLoadingDialogShowsItsMessageUntilDismissed() throws Exception {
        CustomDialog dialog = LoadingDialog.show(activity, "正在加载…");
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.isShowing());
        TextView message = (TextView) dialog.findViewById(R.id.txt_loading);
        assertEquals("正在加载…", message.getText().toString());
        LoadingDialog.updateMessage("正在上传…");
        assertEquals("正在上传…", message.getText().toString());
        save((View) message.getParent(), "loading_dialog");
        LoadingDialog.dismiss();
        ShadowLooper.idleMainLooper();
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void theLayoutScrollsWithTheListBehindItsSiblingGroups() {
        CustomLinearLayout layout = new CustomLinearLayout(activity, null);
        layout.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < 3; i++) {
            layout.addView(new LinearLayout(activity));
        }
        String[] rows = new String[40];
        Arrays.fill(rows, "木木");
        ExListView list = new ExListView(activity);
        list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, rows));
        LinearLayout inner = new LinearLayout(activity);
        inner.addView(list);
        FrameLayout frame = new FrameLayout(activity);
        frame.addView(inner);
        layout.addView(frame);
        activity.setContentView(layout);
        ShadowLooper.idleMainLooper();

        assertTrue("the list has more rows below", list.canScrollVertically(1));
        assertTrue(layout.canScrollVertically(1));
    }

    @Test
    public void theRollViewAddsItsAdaptersViewsInTurn() {
        RollView roll = new RollView(activity, null);
        final String[] names = {"小雨", "阿杰"};
        roll.setAdapter(new RollAdapter() {
            public View getView(int position) {
                TextView row = new TextView(activity);
                row.setText(names[position]);
                return row;
            }
            public int getCount() { return names.length; }
        });
        for (int i = 0; i < 3; i++) {
            roll.addNextView();
        }
        assertEquals(3, roll.getChildCount());
        assertEquals("阿杰", ((TextView) roll.getChildAt(1)).getText().toString());
        assertEquals("小雨", ((TextView) roll.getChildAt(2)).getText().toString());
    }

    static void drag(View view, int x, int fromY, int toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            int y = fromY + (toY - fromY) * i / 10;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y, 0));
            ShadowLooper.idleMainLooper(); // a frame: the header takes its new height
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, toY, 0));
    }

    /** Draws the whole window into a PNG in the temp folder, for a look at the screen. */
    static void save(Activity activity, String name) throws Exception {
        save(activity.getWindow().getDecorView(), name);
    }

    static void save(View decor, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(System.getProperty("java.io.tmpdir"), name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
