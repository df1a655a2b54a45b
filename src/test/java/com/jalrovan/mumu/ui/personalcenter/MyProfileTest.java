package com.jalrovan.mumu.ui.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.widget.EditText;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.config.ServerConfig;
import com.jalrovan.mumu.stub.HostApp;
import com.jalrovan.mumu.stub.StartApp;
import com.jalrovan.mumu.stub.Store;
import com.jalrovan.mumu.third.photoutils.PhotoPicker;
import com.jalrovan.mumu.ui.main.MainActivity;
import com.jalrovan.mumu.ui.personalcenter.myInfo.MyInfoActivity;
import com.jalrovan.mumu.ui.personalcenter.myInfo.MyNickNameActivity;
import com.jalrovan.mumu.ui.personalcenter.myInfo.MyTagActivity;
import com.jalrovan.mumu.ui.personalcenter.myInfo.loverequest.LoveRequestActivity;
import com.jalrovan.mumu.ui.personalcenter.myInfo.loverequest.LoveRequestInputActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

/** My profile, opened from the tab's avatar: its fields, avatar, album, dating Q&A, sharing it. */
@RunWith(RobolectricTestRunner.class)
public class MyProfileTest extends ProfileFlow {

    private Store.Account me;

    private MyInfoActivity myInfo() throws Exception {
        me = account("阿强", 1, 0);
        MainActivity main = personTab(me);
        main.findViewById(R.id.userPhoto).performClick();
        idle();
        return next(main);
    }

    /** A picture file as the gallery would hand it over. */
    private static String picture(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f.getPath();
    }

    @Test
    @Config(application = HostApp.class)
    public void aNicknameIsSavedAndAnEmptyOneRefusedAndShownOnReturn() throws Exception {
        me = account("阿强", 1, 0);
        launchedOnPersonTab(me).findViewById(R.id.userPhoto).performClick();
        MyInfoActivity info = onTop(MyInfoActivity.class);
        tap(info, "昵称");
        MyNickNameActivity nick = onTop(MyNickNameActivity.class);
        ((EditText) nick.findViewById(R.id.thoughtOfLoveEditText)).setText("");
        nick.findViewById(R.id.leftbtn).performClick();
        awaitToast("昵称不能为空");
        ((EditText) nick.findViewById(R.id.thoughtOfLoveEditText)).setText("强哥");
        nick.findViewById(R.id.leftbtn).performClick();
        waitFor(() -> "强哥".equals(me.nickname));
        awaitToast("修改成功");
        // The editor closes and my profile, back on top, shows the new name.
        assertSame(info, onTop(MyInfoActivity.class));
        StartApp.await(() -> find(info.getWindow().getDecorView(), "强哥") != null);
    }

    @Test
    public void aPresetTagIsChosenAndSaved() throws Exception {
        MyInfoActivity info = myInfo();
        tap(info, "个性标签");
        MyTagActivity tag = next(info);
        tap(tag, "我是暖男");
        assertEquals("我是暖男", ((EditText) tag.findViewById(R.id.tagText)).getText().toString());
        tag.findViewById(R.id.leftbtn).performClick();
        waitFor(() -> "我是暖男".equals(api.center.profile(me).fields.optString("tag")));
    }

    @Test
    public void aPickedPictureBecomesTheAvatarAndIsServed() throws Exception {
        MyInfoActivity info = myInfo();
        info.findViewById(R.id.ui_avatar).performClick();
        idle();
        choose("从本地相册选择");
        PhotoPicker.getInstance().callback.onImageSelected(picture("avatar.jpg"));
        waitFor(() -> me.avatar.startsWith(api.url() + "files/"));
        try (InputStream in = new URL(me.avatar).openStream()) {
            assertTrue(in.readAllBytes().length > 0);
        }
    }

