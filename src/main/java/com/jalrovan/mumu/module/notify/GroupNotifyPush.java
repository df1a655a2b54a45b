/*
 * Presents a server popup message tied to a stored notify record. When logged in, execute
 * schedules the banner dialog through the event bus and shows a queued popup whose buttons
 * dispatch the message's commands. When logged out, it requests the message image and lets
 * GroupAvatarCallback post a system notification. Flags in the message's show type decide which of
 * these actually appear. The click listeners and callbacks read info and target back through their
 * owner reference.
 */
package com.jalrovan.mumu.module.notify;

import android.content.Intent;

import com.jalrovan.mumu.bean.event.EventBus;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.db.NotifyRecord;
import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.module.baseui.DialogHelper;
import com.jalrovan.mumu.module.config.ServerConfig;
import com.jalrovan.mumu.module.msgview.popup.PopupManager;
import com.jalrovan.mumu.module.msgview.popup.PopupNoticeView;
import com.jalrovan.mumu.module.command.MessageNotifier;
import com.jalrovan.mumu.module.command.data.CmdPacket;
import com.jalrovan.mumu.module.command.data.PopupMessage;
import com.jalrovan.mumu.module.utils.VibrateUtils;

public class GroupNotifyPush extends MessageHandler {

	PopupMessage info;
	/**
	 * Listeners use target.notifyId for dispatch and skip marking read when it is 0.
	 */
	NotifyRecord target;

	public GroupNotifyPush(PopupMessage message, NotifyRecord record) {
		this.info = message;
		this.target = record;
	}

	/**
	 * Left empty because all data arrives through the constructor.
	 */
	@Override
	public void parseData(String data) {
	}

	@Override
	public void execute() {
		if (ModuleHub.getAppModule().isLoggedIn()) {

			// The banner is built by RefreshRunnable, now or after a delay as the event bus
			// decides, while the popup below is built right away.
			EventBus.getInstance().runNowOrPostDelayed(new RefreshRunnable(this));
			
			// 弹窗显示
			showMessageDialog();

			return;
		}

		sendIntentMessage();
	}
	
	/**
	 * Builds a dialog only when the show type passes isFlagEight. The right button always runs the
	 * message's button or default command. A left dismiss button is added only when the message
	 * has at least one button.
	 */
	final void showBanner() {
		if (MessageNotifier.isFlagEight(info.getShowType())) {
			final CmdPacket action = info.getButtonOrDefault();
			DialogHelper dialog = DialogHelper.create(App.currentContext, 0.3).
				setTitle(info.getTitle()).
				setContent(info.getContent());

			if (info.getButtons().size() >= 1) {
				dialog.addLeftButton("",
					new DismissClickListener(this));
			}

			dialog.addRightButton(action.getTag(),
				new AcceptClickListener(this, action));
		}
	}

	private void showMessageDialog() {
		// Single-button messages bind no left button and add the popup through the event bus.
		// Otherwise, a mark-read left button is bound, the default command goes on the right, and
		// the popup is added directly.
		if (MessageNotifier.isFlagOne(info.getShowType())) {
			PopupNoticeView dialog = new PopupNoticeView(App.appContext);
			dialog.findViews();
			if (info.getButtons().size() == 1) {
				dialog.bind(info.getTitle(), info.getContent(),
						info.getImage(), null, null, 
						((CmdPacket) info.getButtons().get(0)).getTag(), new ReplyAcceptClickListener(this, (CmdPacket) info.getButtons().get(0), dialog));
				EventBus.getInstance().runNowOrPost(new ShowDialogRunnable(this, dialog));
			} else {
				final CmdPacket action = info.getButtonOrDefault();
				dialog.bind(info.getTitle(), info.getContent(),
						info.getImage(), "",
						new MarkReadOnClickListener(this, dialog), action.getTag(),
						new ReplyAcceptClickListener(this, action, dialog));
				PopupManager.trimNormalQueue().addPopup(dialog);
			}
			
			// 震动
			if (ModuleHub.getMessageModule().getBoolean("setting_vibration", ServerConfig.feature2)) {
				VibrateUtils.vibrate();
			}
		}
	}
	
	private void sendIntentMessage() {
		// When logged out, only isFlagTwo show types notify. The launch intent is built from the
		// message and notify id, and the image query finishes in GroupAvatarCallback.
		if (MessageNotifier.isFlagTwo(info.getShowType())) {
			final Intent intent = createLaunchIntent(info, target.notifyId);
			ModuleHub.getNoticeModule().queryItem(info.getImage(), 100, new GroupAvatarCallback(this, intent), null);
		}
	}

}
