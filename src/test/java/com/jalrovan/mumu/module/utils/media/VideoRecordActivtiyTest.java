package com.jalrovan.mumu.module.utils.media;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.stub.HostApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The plain recording screen: its button starts recording from the camera and stops it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class VideoRecordActivtiyTest {

    @Test
    public void theButtonStartsAndStopsRecording() {
        VideoRecordActivtiy screen = Robolectric.buildActivity(VideoRecordActivtiy.class).setup().get();
        assertFalse(screen.recorder.isRecording());
        screen.findViewById(R.id.btn_camera_ok).performClick();
        assertTrue(screen.recorder.isRecording());
        screen.findViewById(R.id.btn_camera_ok).performClick();
        assertFalse(screen.recorder.isRecording());
    }
}
