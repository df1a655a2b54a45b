/*
 * Shows the chat list in a swipe list view, seeded with one row each for the kefu, act and notice
 * ServiceChannel ids before updateAllData is called on the adapter. onCreateView builds the view
 * and then subscribes to two events: one reloads all adapter data, the other only redraws rows.
 * Tapping a row opens either that channel's screen or a private chat. The action image leads to a
 * bottom menu whose ids 1 and 2 are handled in onItemClicked. Swipe menu titles depend on the
 * row's view type, and menu clicks are passed to the adapter by position.
 */
package com.jalrovan.mumu.ui.chat;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.event.EventListener;
import com.jalrovan.mumu.bean.event.EventType;
import com.jalrovan.mumu.bean.event.ValueHolder;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.BaseFragment;
import com.jalrovan.mumu.module.baseui.buttom.BottomMenuItem;
import com.jalrovan.mumu.module.baseui.buttom.ListDialog;
import com.jalrovan.mumu.module.baseui.buttom.ListDialogListener;
import com.jalrovan.mumu.module.chat.message.ChatMessage;
import com.jalrovan.mumu.module.chat.message.MessageType;
import com.jalrovan.mumu.module.chat.message.PicMessage;
import com.jalrovan.mumu.module.chat.message.TextMessage;
import com.jalrovan.mumu.ui.chat.item.ServiceChannel;
import com.jalrovan.mumu.ui.chat.item.model.BaseMessageModel;
import com.jalrovan.mumu.ui.chat.item.model.KefuMessageModel;
import com.jalrovan.mumu.ui.chat.item.model.NoticeMessageModel;
import com.jalrovan.mumu.ui.chat.item.model.SystemMessageModel;
import com.jalrovan.mumu.ui.chat.swipemenu.OnMenuCreateListener;
import com.jalrovan.mumu.ui.chat.swipemenu.OnSwipeListener;
import com.jalrovan.mumu.ui.chat.swipemenu.SwipeListView;
import com.jalrovan.mumu.ui.chat.swipemenu.SwipeMenuItem;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天列表界面
 */
