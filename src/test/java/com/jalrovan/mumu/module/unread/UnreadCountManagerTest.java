package com.jalrovan.mumu.module.unread;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.stub.HostApp;
import com.jalrovan.mumu.stub.StartApp;
import com.jalrovan.mumu.stub.Store;
import com.jalrovan.mumu.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The main screen's badges follow the server's unread counts, a child's count lighting its tab. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class UnreadCountManagerTest {

    @Test
    public void theTabBadgesFollowTheCounts() throws Exception {
        Store.Account account = StartApp.logIn();
        account.unread.put("fans", 2).put("event_awardlist", 1);
        ModuleHub.getSettingsModule().refresh();
        MainActivity main = (MainActivity) StartApp.launch();

        StartApp.await(() -> main.findViewById(R.id.center_badge).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, main.findViewById(R.id.plaza_badge).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.zone_badge).getVisibility());

        // Seen: the count drops here and on the server.
        ModuleHub.getSettingsModule().clearUnread(UnreadTabType.fans);
        assertEquals(View.GONE, main.findViewById(R.id.center_badge).getVisibility());
        StartApp.await(() -> account.unread.optInt("fans") == 0);

        account.unread.put("my_topic", 3);
        ModuleHub.getSettingsModule().refresh();
        StartApp.await(() -> main.findViewById(R.id.zone_badge).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, main.findViewById(R.id.plaza_badge).getVisibility());
    }
}
