package com.jalrovan.mumu.ui.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.config.ServerConfig;
import com.jalrovan.mumu.stub.Store;
import com.jalrovan.mumu.third.photoutils.PhotoPicker;
import com.jalrovan.mumu.ui.main.MainActivity;
import com.jalrovan.mumu.ui.personalcenter.authenticate.video.VideoAuthenticateAct;
import com.jalrovan.mumu.ui.personalcenter.authenticate.video.VideoImageAct;
import com.jalrovan.mumu.ui.personalcenter.authenticate.video.VideoRecordAct;
import com.jalrovan.mumu.ui.personalcenter.myInfo.integritylevel.IntegrityLevelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

/** Video certification on Robolectric's camera: a 7-second clip, a comparison photo, then given up. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoCertifyTest extends ProfileFlow {

    private static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    private VideoAuthenticateAct videoScreen(Store.Account me) throws Exception {
        MainActivity main = personTab(me);
        tap(main, "诚信星级");
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        IntegrityLevelActivity stars = next(main);
        tap(stars, "通过视频认证");
        return next(stars);
    }

    /** The record screen with a front camera, from 开始视频认证. */
    private VideoRecordAct recordScreen(Store.Account me) throws Exception {
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        VideoAuthenticateAct video = videoScreen(me);
        tap(video, "开始视频认证");
        return next(video);
    }

    /** A seven-second clip recorded there; the photo screen it ends on. */
    private VideoImageAct clip(VideoRecordAct record) throws Exception {
        SurfaceView preview = (SurfaceView) record.findViewById(R.id.video_preview);
        SurfaceHolder holder = preview.getHolder();
        for (SurfaceHolder.Callback cb : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            cb.surfaceCreated(holder);
            cb.surfaceChanged(holder, 0, 480, 640);
        }
        Camera camera = (Camera) field(field(record, "recorder"), "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        record.findViewById(R.id.record_btn).performClick();
        // Preview frames as the camera sends them, many a second, until the seven-second clip ends;
        // the recorder keeps one a second by the wall clock and uploads frames 1, 3 and 5.
        for (long end = System.currentTimeMillis() + 30000; !record.isFinishing() && System.currentTimeMillis() < end; ) {
            shadowOf(camera).invokePreviewCallback(frame);
            Thread.sleep(20);
        }
        assertTrue(record.isFinishing());
        return next(record);
    }

    /** A comparison photo picked from the gallery and uploaded. */
    private void uploadPhoto(VideoImageAct image) throws Exception {
        image.findViewById(R.id.center_button).performClick();
        idle();
        choose("从本地相册选择");
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        PhotoPicker.getInstance().callback.onImageSelected(photo.getPath());
        image.findViewById(R.id.center_button).performClick();
    }

    @Test
    public void aRecordedClipAndAPhotoAreSubmittedForReview() throws Exception {
        Store.Account me = account("阿强", 1, 0);
        VideoImageAct image = clip(recordScreen(me));
        waitFor(() -> VideoImageAct.uploadResults.size() == 3 && !VideoImageAct.uploadResults.containsValue(""));
        uploadPhoto(image);
        waitFor(() -> inDialog("审核将在24小时内通过") != null);
        assertTrue(api.center.profile(me).videoDone);
        assertEquals(3, api.center.profile(me).videoUrls.split(",").length);
        assertEquals(0, api.center.profile(me).videoStatus);
    }

    @Test
    public void aPhotoAfterAClipWhoseFramesFailedShowsItsErrorWithNoWaitLeftOpen() throws Exception {
        VideoRecordAct record = recordScreen(account("阿强", 1, 0));
        // The frames go up while the server is out of reach, so the submit refuses to send.
        ServerConfig.serviceUrl = "http://127.0.0.1:1/";
        VideoImageAct image = clip(record);
        waitFor(() -> VideoImageAct.uploadResults.size() == 3);
        idle();
        ServerConfig.serviceUrl = api.url();
        uploadPhoto(image);
        waitFor(() -> inDialog("图片上传失败！！！") != null);
        assertNull(inDialog("正在提交"));
    }

    @Test
    public void theCameraSwitchedToPreviewsAtASizeItSupports() throws Exception {
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        ShadowCamera.addCameraInfo(1, new Camera.CameraInfo());
        Camera back = Camera.open(1);
        shadowOf(back.getParameters()).initSupportedPreviewSizes();
        shadowOf(back.getParameters()).addSupportedPreviewSize(1280, 720);
        back.release();
        VideoAuthenticateAct video = videoScreen(account("阿强", 1, 0));
        tap(video, "开始视频认证");
        VideoRecordAct record = next(video);
        SurfaceView preview = (SurfaceView) record.findViewById(R.id.video_preview);
        for (SurfaceHolder.Callback cb : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            cb.surfaceCreated(preview.getHolder());
        }
        record.findViewById(R.id.switch_camera_btn).performClick();
        Camera.Parameters shown = ((Camera) field(field(record, "recorder"), "camera")).getParameters();
        assertTrue(shown.getSupportedPreviewSizes().contains(shown.getPreviewSize()));
    }

    @Test
    public void givingUpTheVideoCertificationWithdrawsWhatItUnlocked() throws Exception {
        Store.Account me = account("阿强", 1, 0);
        api.center.profile(me).videoDone = true;
        api.center.profile(me).videoImg = "http://127.0.0.1/face.jpg";
        api.center.reviewVideo(me, true);
        assertTrue(me.privileges.has("pri_private_photos"));
        VideoAuthenticateAct video = videoScreen(me);
        video.findViewById(R.id.leftbtn).performClick();
        idle();
        inDialog("确认").performClick();
        waitFor(() -> inDialog("已收回所有特权") != null);
        assertFalse(api.center.profile(me).videoDone);
        assertFalse(me.privileges.has("pri_private_photos"));
    }
}
