package com.jalrovan.mumu.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.jalrovan.mumu.DataScreens;
import com.jalrovan.mumu.R;
import com.jalrovan.mumu.stub.HostApp;
import com.jalrovan.mumu.stub.StartApp;
import com.jalrovan.mumu.stub.Store;
import com.jalrovan.mumu.third.photoutils.PhotoPicker;
import com.jalrovan.mumu.ui.chat.other.FeedbackProblemsAct;
import com.jalrovan.mumu.ui.chat.other.FeedbackSuggestAct;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The message centre v2 and feedback (chat jobs 28-29) on data made on the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class MessageCentreTest {

    @After
    public void closeScreens() {
        DataScreens.closeAll();
    }

    /** Taps the row at position of the bottom list that is up. */
    static void pick(int position) throws Exception {
        Dialog d = ShadowDialog.getLatestDialog();
        ListView list = (ListView) d.findViewById(R.id.des_wlist_paging_list);
        list.performItemClick(null, position, position);
        StartApp.settle(100);
    }

    static void toast(String text) throws Exception {
        StartApp.await(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    static String picture(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f.getPath();
    }

    @Test
    public void aProblemGoesWithItsPhotosOneTakenBackAndNoTextIsRefused() throws Exception {
        Store.Account me = DataScreens.login("反馈人", 1);
        List<JSONObject> sent = HostApp.api.account.feedback;
        int before = sent.size();
        FeedbackProblemsAct act = DataScreens.open(FeedbackProblemsAct.class, new Intent());
        act.findViewById(R.id.rightbtn).performClick();
        toast("请填写反馈内容");

        GridView grid = (GridView) act.findViewById(R.id.photo_gd);
        grid.performItemClick(null, 0, 0);
        PhotoPicker.getInstance().callback.onImageSelected(picture("crash.jpg"));
        grid.performItemClick(null, 1, 1);
        PhotoPicker.getInstance().callback.onImageSelected(picture("wrong.jpg"));
        assertEquals(3, grid.getAdapter().getCount());
        grid.performItemClick(null, 1, 1);
        pick(0);
        assertEquals(2, grid.getAdapter().getCount());

        ((EditText) act.findViewById(R.id.et_feedback_content)).setText("打开相册就闪退");
        act.findViewById(R.id.rightbtn).performClick();
        StartApp.await(act::isFinishing);
        JSONObject got = sent.get(before);
        assertEquals(me.uid, got.getLong("uid"));
        assertEquals("打开相册就闪退", got.getString("info"));
        assertEquals("problem", got.getString("kind"));
        assertEquals(1, got.getJSONArray("pics").length());
        assertTrue(got.getJSONArray("pics").getString(0).startsWith(HostApp.api.url() + "files/"));
    }

    @Test
    public void aSuggestionWithoutPhotosGoesAsText() throws Exception {
        DataScreens.login("建议人", 2);
        List<JSONObject> sent = HostApp.api.account.feedback;
        int before = sent.size();
        FeedbackSuggestAct act = DataScreens.open(FeedbackSuggestAct.class, new Intent());
        ((EditText) act.findViewById(R.id.et_feedback_content)).setText("希望加夜间模式");
        act.findViewById(R.id.rightbtn).performClick();
        StartApp.await(act::isFinishing);
        toast("提交成功，感谢您的反馈");
        assertEquals("suggest", sent.get(before).getString("kind"));
        assertEquals(0, sent.get(before).getJSONArray("pics").length());
    }
}
