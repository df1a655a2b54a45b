/*
 * Bottom-animated panel that pages through the team invites held in the status module's rank info,
 * one PersonFragment per invite in list order. The pager position doubles as the index into
 * inviteList, so both action buttons act on the invite on screen. The accept-id button refuses
 * that invite, removes it locally, notifies the DismissCallback and closes the panel. The
 * request-id button accepts it and waits for onResult. refreshInvites rebuilds the counter and the
 * pages from the current state.
 */
package com.jalrovan.mumu.ui.game.flightGame.SubPage.dialog;

import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.support.v4.widget.EdgeEffectCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.ServerApi;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.baseui.BaseDialogFragmentPanel;
import com.jalrovan.mumu.module.baseui.CustomImageGameButton;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.baseui.ViewClickCallback;
import com.jalrovan.mumu.module.game.bean.ChatMessage;
import com.jalrovan.mumu.ui.game.flightGame.Adapter.SelectPartnerAdapter;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class HomeInviteMeDialog extends BaseDialogFragmentPanel implements View.OnClickListener, ResultListener,
        ViewClickCallback {

    private ViewPager pager;
    private CustomImageGameButton acceptButton;
    private CustomImageGameButton requestButton;
    private TextView countText;
    /**
     * The list the status module returned, in the same order as the pager's fragments; onClick
     * indexes it by the current page.
     */
    ArrayList inviteList;

    ImageView prevButton;
    ImageView nextButton;
    /**
     * Filled by reflection in initViews; both stay null if the ViewPager's private fields cannot
     * be read.
     */
    EdgeEffectCompat leftEdge;
    EdgeEffectCompat rightEdge;
    private DismissCallback listener;

    public HomeInviteMeDialog(DismissCallback listener) {
        super();
        setContent(R.layout.home_invite_me_layout_content, this);
        setAnimStyle(R.style.AnimBottom);
        this.listener = listener;
    }

    @Override
    public void onContentViewCreated(View v) {
        initViews();
    }

    private void initViews() {
        pager = (ViewPager) findChildView(R.id.home_invite_me_ViewPager);
        // pageListener is already set at this point, because field initializers run before the
        // constructor body even though it is declared further down.
        pager.setOnPageChangeListener(pageListener);

        countText = (TextView) findChildView(R.id.home_invite_me_numberText);
        acceptButton = (CustomImageGameButton) findChildView(R.id.home_invite_me_acceptButton);
        requestButton = (CustomImageGameButton) findChildView(R.id.home_invite_me_requestButton);
        prevButton = (ImageView) findChildView(R.id.home_invite_me_previous_img);
        nextButton = (ImageView) findChildView(R.id.home_invite_me_next_img);
        acceptButton.setOnClickListener(this);
        requestButton.setOnClickListener(this);
        prevButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);

        inviteList = ModuleHub.getStatusModule().getState().rankInfo.getMessages();
        // With no invites the panel dismisses, but the rest of the method still runs and builds an
        // empty page set.
        if (inviteList.size() == 0) {
            // 没有邀请了
            dismiss();
        } else if (inviteList.size() == 1) {
            prevButton.setVisibility(View.INVISIBLE);
            nextButton.setVisibility(View.INVISIBLE);
        } else {
            // The pager starts on the first page, so only the next arrow is shown at first.
            prevButton.setVisibility(View.INVISIBLE);
            nextButton.setVisibility(View.VISIBLE);
        }
        countText.setText("有 " + inviteList.size() + " 个组队邀请");

        ArrayList fragments = new ArrayList();
        for (int i = 0; i < inviteList.size(); i++) {
            ChatMessage msg = (ChatMessage) inviteList.get(i);
            fragments.add(new HomeInviteMeDialog$PersonFragment(msg));
        }

        // 反射拿到 ViewPager 左右边缘效果
        try {
            Class clz2 = pager.getClass();
            // getDeclaredField throws NoSuchFieldException instead of returning null, so a missing
            // field ends in the catch block and leaves both edge fields null.
            Field left = clz2.getDeclaredField("mLeftEdge");
            Field right = clz2.getDeclaredField("mRightEdge");
            if (left != null && right != null) {
                left.setAccessible(true);
                right.setAccessible(true);
                leftEdge = (EdgeEffectCompat) left.get(pager);
                rightEdge = (EdgeEffectCompat) right.get(pager);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        SelectPartnerAdapter adapter = new SelectPartnerAdapter(getFragmentManager(), fragments);

        pager.setAdapter(adapter);
        ((SelectPartnerAdapter) pager.getAdapter()).setFragments(fragments);
    }

    private OnPageChangeListener pageListener = new InviteMePageListener(this);

    @Override
    public void onResult(Response response) {
        // Only responses for ServerApi.accept are handled; any other API's response is ignored.
        if (response.getApi() == ServerApi.accept) {
            if (response.isSuccess()) {
                // On success the panel closes through InviteMeDismissListener after a delay of
                // 300. On failure the server message appears as a toast and the panel stays open.
                LoadingDialog.runAfter(300, new InviteMeDismissListener(this));
            } else {
                ToastUtils.showText(response.getMessage());
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.home_invite_me_acceptButton) {
            // The page index equals the list index because the fragments were built from
            // inviteList in order. The refuse call passes a null listener, so no reply reaches
            // onResult.
            ChatMessage msg = (ChatMessage) inviteList.get(pager.getCurrentItem());
            ModuleHub.getStatusModule().refuseInvite(msg.fUid, msg.areaId, null);
            // The invite is removed from the shared rank info at once, without waiting for the
            // server.
            ModuleHub.getStatusModule().getState().rankInfo.removeMessage(msg.fUid);

            listener.onDismiss();
            dismiss();
        } else if (view.getId() == R.id.home_invite_me_requestButton) {
            LoadingDialog.showLoading(getActivity(), "请稍等");

            ChatMessage msg = (ChatMessage) inviteList.get(pager.getCurrentItem());
            // This dialog is the result listener, so the reply arrives in onResult.
            ModuleHub.getStatusModule().acceptInvite(msg.fUid, this);
        } else if (view.getId() == R.id.home_invite_me_previous_img) {
            // ViewPager clamps out-of-range targets, so previous on the first page or next on the
            // last page stays in place.
            pager.setCurrentItem(pager.getCurrentItem() - 1, true);
        } else if (view.getId() == R.id.home_invite_me_next_img) {
            pager.setCurrentItem(pager.getCurrentItem() + 1, true);
        }
    }

    /**
     * Call this after the status module's invite list changes. It re-reads the list and replaces
     * the adapter's fragments but leaves the pager position unchanged. It uses the views, so
     * initViews must have run first.
     */
    public void refreshInvites() {
        inviteList = ModuleHub.getStatusModule().getState().rankInfo.getMessages();
        if (inviteList.size() == 0) {
            // 没有邀请了
            dismiss();
        } else if (inviteList.size() == 1) {
            prevButton.setVisibility(View.INVISIBLE);
            nextButton.setVisibility(View.INVISIBLE);
        } else {
            // The arrows are reset as if the first page were showing, whatever page the pager is
            // actually on.
            prevButton.setVisibility(View.INVISIBLE);
            nextButton.setVisibility(View.VISIBLE);
        }
        countText.setText("有 " + inviteList.size() + " 个组队邀请");

        ArrayList fragments = new ArrayList();
        for (int i = 0; i < inviteList.size(); i++) {
            ChatMessage msg = (ChatMessage) inviteList.get(i);
            fragments.add(new HomeInviteMeDialog$PersonFragment(msg));
        }

        ((SelectPartnerAdapter) pager.getAdapter()).setFragments(fragments);
    }
}