    @Test
    public void albumPhotosAreAddedSetAsAvatarAndDeleted() throws Exception {
        MyInfoActivity info = myInfo();
        android.widget.GridView grid = (android.widget.GridView) info.findViewById(R.id.photoGrid);
        grid.performItemClick(null, 0, 0);
        idle();
        choose("从本地相册选择");
        PhotoPicker.getInstance().callback.onImageSelected(picture("a.jpg"), picture("b.jpg"));
        waitFor(() -> api.center.profile(me).photos.size() == 2 && grid.getAdapter().getCount() == 3);
        grid.performItemClick(null, 1, 1);
        idle();
        choose("设为头像");
        awaitToast("设置成功");
        assertEquals(api.center.profile(me).photos.get(1).optString("pic"), me.avatar);
        grid.performItemClick(null, 0, 0);
        idle();
        choose("删除");
        waitFor(() -> api.center.profile(me).photos.size() == 1);
        assertEquals(me.avatar, api.center.profile(me).photos.get(0).optString("pic"));
    }

    @Test
    public void aPrivatePhotoIsAddedApartFromTheAlbumAndDeleted() throws Exception {
        MyInfoActivity info = myInfo();
        android.widget.GridView grid = (android.widget.GridView) info.findViewById(R.id.secretphotos);
        grid.performItemClick(null, 0, 0);
        idle();
        choose("从本地相册选择");
        PhotoPicker.getInstance().callback.onImageSelected(picture("s.jpg"));
        waitFor(() -> api.center.profile(me).secretPhotos.size() == 1 && grid.getAdapter().getCount() == 2);
        assertTrue(api.center.profile(me).photos.isEmpty());
        grid.performItemClick(null, 0, 0);
        idle();
        choose("删除");
        waitFor(() -> api.center.profile(me).secretPhotos.isEmpty());
        awaitToast("删除成功");
    }

    @Test
    public void aDatingAnswerIsSavedAndAnEmptyOneAskedFor() throws Exception {
        MyInfoActivity info = myInfo();
        tap(info, "择友问答");
        waitFor(() -> org.robolectric.Shadows.shadowOf(info).peekNextStartedActivity() != null);
        LoveRequestActivity questions = next(info);
        tap(questions, "1、你理想中的另一半是什么样的？");
        LoveRequestInputActivity input = next(questions);
        input.findViewById(R.id.leftbtn).performClick();
        assertNotNull(shown(input.getWindow().getDecorView(), "填写择友问答能提升您的诚信度哦"));
        ((EditText) input.findViewById(R.id.user_answer_input)).setText("善良就好");
        input.findViewById(R.id.leftbtn).performClick();
        waitFor(() -> "善良就好".equals(api.center.profile(me).answers.get(1)));
        assertEquals(1, post(me, "getMyInfo", new JSONObject()).getJSONObject("res").optInt("answercount"));
        // An edit the server never gets is said so and not kept: the saved answer comes back.
        ServerConfig.serviceUrl = "http://127.0.0.1:1/";
        tap(questions, "1、你理想中的另一半是什么样的？");
        LoveRequestInputActivity again = next(questions);
        ((EditText) again.findViewById(R.id.user_answer_input)).setText("温柔");
        again.findViewById(R.id.leftbtn).performClick();
        awaitToast("网络错误");
        tap(questions, "1、你理想中的另一半是什么样的？");
        LoveRequestInputActivity reopened = next(questions);
        assertEquals("善良就好", ((EditText) reopened.findViewById(R.id.user_answer_input)).getText().toString());
    }

    @Test
    public void sharingMyProfileWithoutAnAvatarReachesWeChat() throws Exception {
        MyInfoActivity info = myInfo();
        info.findViewById(R.id.rightbtn_view).performClick();
        idle();
        android.widget.AdapterView<?> targets = (android.widget.AdapterView<?>) inDialog("把你的慕慕主页分享给好友们").getRootView().findViewById(R.id.bottom_menu_item_gv);
        targets.performItemClick(null, 1, 1); // 微信好友
        waitFor(() -> org.robolectric.Shadows.shadowOf(info).peekNextStartedActivity() != null);
        assertTrue(next(info) instanceof com.jalrovan.mumu.wxapi.WXEntryActivity);
        awaitToast("分享已取消");
    }
}
