package com.jalrovan.mumu.ui.game.flightGame;

import com.jalrovan.mumu.bean.log.LogUtils;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.chat.message.ChatMessage;
import com.jalrovan.mumu.module.chat.message.VoiceMessage;
import com.jalrovan.mumu.module.game.bean.UserProfile;
import com.jalrovan.mumu.module.game.download.GameDownloadManager;
import com.jalrovan.mumu.module.msgview.chatview.ChatAdapter.ChatInstance;
import com.jalrovan.mumu.module.msgview.chatview.ChatMessageType;
import com.jalrovan.mumu.module.msgview.chatview.item.BaseMessageView;
import com.jalrovan.mumu.module.msgview.chatview.item.ChatDataListener;
import com.jalrovan.mumu.module.msgview.chatview.voice.VoicePlayer;
import com.jalrovan.mumu.module.msgview.notifyview.AwardNotifyMessage;
import com.jalrovan.mumu.module.msgview.notifyview.NotifyMessage;
import com.jalrovan.mumu.share.DelayUtil;
import com.jalrovan.mumu.ui.game.flightGame.SubPage.TabType;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handles incoming room chat messages: it counts unread chat messages and updates the activity for
 * each plane event type.
 */
class ChatMessageHandler implements ChatDataListener {
  final FlightHomeActivity activity;

