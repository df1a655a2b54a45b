/*
 * Drives the flight game home screen. It builds the room, friend and chat tabs, shows the player's
 * plane and any partner's plane with ready marks, and turns button clicks into status-module
 * requests. Server replies arrive in onResult and app-wide events arrive in onEvent. A
 * status-change event redraws the screen through refreshGameState from the game state held by the
 * status module. Several views and flags are static, so the newest instance, recorded in
 * topActivity, owns them, and onCreate finishes any older instance before building views.
 */
package com.jalrovan.mumu.ui.game.flightGame;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.event.EventBus;
import com.jalrovan.mumu.bean.event.EventListener;
import com.jalrovan.mumu.bean.event.EventType;
import com.jalrovan.mumu.bean.event.ValueHolder;
import com.jalrovan.mumu.bean.log.LogUtils;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.ServerApi;
import com.jalrovan.mumu.module.app.ServerClock;
import com.jalrovan.mumu.module.baseui.BadgeView;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.CustomFrameLayout;
import com.jalrovan.mumu.module.baseui.CustomImageGameButton;
import com.jalrovan.mumu.module.baseui.BaseDialog;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.center.profile.UserDetail;
import com.jalrovan.mumu.module.game.download.GameDownloadManager;
import com.jalrovan.mumu.module.game.bean.ChatHistory;
import com.jalrovan.mumu.module.game.bean.GameRoom;
import com.jalrovan.mumu.module.game.bean.TeamInfo;
import com.jalrovan.mumu.module.game.bean.UserProfile;
import com.jalrovan.mumu.module.game.bean.UserSummary;
import com.jalrovan.mumu.module.msgview.chatview.ChatViewLayout;
import com.jalrovan.mumu.module.msgview.chatview.item.VoiceChatPanel;
import com.jalrovan.mumu.module.msgview.chatview.voice.VoicePlayListener;
import com.jalrovan.mumu.module.msgview.chatview.item.ChatDataListener;
import com.jalrovan.mumu.module.msgview.chatview.item.TextCallback;
import com.jalrovan.mumu.module.msgview.countdown.CountdownPanel;
import com.jalrovan.mumu.module.msgview.notifyview.NotifyViewLayout;
import com.jalrovan.mumu.module.stats.EventTracker;
import com.jalrovan.mumu.module.unread.UnreadCountManager;
import com.jalrovan.mumu.module.unread.UnreadTabState;
import com.jalrovan.mumu.share.CountdownHelper;
import com.jalrovan.mumu.share.CountdownListener;
import com.jalrovan.mumu.share.DelayUtil;
import com.jalrovan.mumu.share.Throttle;
import com.jalrovan.mumu.ui.game.flightGame.SubPage.CardFlipAnimator;
import com.jalrovan.mumu.ui.game.flightGame.SubPage.FriendListView;
import com.jalrovan.mumu.ui.game.flightGame.SubPage.NotifyQueueView;
import com.jalrovan.mumu.ui.game.flightGame.SubPage.PartnerSoundButView;
import com.jalrovan.mumu.ui.game.flightGame.SubPage.PlaneType;
import com.jalrovan.mumu.ui.game.flightGame.SubPage.PlaneView;
import com.jalrovan.mumu.ui.game.flightGame.SubPage.TabChangeListener;
import com.jalrovan.mumu.ui.game.flightGame.SubPage.TabItem;
import com.jalrovan.mumu.ui.game.flightGame.SubPage.TabSwitcher;
import com.jalrovan.mumu.ui.game.flightGame.SubPage.TabType;
import com.jalrovan.mumu.ui.game.flightGame.SubPage.UserListPage;
import com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog.ItemClickCallback;
import com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog.DownloadStage;
import com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog.GameDownloadDialog;
import com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog.HomeBuyCoinDialog;
import com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog.HomeBuyTimeDialog;
import com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog.HomeCommonDialog;
import com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog.HomeInviteMeDialog;
import com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog.HomeMatchDialog;
import com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog.DisbandTeamDialog;
import com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog.HomeSelectPlaneDialog;
import com.jalrovan.mumu.ui.game.flightGame.SubPage.ranking.RankTabPage;
import com.jalrovan.mumu.ui.game.flightGame.SubPage.ranking.RankTabType;
import com.jalrovan.mumu.ui.game.flightGame.invite.InviteCardView;
import com.jalrovan.mumu.ui.game.flightGame.invite.InviteNoticeView;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;
import com.jalrovan.mumu.ui.utils.ChatDialog;

