package com.jalrovan.mumu.ui.linkpage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.stub.HostApp;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The link page's text demo: the lines play a second after it opens, then it offers a replay. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class SampleActivityTest {

    @Test
    public void theTextPlaysAndCanBePlayedAgain() {
        SampleActivity page = Robolectric.buildActivity(SampleActivity.class).setup().get();
        View replay = page.findViewById(R.id.btn_reset);
        assertEquals(View.INVISIBLE, replay.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        assertEquals(View.VISIBLE, replay.getVisibility());
        replay.performClick();
        assertEquals(View.INVISIBLE, replay.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(View.VISIBLE, replay.getVisibility());
    }
}
