package com.jalrovan.mumu.ui.game.flightGame.Adapter;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PagerInDialogTest {
    public static class Page extends Fragment {
        final String text;

        public Page(String text) {
            this.text = text;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            TextView v = new TextView(container.getContext());
            v.setText(text);
            return v;
        }
    }

    @Test
    public void pagesShowInADialog() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Dialog dialog = new Dialog(activity);
        ViewPager pager = new ViewPager(activity);
        pager.setId(1234);
        dialog.setContentView(pager);
        dialog.show();
        ArrayList pages = new ArrayList();
        pages.add(new Page("a"));
        pages.add(new Page("b"));
        SelectPartnerAdapter adapter = new SelectPartnerAdapter(activity.getSupportFragmentManager(), pages);
        pager.setAdapter(adapter);
        ShadowLooper.idleMainLooper();
        pager.measure(500, 500);
        pager.layout(0, 0, 500, 500);
        assertEquals(2, pager.getChildCount());
        ArrayList next = new ArrayList();
        next.add(new Page("c"));
        adapter.setFragments(next);
        ShadowLooper.idleMainLooper();
        pager.measure(500, 500);
        pager.layout(0, 0, 500, 500);
        assertEquals(1, pager.getChildCount());
        assertEquals("c", ((TextView) pager.getChildAt(0)).getText().toString());
    }
}