import java.util.ArrayList;

/**
 * Acts as its own click, event and server-result listener, so buttons, registered events and
 * requests made with this as callback all come back into the three dispatch methods below.
 */
public class FlightHomeActivity extends BaseActivity implements View.OnClickListener, EventListener, ResultListener {

    /**
     * Static fields outlive the instance and are reassigned by each new screen's initViews.
     * onDestroy releases the chat adapter and countdown only when the finishing instance is still
     * topActivity.
     */
    public static TabSwitcher subPageManager;
    public static ChatViewLayout chatView;
    private static CountdownHelper gameConnection;
    /**
     * Created once with the class and pointed at the current chat and match panels in initViews;
     * showResultPanel flips it to show its back side.
     */
    public static CardFlipAnimator planeHolder = new CardFlipAnimator();
    /**
     * Set true by the game-enter event and false by the flight exit event, on resume and on
     * destroy. While true, onResult drops replies and refreshGameState does nothing.
     */
    public static boolean gameRunning = false;
    /**
     * The newest home screen; finishPrevious finishes the one stored here before replacing it.
     */
    public static BaseActivity topActivity = null;
    /**
     * Game state read from the status module in initViews; refreshGameState and the click handlers
     * read team and user status from it.
     */
    GameRoom gameData;
    private UserDetail userInfo;
    private PlaneView myPlaneView;
    PlaneView opponentPlaneView;
    private ViewGroup myPlaneLayout;
    private ViewGroup opponentPlaneLayout;
    private CustomImageGameButton selectPlaneButton;
    private CustomImageGameButton readyButton;
    CustomImageGameButton enterGameButton;
    TextView nicknameText;
    TextView levelText;
    private TextView roomUserTab;
    private TextView friendTab;
    private TextView chatTab;
    private View chatTabView;
    private BadgeView chatBadge;
    private ViewGroup roomUserContainer;
    private ViewGroup friendContainer;
    private TextView planeCountText;
    private TextView goldText;
    private View buyTimeView;
    private View buyCoinView;
    private CustomFrameLayout stateLayout;
    private CustomImageGameButton autoMatchButton;
    private CustomImageGameButton chatButton;
    private PartnerSoundButView partnerSound;
    ViewGroup bottomContainer;
    private TextView roomIdText;
    private View refreshView;
    private TextView roomPeopleText;
    private View noticeView;
    private ViewGroup chatPanel;
    private ViewGroup matchPanel;
    ImageView myReadyIcon;
    private ImageView opponentReadyIcon;
    private ViewGroup lowerContainer;
    public long roomId;
    UserListPage roomUserPage;
    FriendListView friendPage;
    private HomeSelectPlaneDialog selectPlaneDialog;
    private HomeInviteMeDialog inviteDialog;
    private NotifyViewLayout notifyView;
    HomeMatchDialog matchDialog;
    ChatHistory playerList;
    private RankTabPage resultPage;
    NotifyQueueView planeStorePage;
    CountdownPanel matchStateView;
    InviteNoticeView rankPage;
    private InviteCardView playerListPage;
    Throttle sendQueue = new Throttle();
    Throttle recvQueue = new Throttle();
    VoiceChatPanel chatPage = null;
    boolean resultShown = false;
    int chatTabIndex = 0;
    /**
     * Each of these listener objects wraps this activity. The first two are handed to the tab
     * switcher and the countdown, and the two chat ones are handed to the chat adapter in
     * initViews.
     */
    TabChangeListener planeStateListener = new FlightHomePageListener(this);
    CountdownListener gameEventHandler = new CountdownCallback(this);
    /**
     * Gates showWaitingState and starts out true.
     */
    private boolean autoRefresh = true;
    /**
     * When set, the next checkGameResult, run on resume, clears it and requests the game-over
     * ranking once.
     */
    boolean pendingResult = false;
    private ChatDataListener chatMessageListener = new ChatMessageHandler(this);
    private TextCallback chatStateListener = new UserStatusListener(this);
    VoicePlayListener chatLayoutListener = new RecordingListener(this);
    ItemClickCallback dialogListener = new ActionDialogCallback(this);
    /**
     * When false, closeActivity skips the status checks and closes at once. The status 1 branch
     * clears it before calling closeActivity again.
     */
    boolean allowExit = true;