public class ChatFragment extends BaseFragment implements AdapterView.OnItemClickListener, EventListener,
		ListDialogListener, OnSwipeListener, OnMenuCreateListener {

	/**
	 * Set from getActivity() in onCreate and used as the context for the adapter, the dialog and
	 * navigation, so it is null until onCreate runs.
	 */
	private Context activity;
	private com.jalrovan.mumu.ui.chat.swipemenu.SwipeListView swipeListView;
	private ChatFragmentAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// Must run before getRootView below, because initListView looks up the list inside that
		// root.
		inflateView(R.layout.chat_list_fragment);

		this.setTitle("消息");
		this.setActionImage(R.drawable.caidan, new ChatFragmentClickListener(this));

		View view = getRootView();
		initListView(view);

		// Registration happens after the adapter exists, yet onEvent still null-checks it.
		handleRequest(EventType.User_List_Msg_Change, this);
		handleRequest(EventType.MT_Chat_Update_User_List_Change, this);

		return view;
	}

	private void initListView(View view) {
		// Rows are added in a fixed order (kefu, then act, then notice), and each one's chat id is
		// its channel id converted to a string.
		List<BaseMessageModel> data = new ArrayList<BaseMessageModel>();

		swipeListView = (SwipeListView) view.findViewById(R.id.listv_di_friends);
		swipeListView.setOnMenuCreateListener((OnMenuCreateListener) this);

		// The kefu row carries a text message whose content is the stored or default greeting from
		// getKefuMessage.
		ChatMessage kefoMessage = new TextMessage();
		((TextMessage) kefoMessage).setContent(getKefuMessage());
		kefoMessage.setMessageType(MessageType.text.toString());
		kefoMessage.setChatId(ServiceChannel.kefu.id + "");
		KefuMessageModel kefu = new KefuMessageModel(getActivity(), kefoMessage);
		//添加客服
		data.add(kefu);

		ChatMessage picMessage = new PicMessage();
		picMessage.setChatId(ServiceChannel.act.id + "");
		SystemMessageModel sys = new SystemMessageModel(getActivity(), picMessage);
		//添加活动
		data.add(sys);

		ChatMessage message = new ChatMessage();
		message.setChatId(ServiceChannel.notice.id + "");
		NoticeMessageModel system = new NoticeMessageModel(getActivity(), message);
		//添加通知
		data.add(system);

		adapter = new ChatFragmentAdapter(activity, data);
		// Data is refreshed before setAdapter, so the list is attached already populated.
		adapter.updateAllData();

		swipeListView.setAdapter(adapter);
		swipeListView.setOnItemClickListener(this);
		swipeListView.setOnSwipeListener((OnSwipeListener) this);
	}

	/**
	 * 右上角设置的动作 <BR>
	 */
	final void showBottomMenu() {
        List<BottomMenuItem> list = new ArrayList<BottomMenuItem>();
		// These ids must match the case labels in onItemClicked; any other id falls to the default
		// branch and does nothing.
		list.add(new BottomMenuItem(1, "全部标记为已读"));
		list.add(new BottomMenuItem(2, "清空聊天列表"));
		ListDialog listDialog = new ListDialog(activity);
		listDialog.dismissOwner(this);
		listDialog.showList(list, true);
		listDialog.showContent();
	}

	private String getKefuMessage(){
		// Reads kf_msg from the kf_info store, passing the m_kefu_default_message resource as the
		// fallback argument.
		return ModuleHub.getMessageModule().getString("kf_info", "kf_msg", getResources().getString(R.string.m_kefu_default_message));
	}

	@Override
	public void onItemClicked(AdapterView parent, View view, int position, long id) {
		// The clicked item is cast to BottomMenuItem, and a null item does nothing.
		BottomMenuItem item = (BottomMenuItem) ((Adapter) parent.getAdapter()).getItem(position);
		if (item != null) {
			switch (item.getId()) {
				case 1:
					ModuleHub.getUnreadModule().markAllRead();
					break;
				case 2:
					ModuleHub.getUnreadModule().clearAll();
					break;
				default:
					break;
			}
		}
	}

	public void onDialogDismiss() {}

	@Override
	public void onDialogClick(View view) {}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		BaseMessageModel m = (BaseMessageModel)((Adapter)parent.getAdapter()).getItem(position);
		if (m != null) {
			long uid = m.getId();
			// A non-null channel opens that channel's screen. Otherwise the id is treated as a
			// user, and a private chat opens titled with the row's name.
			ServiceChannel sc = ServiceChannel.fromId(uid);

			if (null != sc) {
				switch (sc) {
                    case kefu:{
						// kefu and system both open a private chat with the same uid and differ
						// only in the nickname resource.
						ActivityNavigator.openPrivateChat(activity, uid, this.getResources().getString(R.string.chat_nick_assistant));
					} break;
					case act:{
						ActivityNavigator.openActivityCenter(activity);
					} break;
					case notice:{
						ActivityNavigator.openSystemNotify(activity);
					} break;
					case system: {
                        ActivityNavigator.openPrivateChat(activity, uid, this.getResources().getString(R.string.chat_nick_system));
                    } break;
					default:
						break;
				}
			} else {
				ActivityNavigator.openPrivateChat(activity, uid, m.getName());
			}
		}
	}

	@Override
	public void onMenuItemClick(int position, SwipeMenuItem menu, View view) {
		if (adapter != null) {
			// What the swipe action does for that position is left to the adapter.
			adapter.onSwipeMenuClick(position);
		}
	}

	@Override
	public void onItemChecked(int position, boolean status) {}

	@Override
	public void onMenusClosed() {}

	@Override
	public void onCreateMenu(SwipeMenuItem menu) {
		// View type 0 gets an ignore title and type 1 a delete title; any other type keeps its
		// title but still gets the styling below.
		switch (menu.getViewType()) {
			case 0:
				menu.setTitle("忽略");
				break;
			case 1:
				menu.setTitle("删除");
				break;
			default:
				break;
		}
		menu.setTextSize(18);// 标题字号
		// ARGB opaque white.
		menu.setTextColor(0xffffffff);// 标题颜色
	}

	@Override
	public void onEvent(EventType event, ValueHolder data) {
		switch (event) {
			case User_List_Msg_Change:
				if (adapter != null) {
					//有改变直接刷新加载
					adapter.updateAllData();
				}
				break;
			case MT_Chat_Update_User_List_Change:
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
				break;
			default:
				break;
		}
	}

}
