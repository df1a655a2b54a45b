package com.jalrovan.mumu.ui.login;

import static com.jalrovan.mumu.ui.login.AccountFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.TextView;

import com.jalrovan.mumu.DataScreens;
import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.stub.HostApp;
import com.jalrovan.mumu.stub.Store;
import com.jalrovan.mumu.ui.login.guide.StepGuideManager;
import com.jalrovan.mumu.ui.login.guide.GuideStep;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** The profile guide (gender, age, single or not, job) as a newly signed-up user walks it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class ProfileGuideTest {
    private Store.Account me;

    @After
    public void close() {
        DataScreens.closeAll();
    }

    private Activity startGuide(String nickname) throws Exception {
        me = DataScreens.login(nickname, 1);
        StepGuideManager.getInstance().setStep(GuideStep.register).start(Robolectric.buildActivity(Activity.class).setup().get());
        Activity center = next();
        tap(center, "开始引导");
        Activity gender = next();
        tap(gender, "女");
        return next();
    }

    @Test
    public void theGuideSavesGenderAgeAndJobAndEndsOnTheMainScreen() throws Exception {
        Activity age = startGuide("引导");
        assertEquals("为您推荐年龄相仿的异性", ((TextView) age.findViewById(R.id.custom_text)).getText().toString());
        tap(age, "20岁");
        Activity single = next();
        tap(single, "是单身");
        Activity job = next();
        assertEquals("您从事什么行业", ((TextView) job.findViewById(R.id.title)).getText().toString());
        tap(job, "医疗");
        tap(job, "医生");
        Activity main = nextWhenStarted();
        assertEquals(UserNewNavAct.class, main.getClass());
        assertFalse(StepGuideManager.getInstance().isGuiding());
        assertEquals(2, me.sex);
        assertEquals(20, me.age);
        assertEquals("医生", HostApp.api.center.profile(me).fields.getString("job"));
    }

    @Test
    public void aUserWhoIsNotSingleIsToldSoAndLoggedOut() throws Exception {
        Activity age = startGuide("非单身");
        tap(age, "18岁");
        Activity single = next();
        tap(single, "不是单身");
        Activity refused = next();
        assertEquals("秋千态度", ((TextView) refused.findViewById(R.id.title)).getText().toString());
        tap(refused, "退出APP");
        assertFalse(App.loggedIn);
        assertFalse(HostApp.api.center.profile(me).fields.has("job"));
    }
}