    @Override
    public void onEvent(EventType eventType, ValueHolder valueHolder) {
        if (eventType == EventType.My_Game_Status_Change) {
            refreshGameState();
        } else if (eventType == EventType.MT_Game_AppExit) {
            // Only the flight game's exit clears the running flag and reloads status; exits of
            // other games are ignored.
            if ("flight".equals((String) valueHolder.getValue())) {
                gameRunning = false;
                ModuleHub.getStatusModule().loadStatus();
            }
        } else if (eventType == EventType.MT_Game_AppEnter) {
            gameRunning = true;
        } else if (eventType == EventType.MT_App_IMStatus) {
            Bundle bundle = (Bundle) valueHolder.getValue();
            // Only an IM status bundle whose type is 0 triggers a status reload.
            if (bundle.getInt("type") == 0) {
                ModuleHub.getStatusModule().loadStatus();
            }
        } else if (eventType == EventType.MT_Game_Pay_Ok) {
            // After a payment, the download dialog opens only if the user is already ready, and a
            // failure there is logged rather than thrown.
            if (ModuleHub.getStatusModule().getState().gameInfo.getUserStatus().isReady()) {
                try {
                    GameDownloadManager.getInstance().showDownloadDialog(this, ModuleHub.getStatusModule().getState().gameInfo.getGameInfo());
                } catch (Exception e) {
                    LogUtils.logThrowable(e);
                }
            }
        } else if (eventType == EventType.MT_Balance_Change) {
            goldText.setText(userInfo.getGoldcoin() + "");
        } else if (eventType == EventType.MT_Unread_change) {
            ModuleHub.getSettingsModule();
            // The event value is the key into the unread state map. A tab labelled plane_free
            // carries the free plane count, which overwrites planeNum so the counter text follows
            // it.
            UnreadTabState state = (UnreadTabState) UnreadCountManager.stateMap.get(valueHolder.getValue());
            if (state.tab.label.equals("plane_free")) {
                this.gameData.getUserStatus().planeNum = state.unreadCount;
                updatePlaneCount();
            }
        }
    }

    @Override
    public void onResult(Response response) {
        // Replies that arrive while the game app is running are dropped here.
        if (gameRunning) return;
        if (response.getApi() == ServerApi.oneGamesUser) {
            if (response.isSuccess()) {
                UserSummary userSummary = (UserSummary) response.getData();
                // The follow dialog opens 400 ms later through ShowFollowDialogTask, and a failed
                // reply shows nothing.
                DelayUtil.runDelayed(new ShowFollowDialogTask(this, userSummary), 400);
            }
        } else if (response.getApi() == ServerApi.match) {
            if (response.isSuccess()) {
                // On success the loading dialog closes after 300 ms, and then ActivityRefreshTask
                // runs.
                LoadingDialog.dismissDelayed(300, new ActivityRefreshTask(this));
            } else if ("5005".equals(response.getCode())) {
                LoadingDialog.dismiss();
                HomeCommonDialog commonDialog = new HomeCommonDialog();
                commonDialog.setTexts("没有飞行点", "不能进行自动匹配操作", "");
                commonDialog.setConfirmAction("取消", null);
                commonDialog.setCancelAction("去购买", new BuyTimeDialogTask(this));
                commonDialog.showIn(this);
            } else {
                LoadingDialog.showMessage(response.getMessage());
                LoadingDialog.dismissDelayed(1000);
            }
        } else if (response.getApi() == ServerApi.GameOverRank) {
            // The ranking reply is handed on whether or not it succeeded; ShowAfterGameDialogTask
            // receives the whole response 400 ms later.
            DelayUtil.runDelayed(new ShowAfterGameDialogTask(this, response), 400);
        } else if (response.getApi() == ServerApi.Ready) {
            // The ready toggle reply is passed whole to ToggleSettingTask once the loading dialog
            // closes after 300 ms.
            LoadingDialog.dismissDelayed(300, new ToggleSettingTask(this, response));
        }
    }

