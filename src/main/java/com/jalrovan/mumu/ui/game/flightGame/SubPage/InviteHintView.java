/*
 * Shows a clickable hint with the avatar of the first pending flight-game invite. The hint is
 * visible while the invite list is non-empty and gone otherwise. The view registers itself as its
 * own click listener, so a click first marks the hint dismissed and then forwards to any listener
 * set from outside.
 */
package com.jalrovan.mumu.ui.game.flightGame.SubPage;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.game.flight.model.InviteInfo;
import com.jalrovan.mumu.module.game.flight.model.InviteList;

public class InviteHintView extends BaseRelativeLayout implements View.OnClickListener {
    ImageView avatarImage;
    /**
     * Created on the constructing thread, so hideRunnable runs on that thread's looper.
     */
    final Handler handler = new Handler();

    private View.OnClickListener clickListener;
    Runnable hideRunnable = new InviteHintRunnable(this);

    public InviteHintView(Context context) {
        super(context);
        initView();
    }

    public InviteHintView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public InviteHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void initView() {
        inflate(R.layout.game_invite_hint);
        avatarImage = (ImageView) findViewById(R.id.game_invite_hint_image);
        // Goes through the override below, which makes this view the stored listener until a
        // caller sets another.
        setOnClickListener(this);
    }

    boolean dismissed =false;
    public void updateHint(boolean show) {
        InviteList invites = ModuleHub.getGameMgr().getFlightMgr().invites;
        if (invites.getInvites().size() > 0) {
            this.setVisibility(View.VISIBLE);
            // With show false the hint only becomes visible; the avatar is loaded and show runs
            // only when show is true.
            if (show) {
                InviteInfo userInfo = (InviteInfo) invites.getInvites().get(0);
                ModuleHub.base.loadImage(avatarImage, userInfo.avatar);
                show();
            }
        } else {
            this.setVisibility(View.GONE);
            dismiss();
        }
    }

    public void show() {
        dismissed = false;
        // A zero delay still defers hideRunnable to a later pass of the handler's queue rather
        // than running it here.
        handler.postDelayed(hideRunnable, 0);
    }
    public void dismiss(){
        dismissed =true;
    }

    @Override
    public void onClick(View view) {
        dismiss();
        if (clickListener != this) {
            clickListener.onClick(view);
        }
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        clickListener = l;
        super.setOnClickListener(this);
    }
}
