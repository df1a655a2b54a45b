package com.jalrovan.mumu.ui.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.TextView;

import com.jalrovan.mumu.DataScreens;
import com.jalrovan.mumu.R;
import com.jalrovan.mumu.stub.HostApp;
import com.jalrovan.mumu.stub.StartApp;
import com.jalrovan.mumu.stub.Store;
import com.jalrovan.mumu.ui.login.CenterGuideActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * 增加推荐条件 (DiscoverRecActivity) on a profile kept by the stand-in, and the marking tips.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class DiscoverRecTest {

    static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @After
    public void closeScreens() {
        DataScreens.closeAll();
    }

    @Test
    public void theConditionsShowWhatIsSetPromptWhatIsNotAndTakeAnEdit() throws Exception {
        Store.Account me = DataScreens.account("找老乡", 1);
        HostApp.api.center.profile(me).fields.put("school", "浙江大学");
        DataScreens.login(me);
        DiscoverRecActivity rec = DataScreens.open(DiscoverRecActivity.class, new Intent());
        assertEquals("找到同城老乡异性", text(rec, R.id.home_text));
        assertEquals("找到同一办公楼的异性", text(rec, R.id.work_text));
        assertEquals("浙江大学", text(rec, R.id.school_text));

        rec.findViewById(R.id.change_office).performClick();
        AlertDialog edit = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(edit).getView()).setText("国贸大厦");
        edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.await(() -> "国贸大厦".equals(text(rec, R.id.work_text)));
        assertEquals("国贸大厦", HostApp.api.center.profile(me).fields.optString("workarea"));

        // The requirements go through the guide, which opens on its requirement screen.
        rec.findViewById(R.id.change_receive).performClick();
        StartApp.settle(300);
        assertTrue(StartApp.top() instanceof CenterGuideActivity);
        CenterGuideActivity guide = (CenterGuideActivity) StartApp.top();
        assertEquals("择友要求设置", text(guide, R.id.title));
        guide.findViewById(R.id.button).performClick();
        assertTrue(guide.isFinishing());
    }

    @Test
    public void theMarkingTipsCloseOnATap() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MarkDialog mark = new MarkDialog();
        mark.showPanel(host);
        StartApp.settle(100);
        mark.getView().findViewById(R.id.rl_content).performClick();
        StartApp.settle(100);
        assertFalse(mark.isAdded());

        BiaoJiDialog tip = new BiaoJiDialog();
        tip.showPanel(host);
        StartApp.settle(100);
        tip.getView().findViewById(R.id.img).performClick();
        StartApp.settle(100);
        assertFalse(tip.isAdded());
    }
}