    /**
     * Order matters here. gameData and userInfo must be read first because refreshRoomCount and
     * refreshGameState use them. gameConnection, matchStateView and playerListPage must exist
     * before refreshGameState runs, because it sets the countdown deadline, hides or shows the
     * match state and clears invites.
     */
    private void initViews() {
        gameData = ModuleHub.getStatusModule().getState().gameInfo;
        userInfo = ModuleHub.getCenterModule().getProfile();

        myPlaneView = (PlaneView) findViewById(R.id.id_my_plane);
        opponentPlaneView = (PlaneView) findViewById(R.id.id_opponent_plane);
        myPlaneLayout = (ViewGroup) findViewById(R.id.id_self_layout);
        opponentPlaneLayout = (ViewGroup) findViewById(R.id.id_opponent_layout);

        myReadyIcon = (ImageView) findViewById(R.id.id_self_ready);
        opponentReadyIcon = (ImageView) findViewById(R.id.id_opponent_ready);
        selectPlaneButton = (CustomImageGameButton) findViewById(R.id.id_select_plane);
        readyButton = (CustomImageGameButton) findViewById(R.id.id_ready);
        enterGameButton = (CustomImageGameButton) findViewById(R.id.id_enter_game);
        autoMatchButton = (CustomImageGameButton) findViewById(R.id.id_auto_match);
        chatView = (ChatViewLayout) findViewById(R.id.id_chat_view);
        nicknameText = (TextView) findViewById(R.id.id_my_nickname);
        levelText = (TextView) findViewById(R.id.id_my_level);
        roomIdText = (TextView) findViewById(R.id.id_room_name);
        refreshView = findViewById(R.id.id_refresh);
        bottomContainer = (ViewGroup) findViewById(R.id.id_bottom_container);
        roomPeopleText = (TextView) findViewById(R.id.id_room_people_text);
        noticeView = findViewById(R.id.id_plane_notice);
        chatPanel = (ViewGroup) findViewById(R.id.id_bottom_chat_view);
        matchPanel = (ViewGroup) findViewById(R.id.id_fight_match_view);
        notifyView = (NotifyViewLayout) findViewById(R.id.notify_layout);

        roomIdText.setText(gameData.getAreaName() + "");
        refreshRoomCount();

        // Rebinds the shared static flipper to this instance's panels, since the flipper survives
        // across screens.
        planeHolder.setViews(chatPanel, matchPanel);
        stateLayout = (CustomFrameLayout) findViewById(R.id.id_user_game_state);
        // Only these three children are switched by showChild in refreshGameState, one for each
        // status branch.
        stateLayout.setVisibleIds(new int[]{R.id.id_state_room_tips, R.id.id_state_auto_match, R.id.id_state_game_start});

        chatButton = (CustomImageGameButton) findViewById(R.id.id_enter_chat);
        partnerSound = (PartnerSoundButView) findViewById(R.id.id_sound_chat);
        planeCountText = (TextView) findViewById(R.id.id_home_plane_count);
        goldText = (TextView) findViewById(R.id.id_home_gold_count);
        buyTimeView = findViewById(R.id.id_plane_buy);
        buyCoinView = findViewById(R.id.id_gold_buy);
        buyTimeView.setOnClickListener(this);
        buyCoinView.setOnClickListener(this);

        roomUserContainer = (ViewGroup) findViewById(R.id.id_home_in_room_list);
        friendContainer = (ViewGroup) findViewById(R.id.id_home_friend_list);
        roomUserTab = (TextView) findViewById(R.id.id_home_in_room_tab);
        friendTab = (TextView) findViewById(R.id.id_home_friend_tab);
        chatTab = (TextView) findViewById(R.id.id_home_chat_tab);
        chatTabView = findViewById(R.id.id_home_chat_view);
        chatBadge = (BadgeView) findViewById(R.id.id_msg_badger);
        matchStateView = new CountdownPanel((ViewGroup) findViewById(R.id.id_fight_match_state), R.anim.scale_in, R.anim.scale_out);

        subPageManager = new TabSwitcher(this);

        // Each tab pairs a TabType with its tab view and content. The Chat entry also carries the
        // badge view, which setBadgeCount later targets through TabType.Chat.
        ArrayList<TabItem> tabs = new ArrayList<TabItem>();
        tabs.add(new TabItem(TabType.RoomUser, roomUserTab, roomUserContainer));
        tabs.add(new TabItem(TabType.MyFriend, friendTab, friendContainer));
        tabs.add(new TabItem(TabType.Chat, chatTabView, chatBadge, chatTab, chatView));

        subPageManager.setListener(planeStateListener);
        subPageManager.setTabs(tabs);

        roomUserPage = new UserListPage(this);
        roomUserContainer.addView(roomUserPage.getContentView(), 0);

        friendPage = new FriendListView(this);
        friendContainer.addView(friendPage.getContentView());

        // The countdown starts with the server's current time as its deadline, and
        // refreshGameState then moves it to the game start time.
        gameConnection = new CountdownHelper();
        gameConnection.setDeadline(ServerClock.now());
        gameConnection.setListener(gameEventHandler);

        lowerContainer = (ViewGroup) findViewById(R.id.tip_container);
        rankPage = new InviteNoticeView(this);
        lowerContainer.addView(rankPage.getContentView());

        playerListPage = new InviteCardView(this);
        lowerContainer.addView(playerListPage.getContentView());
        // Clicks on the invite card come back through onClick.
        playerListPage.setClickListener(this);

        // The room chat opens on its tag before its listeners are set. onDestroy releases it.
        chatView.getChatAdapter().setAutoScroll(true);
        chatView.getChatAdapter().loadLive(gameData.getTag());
        chatView.getChatAdapter().setFilter(chatMessageListener);
        chatView.getChatAdapter().setInputCallback(chatStateListener);
        chatView.setBackgroundResource(R.color.transparent);

        selectPlaneButton.setOnClickListener(this);
        opponentPlaneView.setOnClickListener(this);
        myPlaneView.setOnClickListener(this);
        chatButton.setOnClickListener(this);
        autoMatchButton.setOnClickListener(this);
        readyButton.setOnClickListener(this);
        enterGameButton.setOnClickListener(this);
        noticeView.setOnClickListener(this);
        refreshView.setOnClickListener(this);

        // Both marks start unready. refreshGameState then sets the real marks when a partner is
        // present and hides them otherwise.
        myReadyIcon.setImageResource(R.drawable.flight_unready_icon);
        opponentReadyIcon.setImageResource(R.drawable.flight_unready_icon);

        refreshGameState();

        // The voice panel is built after refreshGameState and handed to partnerSound as its sound
        // listener.
        chatPage = new VoiceChatPanel(this);
        chatPanel.addView(chatPage.getContentView());
        partnerSound.setSoundListener(chatPage);

        // chatTabIndex starts at 0, so the chat badge begins at zero.
        subPageManager.setBadgeCount(TabType.Chat, chatTabIndex);

        planeStorePage = new NotifyQueueView(this);
        planeStorePage.setActivity(this);
        ((ViewGroup) findViewById(R.id.id_bottom_layout)).addView(planeStorePage.getContentView());
        // Queues the latest award from the game state for display in the bottom layout.
        planeStorePage.enqueueNotification(ModuleHub.getStatusModule().getState().gameInfo.getLatestAward());
    }

