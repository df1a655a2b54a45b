package com.jalrovan.mumu.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.event.EventListener;
import com.jalrovan.mumu.bean.event.EventType;
import com.jalrovan.mumu.bean.event.ValueHolder;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.chat.message.ChatMessage;
import com.jalrovan.mumu.module.command.MessageNotifier;
import com.jalrovan.mumu.module.command.data.CmdData;
import com.jalrovan.mumu.module.push.PushHelper;
import com.jalrovan.mumu.module.unread.UnreadTabType;
import com.jalrovan.mumu.ui.chat.ChatFragment;
import com.jalrovan.mumu.ui.discover.DiscoverFragment;
import com.jalrovan.mumu.ui.personalcenter.main.CenterFragment;
import com.jalrovan.mumu.ui.plaza.PlazaFragment;
import com.jalrovan.mumu.ui.zone.ZoneFragment;

/**
 * 主界面: the five tabs in the footer's order (the "tag" extra: 1 discover, 2 message, 3 zone,
 * 4 square, 5 person), each fragment made once and switched by hide/show; the footer's badges;
 * the commands queued while the app was not running; the "clear_all" extra's screen.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener, EventListener {

    public static final int TAB_DISCOVER = 1;
    public static final int TAB_MESSAGE = 2;
    public static final int TAB_ZONE = 3;
    public static final int TAB_SQUARE = 4;
    public static final int TAB_PERSON = 5;

    private static final int[] TAB_IDS = {R.id.discover, R.id.message, R.id.zone, R.id.square, R.id.person};

    private final Fragment[] fragments = new Fragment[TAB_IDS.length];
    private int currentTab = 0;
    private TextView messageNum;
    private View zoneBadge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setShowTitleBar(false);
        super.onCreate(savedInstanceState);
        if (openClearAll(getIntent())) return;
        setContentView(R.layout.activity_main);

        for (int id : TAB_IDS) {
            findViewById(id).setOnClickListener(this);
        }
        messageNum = (TextView) findViewById(R.id.message_num);
        zoneBadge = findViewById(R.id.zone_badge);
        ModuleHub.getSettingsModule().bindBadge(UnreadTabType.plaza, findViewById(R.id.plaza_badge));
        ModuleHub.getSettingsModule().bindBadge(UnreadTabType.center, findViewById(R.id.center_badge));
        ModuleHub.getSettingsModule().bindBadge(UnreadTabType.zone, zoneBadge);
        registerEvent(EventType.User_List_Msg_Change, this);
        registerEvent(EventType.MT_Zone_New_Notify, this);
        registerEvent(EventType.MT_CMD_Notify, this);

        if (savedInstanceState != null) {
            // The tabs the system restored are taken up again by their tags, hidden, so none is
            // added a second time over its restored copy.
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            for (int tab = TAB_DISCOVER; tab <= TAB_PERSON; tab++) {
                fragments[tab - 1] = getSupportFragmentManager().findFragmentByTag(String.valueOf(tab));
                if (fragments[tab - 1] != null) ft.hide(fragments[tab - 1]);
            }
            ft.commitAllowingStateLoss();
        }
        selectTab(getIntent().getIntExtra("tag", TAB_DISCOVER));
        showMessageCount();
        MessageNotifier.postCmdNotify();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (openClearAll(intent)) return;
        selectTab(intent.getIntExtra("tag", currentTab));
        MessageNotifier.postCmdNotify();
    }

    /**
     * ActivityNavigator.openClearTask: the stack above is gone; the nested screen takes this one's
     * place.
     */
    private boolean openClearAll(Intent intent) {
        Intent next = intent.getParcelableExtra("clear_all");
        if (next == null) return false;
        startActivity(next);
        finish();
        return true;
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == v.getId()) selectTab(i + 1);
        }
    }

    public void selectTab(int tab) {
        if (tab < TAB_DISCOVER || tab > TAB_PERSON || tab == currentTab) return;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (currentTab != 0) {
            ft.hide(fragments[currentTab - 1]);
            findViewById(TAB_IDS[currentTab - 1]).setSelected(false);
        }
        Fragment fragment = fragments[tab - 1];
        if (fragment == null) {
            fragment = fragments[tab - 1] = newTabFragment(tab);
            ft.add(R.id.main_container, fragment, String.valueOf(tab));
        } else {
            ft.show(fragment);
        }
        ft.commitAllowingStateLoss();
        findViewById(TAB_IDS[tab - 1]).setSelected(true);
        currentTab = tab;
        if (tab == TAB_ZONE) {
            zoneBadge.setVisibility(View.GONE);
        }
    }

    private static Fragment newTabFragment(int tab) {
        switch (tab) {
            case TAB_MESSAGE:
                return new ChatFragment();
            case TAB_ZONE:
                return new ZoneFragment();
            case TAB_SQUARE:
                return new PlazaFragment();
            case TAB_PERSON:
                return new CenterFragment();
            default:
                return new DiscoverFragment();
        }
    }

    @Override
    public void onEvent(EventType type, ValueHolder value) {
        switch (type) {
            case User_List_Msg_Change:
                showMessageCount();
                break;
            case MT_Zone_New_Notify:
                // A new topic notice lights the zone tab until it is opened.
                if (currentTab != TAB_ZONE) zoneBadge.setVisibility(View.VISIBLE);
                break;
            case MT_CMD_Notify:
                runQueuedCommands();
                break;
            default:
                break;
        }
    }

    /**
     * The message tab shows how many private messages are unread in all conversations.
     */
    private void showMessageCount() {
        int count = 0;
        for (ChatMessage message : ModuleHub.getUnreadModule().getRecentMessages()) {
            count += message.getUnreadCount();
        }
        messageNum.setText(count > 99 ? "99+" : String.valueOf(count));
        messageNum.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Runs what notifications queued before the app was running, then the notice a push left.
     */
    private void runQueuedCommands() {
        MessageNotifier notifier = ModuleHub.getNoticeModule();
        while (!notifier.hasNoQueued()) {
            CmdData cmd = notifier.pollQueued();
            notifier.dispatch(cmd.cmd, cmd.data, cmd.uid, false);
        }
        if (PushHelper.lastNotifyMessage != null) {
            notifier.showNotify(PushHelper.lastNotifyMessage);
            PushHelper.lastNotifyMessage = null;
        }
    }
}