  ChatMessageHandler(FlightHomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public BaseMessageView createView(BaseMessageView view, ChatMessage message, ChatInstance instance,
      boolean flag) {
    // Returns null so that no custom view is supplied.
    return null;
  }

  @Override
  public void onItemUpdated(boolean insercount, ChatMessage message, boolean notifyUnread) {
    LogUtils.logAuto(LogUtils.dump(message));
    ChatMessageType type = ChatMessageType.fromName(message.getTypeName());
    // The unread counter goes up only for a newly inserted, non-custom message that asks to
    // notify, and only while the chat tab is not open.
    if (insercount && !this.activity.resultShown & notifyUnread && !type.isCustom()) {
      ++this.activity.chatTabIndex;

      try {
        FlightHomeActivity.subPageManager.setBadgeCount(TabType.Chat, this.activity.chatTabIndex);
      } catch (Exception e) {
        LogUtils.logThrowable(e);
      }
    }

    // Game-over is handled even while a game is running; every other type below is skipped while
    // gameRunning is true.
    if (ChatMessageType.CMT_plane_game_over == type) {
      //游戏结束回复
      this.activity.pendingResult = true;
      this.activity.checkGameResult();
    } else if (!FlightHomeActivity.gameRunning) {
      switch (type) {
        case CMT_voice:
          // Auto-plays a voice message only once it is ready and not yet read.
          if (message.isVoiceReady() && !message.isRead()) {
            VoiceMessage voiceMessage = (VoiceMessage) message;
            VoicePlayer.getInstance().play(voiceMessage.getUrl(),
                this.activity.chatLayoutListener);
          }
          return;
        case CMT_plane_entry:
          if (this.activity.roomUserPage != null) {
            this.activity.roomUserPage.addUser(message.getJson());
          }
          return;
        case CMT_plane_exit:
          try {
            long fUid = message.getJson().optLong("f_uid");
            // Refreshes the partner list only when the leaving player was actually in it.
            if (this.activity.playerList.removeMessage(fUid)) {
              this.activity.refreshPartnerList();
            }
            if (this.activity.roomUserPage != null) {
              this.activity.roomUserPage.removeUser(fUid);
            }
            return;
          } catch (Exception e) {
            LogUtils.logThrowable(e);
            return;
          }
        case CMT_plane_team_inv:
          this.activity.playerList.addMessage(message.getContent());
          this.activity.refreshPartnerList();
          return;
        case CMT_plane_team_notify:
          try {
            JSONObject object = message.getJson();
            // Tries p_uid first, then t_uid; if neither was removed the list is unchanged and no
            // refresh happens.
            if (!this.activity.playerList.removeMessage(object.optLong("p_uid"))
                && !this.activity.playerList.removeMessage(object.optLong("t_uid"))) {
              return;
            }
            this.activity.refreshPartnerList();
            return;
          } catch (Exception e) {
            LogUtils.logThrowable(e);
            return;
          }
        case CMT_plane_change_plane:
          ModuleHub.getStatusModule().loadStatus();
          return;
        case CMT_plane_bteam_suc:
          ModuleHub.getStatusModule().loadStatus();
          return;
        // Sends the quick message with the gameId from the payload, then clears the partner list;
        // this is one of only two cases that fall through to the trailing getAccountModule call.
        case CMT_plane_begin:
          try {
            JSONObject object = message.getJson();
            this.activity.sendQuickMessage(object.optString("gameId"));
            this.activity.playerList.clearMessages();
          } catch (Exception e) {
            LogUtils.logThrowable(e);
          }
          break;
        case CMT_plane_award:
          if (this.activity.planeStorePage != null) {
            this.activity.planeStorePage.enqueueNotification((AwardNotifyMessage) NotifyMessage.parse(message.getContent(),
                AwardNotifyMessage.class));
          }
          return;
        case CMT_plane_match_team_suc:
          // The match result is handled after a delay of 1000 ms.
          DelayUtil.runDelayed(new MatchFriendCallback(this, message), 1000);
          return;
        case CMT_plane_pay: {
          int planeNum = message.getJson().optInt("plane_num");
          this.activity.gameData.getUserStatus().planeNum = planeNum;
          this.activity.updatePlaneCount();
          return;
        }
        case CMT_plane_user_status: {
          JSONObject obj = message.getJson();
          JSONArray users = obj.optJSONArray("users");
          // roomUserPage is not null-checked here, unlike the other cases.
          this.activity.roomUserPage.updateStatuses(users);
          int teamCnt = obj.optInt("team_cnt");
          // The team count is stored before refreshRoomCount, which runs right after it.
          this.activity.gameData.setTeamCount(teamCnt);
          this.activity.refreshRoomCount();
          return;
        }
        case CMT_plane_team_suc:
          GameDownloadManager.getInstance().showDownloadDialog(this.activity,
              ModuleHub.getStatusModule().getState().gameInfo.getGameInfo());
          ModuleHub.getStatusModule().loadStatus();
          ModuleHub.getStatusModule().getState().clearCache();
          this.activity.playerList.clearMessages();
          return;
        case CMT_plane_ready_status:
          try {
            JSONObject object = message.getJson();
            int ready = object.optInt("ready");
            // Only the local user's profile is updated, and only when f_uid matches it; the game
            // state is refreshed in every case.
            int fUid = object.optInt("f_uid");
            UserProfile profile = this.activity.gameData.getTeamInfo().getSelf();
            if (profile.uid == fUid) {
              profile.setReady(ready);
            }
            this.activity.refreshGameState();
            return;
          } catch (Exception e) {
            return;
          }
        case CMT_plane_begin_notify:
          break;
        case CMT_plane_team_refuse:
          try {
            JSONObject object = message.getJson();
            String avatar = object.optString("avatar");
            int flag = object.optInt("flag");
            this.activity.rankPage.addInvite(avatar, flag);
            return;
          } catch (Exception e) {
            return;
          }
        case CMT_plane_team_exit:
          try {
            String avatar = message.getJson().optString("avatar");
            // -1 is the flag passed when a team member exits.
            this.activity.rankPage.addInvite(avatar, -1);
            return;
          } catch (Exception e) {
            return;
          }
        default:
          return;
      }
      ModuleHub.getStatusModule().loadStatus();
    }
  }

  @Override
  public void onListLoaded(boolean flag, List list) {
  }

  @Override
  public boolean shouldShow(ChatMessage message) {
    // Hides voice messages that are ready; a voice message that is not ready still shows.
    return ChatMessageType.CMT_voice != ChatMessageType.fromName(message.getTypeName()) || !message.isVoiceReady();
  }

  @Override
  public void onListAdded(boolean flag, List list) {
  }
}