    /**
     * Shows the plane count with an x prefix; for example, planeNum 3 gives x3. Called from
     * refreshGameState and from the unread event.
     */
    final void updatePlaneCount() {
        planeCountText.setText("x" + gameData.getUserStatus().planeNum);
    }

    /**
     * Runs in onCreate before the layout is set. The old screen's later onDestroy skips releasing
     * shared state, because topActivity already points here by then.
     */
    private void finishPrevious() {
        // Only one home screen is kept alive at a time
        if (topActivity != null) {
            // A failure to finish the old screen is logged and does not stop this one from taking
            // its place.
            try {
                topActivity.finish();
            } catch (Exception e) {
                LogUtils.logThrowable(e);
            }
        }
        topActivity = this;
    }

    /**
     * The first call builds the ranking page inside the match panel behind a loading dialog, which
     * DefaultStatusCallback closes after 500 ms. Later calls only switch its tab and flip the card
     * to the back. In both cases the page is marked active, so the back action closes it first.
     */
    public void showResultPanel(RankTabType type) {
        if (resultPage == null) {
            LoadingDialog.show(this, "请稍等");
            resultPage = new RankTabPage(this, type);
            matchPanel.addView(resultPage.getContentView());
            LoadingDialog.dismissDelayed(500, new DefaultStatusCallback(this));
        } else {
            resultPage.selectTab(type);
            planeHolder.showBack();
        }
        resultPage.active = true;
    }

