/*
 * Tracks one calling game process. It listens on a chat channel for incoming game-scene voice
 * messages, queues team and non-team messages separately, plays them one at a time and pushes the
 * current sender lists to the caller. sessions maps caller pid to session: GetGameCommand creates
 * and binds an entry, SetMuteCommand reads it, and ExitGameCommand removes and releases it. Sender
 * profiles are looked up lazily. A miss starts a detail request, and its result republishes both
 * lists through cacheUser and RefreshTask.
 */
package com.jalrovan.mumu.module.service.command;

import android.text.TextUtils;

import com.jalrovan.mumu.bean.event.EventBus;
import com.jalrovan.mumu.bean.log.LogUtils;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.util.JsonUtils;
import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.module.center.profile.UserDetail;
import com.jalrovan.mumu.module.chat.LetterListener;
import com.jalrovan.mumu.module.chat.message.ChatMessage;
import com.jalrovan.mumu.module.chat.message.VoiceMessage;
import com.jalrovan.mumu.module.chat.profile.UserProfile;
import com.jalrovan.mumu.module.msgview.chatview.MessageScene;
import com.jalrovan.mumu.module.msgview.chatview.voice.VoicePlayListener;
import com.jalrovan.mumu.module.msgview.chatview.voice.VoicePlayer;
import com.jalrovan.mumu.module.service.MuMuProxyServiceImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class GameSession implements LetterListener, VoicePlayListener {
	/**
	 * Keyed by caller pid, boxed as an Integer.
	 */
	public static HashMap sessions = new HashMap();
	
	/**
	 * The caller pid, which is the destination of every push.
	 */
	private int sessionId = 0;
	String channelId = null;
	long whisperId = 0;
	/**
	 * Mute flags are applied per clip: team clips use teamMute and the others use mute.
	 */
	private boolean teamMute = false;
	private boolean mute = false;
	ArrayList senders = new ArrayList();
	ArrayList teamSenders = new ArrayList();
	private Map userCache = new HashMap();
	
	public GameSession(int pid) {
		sessionId = pid;
	}
	
	/**
	 * On a miss this returns null after starting an asynchronous detail request. The current
	 * user's profile is built from the center module's detail when that is available. Each miss
	 * issues a new request, so a profile asked for several times before it arrives is requested
	 * several times.
	 */
	public synchronized UserProfile getUser(long uid) {
		UserProfile user = (UserProfile) userCache.get(uid);
		if (null == user) {
			if (uid == App.uid) {
				UserDetail detail = ModuleHub.getCenterModule().getProfile();
				if (null != detail) {
					user = new UserProfile();
					user.copyFromUserInfo(detail);
					userCache.put(uid, user);
					return user;
				}
			}
			ModuleHub.getPrivilegeModule().requestUserDetail(uid, new UserDetailCallback(this));
		}
		return user;
	}
	
	public void release() {
		ModuleHub.getPrivilegeModule().removeLetterListener(this);
	}
	
	public void bind(String channelId, long whisperId) {
		this.channelId = channelId;
		this.whisperId = whisperId;
		ModuleHub.getPrivilegeModule().addLetterListener(channelId, this);
	}
	
	public void addSender(VoiceMessage voice) {
		// Voices without a url are ignored.
		if (!TextUtils.isEmpty(voice.getUrl())) {
			if (voice.isTeam()) {
				teamSenders.add(voice);
				pushSenders(teamSenders, true);
			} else {
				senders.add(voice);
				pushSenders(senders, false);
			}
			
			// Starts playback only when this voice is the only one queued; otherwise the clip
			// already playing leads on through removeSender.
			if (1 == teamSenders.size() + senders.size()) {
				sendNext();
			}
		}
	}
	
	@Override
	public void removeSender(String url) {
		if (!TextUtils.isEmpty(url)) {
			for (Iterator it = teamSenders.iterator(); it.hasNext();) {
				VoiceMessage voice = (VoiceMessage) it.next();
				if (url.equals(voice.getUrl())) {
					teamSenders.remove(voice);
					pushSenders(teamSenders, true);
					sendNext();
					return;
				}
			}
			for (Iterator it = senders.iterator(); it.hasNext();) {
				VoiceMessage voice = (VoiceMessage) it.next();
				if (url.equals(voice.getUrl())) {
					senders.remove(voice);
					pushSenders(senders, false);
					sendNext();
					break;
				}
			}
		}
	}
	
	public synchronized void cacheUser(UserProfile user) {
		if (null != user) {
			// A uid that is already cached is ignored, so a duplicate detail result triggers no
			// refresh.
			if (null == this.userCache.get(user.getUid())) {
				LogUtils.logObject(user);
				this.userCache.put(user.getUid(), user);
				// Republishes both lists, which can now include this sender.
				EventBus.getInstance().runNowOrPost(new RefreshTask(this));
			}
		}
	}
	
	/**
	 * An empty list pushes nothing. Senders whose profile is still unknown are skipped and do not
	 * count toward the limit. For example, with seven voices where the second and fourth are
	 * unknown, the first, third, fifth, sixth and seventh are reported.
	 */
	public void pushSenders(ArrayList list, boolean isTeam) {
		if (!list.isEmpty()) {
			Vector vector = new Vector();
			// at most five senders with a known profile are reported
			int max = 5;
			for (Iterator it = list.iterator(); it.hasNext();) {
				VoiceMessage voice = (VoiceMessage) it.next();
				UserProfile user = getUser(voice.getSenderUid());
				if (null == user) {
					continue;
				}
				--max;
				
				SenderInfo info = new SenderInfo(this, voice, user);
				vector.add(info);
				if (0 == max) {
					break;
				}
			}
			
			TeamList teamList = new TeamList(this, isTeam, vector);
			VoicePlayMessage playMessage = new VoicePlayMessage(this, teamList);
			// Pushed as a voice_play message to the session's pid.
			MuMuProxyServiceImpl.sendTo(sessionId, JsonUtils.mapToJsonString(playMessage));
		}
	}

	@Override
	public void onListResult(boolean isFromServer, List list) {
	}

	@Override
	public void onMoreResult(boolean isFromServer, List list) {
	}

	@Override
	public void onMessageResult(boolean isFromServer, ChatMessage cm) {
		// Only server-delivered game-scene voice messages from other users are queued.
		if (isFromServer && null != cm) {
			if (MessageScene.game.name().equals(cm.getScene())) {
				if (cm instanceof VoiceMessage && !cm.isSelf()) {
					addSender((VoiceMessage) cm);
				}
			}
		}
	}

	@Override
	public void onError(String errorMsg) {
	}
	
	/**
	 * Muting team voices also stops whatever the player is playing; the non-team flag only takes
	 * effect on the next clip that starts.
	 */
	public void setMute(boolean isTeam, boolean mute) {
		if (isTeam) {
			teamMute = mute;
			VoicePlayer.getInstance().stop();
		} else {
			this.mute = mute;
		}
	}
	
	public void sendNext() {
		VoiceMessage voice = null;
		// Team voices always play before non-team ones. For example, with one team voice and two
		// others queued, the team clip plays with teamMute, then each of the others plays with
		// mute. Only the head of a list plays, and it stays queued until removeSender drops it.
		boolean mute = teamMute;
		if (!teamSenders.isEmpty()) {
			voice = (VoiceMessage) teamSenders.get(0);
		} else if (!senders.isEmpty()) {
			mute = this.mute;
			voice = (VoiceMessage) senders.get(0);
		}
		// Nothing plays when both queues are empty.
		if (null != voice) {
			VoicePlayer.getInstance().play(voice.getUrl(), mute, this);
		}
	}
}
