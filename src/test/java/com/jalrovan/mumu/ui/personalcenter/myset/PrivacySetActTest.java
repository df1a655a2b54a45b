package com.jalrovan.mumu.ui.personalcenter.myset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jalrovan.mumu.DataScreens;
import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.stub.HostApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The privacy screen: its block row opens the people I don't like, its sleep row is kept. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class PrivacySetActTest {

    @After
    public void close() {
        DataScreens.closeAll();
    }

    @Test
    public void theBlockRowOpensTheDislikeListAndTheSleepRowIsKept() throws Exception {
        DataScreens.login("清静", 2);
        PrivacySetAct screen = DataScreens.open(PrivacySetAct.class, new Intent());
        assertEquals("隐私与防骚扰", ((TextView) screen.findViewById(R.id.tv_top_title)).getText().toString());
        ViewGroup panels = (ViewGroup) screen.findViewById(R.id.similar_list_panel_container);
        assertEquals(2, panels.getChildCount());

        ViewGroup block = (ViewGroup) panels.getChildAt(0);
        assertEquals("不喜欢的人", ((TextView) block.findViewById(R.id.message_item_title)).getText().toString());
        block.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DislikeAct.class.getName(), next.getComponent().getClassName());

        ViewGroup sleep = (ViewGroup) panels.getChildAt(1);
        assertEquals("睡眠模式", ((TextView) sleep.findViewById(R.id.message_item_title)).getText().toString());
        SeekBar bar = (SeekBar) sleep.findViewById(R.id.seek_btn);
        assertEquals(100, bar.getProgress());
        sleep.performClick();
        assertEquals(0, bar.getProgress());
        assertFalse(ModuleHub.getMessageModule().getBoolean("setting_sleep_message", true));
        sleep.performClick();
        assertTrue(ModuleHub.getMessageModule().getBoolean("setting_sleep_message", false));
    }
}