    @Override
    public void closeActivity() {
        if (resultPage != null && resultPage.active) {
            resultPage.close();
        } else if (!allowExit) {
            super.closeActivity();
        } else {
            try {
                // With status 1 and the player ready, the screen stays open. A download dialog
                // reports the cancelled ready state, and ResetStateRunnable runs one second later.
                if (gameData.getUserStatus().status == 1) {
                    if (this.gameData.getTeamInfo().getSelf().isReady()) {
                        GameDownloadDialog downloadDialog = new GameDownloadDialog(this);
                        BaseDialog.dismissDialog();
                        downloadDialog.setTitle("你已取消准备");
                        downloadDialog.showStage(DownloadStage.GDT_Check, true);
                        downloadDialog.show();
                        EventBus.getInstance().postDelayed(new ResetStateRunnable(this), 1000L);
                        return;
                    }
                    // When the player is not ready, clearing allowExit and calling again reaches
                    // the direct close branch.
                    allowExit = false;
                    closeActivity();
                    return;
                } else if (gameData.getUserStatus().status == 3) {
                    HomeCommonDialog commonDialog = new HomeCommonDialog();
                    commonDialog.setTexts("退出房间", "游戏进行中,确定退出吗?", "");
                    commonDialog.setConfirmAction("取消", new DialogStartCallback(this));
                    commonDialog.setCancelAction("退出", new DialogEndCallback(this));
                    commonDialog.showIn(this);
                    return;
                }

            } catch (Exception e) {
                LogUtils.logThrowable(e);
            }
            super.closeActivity();
        }
    }

