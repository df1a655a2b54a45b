package com.jalrovan.mumu.ui.personalcenter.myset;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jalrovan.mumu.DataScreens;
import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.CommonWebActivity;
import com.jalrovan.mumu.module.config.ServerConfig;
import com.jalrovan.mumu.stub.HostApp;
import com.jalrovan.mumu.ui.chat.other.FeedbackSuggestAct;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The older about screen: feedback, and the two web pages on the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class AboutActTest {

    @After
    public void close() {
        DataScreens.closeAll();
    }

    private Intent opened() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void itsRowsOpenFeedbackAndTheQuestionAndContactPages() throws Exception {
        DataScreens.login("关于", 1);
        AboutAct about = DataScreens.open(AboutAct.class, new Intent());
        about.findViewById(R.id.set_feedback).performClick();
        assertEquals(FeedbackSuggestAct.class.getName(), opened().getComponent().getClassName());
        about.findViewById(R.id.set_common_question).performClick();
        Intent page = opened();
        assertEquals(CommonWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(ServerConfig.serviceUrl + "commonProblem", page.getStringExtra("url"));
        about.findViewById(R.id.set_contact_us).performClick();
        assertEquals(ServerConfig.serviceUrl + "contactUs", opened().getStringExtra("url"));
    }
}