    /**
     * Stores the given string as the current game id and launches the game app, but only when the
     * user is ready or playing. It reads fresh state from the status module rather than the
     * gameData field, and exceptions from the launch are caught without logging.
     */
    public void sendQuickMessage(String s) {
        GameRoom gameData = ModuleHub.getStatusModule().getState().gameInfo;
        if (gameData.getUserStatus().isReady() || gameData.getUserStatus().isPlaying()) {
            try {
                ModuleHub.getStatusModule().getState().gameId = s;
                GameDownloadManager.getInstance().startGame(this, gameData.getGameInfo());
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == selectPlaneButton) {
            showSelectPlaneDialog();
        } else if (v.getId() == R.id.ivInviteIcon) {
            inviteDialog = new HomeInviteMeDialog(new PartnerListDismissCallback(this));
            inviteDialog.showIn(this);
        } else if (v.getId() == R.id.id_plane_buy) {
            HomeBuyTimeDialog.getInstance().showIn(this);
        } else if (v.getId() == R.id.id_gold_buy) {
            HomeBuyCoinDialog.getInstance().showIn(this);
        } else if (v.getId() == R.id.id_ready) {
            new DisbandTeamDialog(this).show();
        } else if (v.getId() == R.id.id_enter_game) {
            // Points are checked only when entering the ready state, and the team position is the
            // number of points compared. For example, position 2 with planeNum 1 shows the
            // two-player message, and position 1 with planeNum 0 shows the none-left message; in
            // both cases no request is sent.
            if (!enterGameButton.selected) {
                int flyType = this.gameData.getTeamInfo().getPosition();

                if (gameData.getUserStatus().planeNum < flyType) {
                    String tips = "";
                    if (flyType == 2) {
                        tips = "你的飞行点已经不够支付2人的场次";
                    } else if (flyType == 1) {
                        tips = "你已经没有飞行点了";
                    }

                    HomeCommonDialog commonDialog = new HomeCommonDialog();
                    commonDialog.setTexts("飞行点不足", tips, "将无法进入游戏");
                    commonDialog.setConfirmAction("关闭", null);
                    commonDialog.setCancelAction("去购买", new OpenBuyTimeDialogTask(this));
                    commonDialog.showIn(this);
                    return;
                }
            }

            LoadingDialog.show(this, "请稍等");
            // A selected button means the player is ready now, so it sends 0 to cancel; otherwise
            // it sends 1.
            ModuleHub.getStatusModule().readyGame(enterGameButton.selected ? 0 : 1, this);
        } else if (v.getId() == R.id.id_auto_match) {
            // Unmatched users start matching through loadAsPlayer with this as callback; users who
            // are already matched just see the match dialog.
            if (!gameData.getUserStatus().isMatched()) {
                LoadingDialog.show(this, "请稍等");
                ModuleHub.getStatusModule().loadAsPlayer(this);
            } else {
                showMatchDialog();
            }
        } else if (v == myPlaneView) {
            ActivityNavigator.openUserInfo(this, gameData.getUserStatus().uid);
        } else if (v == opponentPlaneView) {
            ActivityNavigator.openUserInfo(this, gameData.getUserStatus().partnerUid);
        } else if (v == chatButton) {
            ChatDialog.show(this, this.gameData.getTeamInfo().getOpponent().uid);
        } else if (v.getId() == R.id.id_plane_notice) {
            // Launches the game again with the stored game id through sendQuickMessage.
            this.sendQuickMessage("" + ModuleHub.getStatusModule().getState().gameId);
        } else {
            v.getId();
        }
    }

    public void refreshRoomCount() {
        roomPeopleText.setText("房间人数" + gameData.getTeamCount() + "人");
    }

    /**
     * Redraws the home screen from gameData unless the game app is running. With a partner, it
     * shows both ready marks, the ready and enter buttons and the partner's plane, hides plane
     * selection and closes the invite dialog. Without a partner, those are reversed.
     */
    public void refreshGameState() {
        int readyIconRes = R.drawable.flight_ready_icon;
        if (!gameRunning) {
            autoMatchButton.setSelected(gameData.getUserStatus().isMatched());
            // The countdown deadline follows the game start time on every redraw.
            gameConnection.setDeadline(gameData.getGameStatus().getStartTime());
            goldText.setText(userInfo.getGoldcoin() + "");
            updatePlaneCount();
            refreshRoomCount();

            myPlaneView.setPlaneData(PlaneType.fromTypeId(gameData.getUserStatus().flag));
            myPlaneView.bindUserWithName(userInfo.getuId(), userInfo.getNickName(), userInfo.getIcon());

            TeamInfo teamInfo = gameData.getTeamInfo();
            UserProfile partner = teamInfo.getOpponent();
            UserProfile self = teamInfo.getSelf();

            if (partner != null) {
                myReadyIcon.setVisibility(View.VISIBLE);
                opponentReadyIcon.setVisibility(View.VISIBLE);
                this.enterGameButton.setSelected(self.isReady());
                myReadyIcon.setImageResource(self.isReady() ? R.drawable.flight_ready_icon : R.drawable.flight_unready_icon);
                // readyIconRes is the ready drawable, so both marks switch between ready and
                // unready the same way.
                opponentReadyIcon.setImageResource(!partner.isReady() ? R.drawable.flight_unready_icon : readyIconRes);

                playerListPage.clearInvite();

                readyButton.setVisibility(View.VISIBLE);
                enterGameButton.setVisibility(View.VISIBLE);
                selectPlaneButton.setVisibility(View.GONE);

                if (inviteDialog != null) {
                    inviteDialog.dismiss();
                }

                opponentPlaneView.bindUserWithName(partner.uid, partner.nickname, partner.avatar);
                opponentPlaneView.setPlaneData(PlaneType.fromTypeId(partner.flag));
                opponentPlaneLayout.setVisibility(View.VISIBLE);

                partnerSound.setPartnerId(gameData.getUserStatus().partnerUid);
            } else {
                readyButton.setVisibility(View.GONE);
                enterGameButton.setVisibility(View.GONE);
                selectPlaneButton.setVisibility(View.VISIBLE);
                opponentPlaneLayout.setVisibility(View.GONE);
                myReadyIcon.setVisibility(View.INVISIBLE);
                opponentReadyIcon.setVisibility(View.INVISIBLE);
            }

            // The status picks the state child: 3 shows game start, 0 shows the room tips, and 1
            // shows auto match with the waiting countdown. Any other value leaves the last child
            // shown.
            if (gameData.getUserStatus().status == 3) {
                stateLayout.showChild(R.id.id_state_game_start);
                hideMatchState();
            } else if (gameData.getUserStatus().status == 0) {
                stateLayout.showChild(R.id.id_state_room_tips);
                hideMatchState();
            } else if (gameData.getUserStatus().status == 1) {
                stateLayout.showChild(R.id.id_state_auto_match);
                showWaitingState();
            }
        }
    }

    /**
     * Shows the countdown keyed by roomId and selects its stage, only while autoRefresh is set;
     * failures are logged.
     */
    public void showWaitingState() {
        if (autoRefresh) {
            try {
                matchStateView.showCountdown(roomId);
                updateMatchState();
            } catch (Exception e) {
                LogUtils.logThrowable(e);
            }
        }
    }

    /**
     * Stage 0 waits on the player, stage 1 waits on the opponent, and stage 2 means both are
     * ready. A missing team or opponent throws, which is logged and leaves the stage unchanged.
     */
    public void updateMatchState() {
        try {
            if (!gameData.getTeamInfo().getSelf().isReady()) {
                matchStateView.selectItem(0);
            } else if (!gameData.getTeamInfo().getOpponent().isReady()) {
                matchStateView.selectItem(1);
            } else {
                matchStateView.selectItem(2);
            }
        } catch (Exception e) {
            LogUtils.logThrowable(e);
        }
    }

    public void hideMatchState() {
        try {
            matchStateView.hide();
        } catch (Exception e) {
            LogUtils.logThrowable(e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        finishPrevious();
        setContentView(R.layout.flight_home_activity);
        showBackButton(R.id.back);
        setTransitionAnims(R.anim.left_in, R.anim.left_out);

        registerEvent(EventType.My_Game_Status_Change, this);
        registerEvent(EventType.MT_Game_AppExit, this);
        registerEvent(EventType.MT_Game_AppEnter, this);
        registerEvent(EventType.MT_App_IMStatus, this);
        registerEvent(EventType.MT_Game_Pay_Ok, this);
        registerEvent(EventType.MT_Balance_Change, this);
        registerEvent(EventType.MT_Unread_change, this);

        playerList = ModuleHub.getStatusModule().getState().rankInfo;
        playerList.clearMessages();

        ModuleHub.getStatusModule().getState().clearCache();
        getIntentExtras().getInt("uid");

        initViews();

        GameDownloadManager.getInstance().showDownloadDialog(this, ModuleHub.getStatusModule().getState().gameInfo.getGameInfo());
        // Reports entry to the hall, with the current game type as text.
        EventTracker.reportWithType(com.jalrovan.mumu.module.stats.EventType.Game_join_game_hall, "" + ModuleHub.getGameModule().gameType);
    }

    @Override
    public void onDestroy() {
        // The shared chat, countdown, game id and cache are released only by the instance still
        // recorded as topActivity, so finishing an older screen leaves the new one's state intact.
        super.onDestroy();
        if (topActivity == this) {
            chatView.getChatAdapter().detach();
            gameConnection.cancel();
            ModuleHub.getStatusModule().getState().gameId = null;
            ModuleHub.getStatusModule().getState().clearCache();
        }
        gameRunning = false;
        // This part runs for every instance, including a finished older one: each hides and drops
        // its own countdown panel.
        matchStateView.hide();
        matchStateView = null;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back to this screen clears the running flag so replies and redraws resume, and
        // then fetches any pending result.
        gameRunning = false;
        checkGameResult();
    }

    /**
     * Works only while the screen is resumed. The flag is cleared before the request, so a second
     * call cannot send it again, and the ranking reply is handled in onResult under GameOverRank.
     */
    public void checkGameResult() {
        if (this.isActivityResumed()) {
            if (pendingResult) {
                pendingResult = false;
                ModuleHub.getStatusModule().loadStatus();
                LoadingDialog.show(this, "正在获取游戏结果");
                ModuleHub.getStatusModule().loadGameOverRank(this);
            }
        }
    }

    public void showSelectPlaneDialog() {
        // Each call builds a fresh plane selection dialog and shows it through the support
        // fragment manager with an empty tag.
        selectPlaneDialog = new HomeSelectPlaneDialog();
        selectPlaneDialog.show(getSupportFragmentManager(), "");
    }

    /**
     * A new match dialog is made only when none exists or the last one is not visible, so repeated
     * clicks do not stack them.
     */
    public void showMatchDialog() {
        if (matchDialog == null || !matchDialog.isVisible()) {
            matchDialog = new HomeMatchDialog();
            matchDialog.showIn(this);
        }
    }

    /**
     * Acts only while the player has no partner, that is, partnerUid is 0. Received invites are
     * shown on the invite card, or the card is cleared if there are none, and the invite dialog
     * refreshes its list when its dialog is present.
     */
    public void refreshPartnerList() {
        if (gameData.getUserStatus().partnerUid == 0L) {
            if (playerList.getMessages().size() > 0) {
                playerListPage.onInviteReceived(playerList);
            } else {
                playerListPage.clearInvite();
            }
            if (inviteDialog != null) {
                if (inviteDialog.getDialog() != null) {
                    inviteDialog.refreshInvites();
                }
            }
        }
    }

}
