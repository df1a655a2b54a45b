/*
 * Toolbar panel with four shortcut buttons and a notification strip that shows award notices one
 * at a time. enqueueNotification queues messages (at most 31). A message-2 timer pops one every 2
 * seconds and slides it in. Each new notice pushes the previous one out with an 800 ms slide-up,
 * followed by a message-1 removal. Queue and container changes are synchronized on this view, and
 * the delayed steps run on the Handler's thread.
 */
package com.jalrovan.mumu.ui.game.flightGame.SubPage;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseView;
import com.jalrovan.mumu.module.msgview.notifyview.AwardNotifyMessage;
import com.jalrovan.mumu.module.msgview.notifyview.AwardNotifyView;
import com.jalrovan.mumu.ui.game.flightGame.FlightHomeActivity;
import com.jalrovan.mumu.ui.game.flightGame.SubPage.ranking.RankTabType;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

import java.util.ArrayList;

public class NotifyQueueView extends BaseView implements View.OnClickListener {
    private ViewGroup notifyContainer = null;
    /**
     * Created during construction, so delayed messages run on the thread that built the view.
     */
    private Handler handler = new Handler(new NotifyQueueHandler(this));
    private FlightHomeActivity activity = null;
    /**
     * Pending messages in arrival order. Index 0 is shown next.
     */
    private ArrayList pendingQueue = new ArrayList<AwardNotifyMessage>();

    public NotifyQueueView(Context context) {
        super(context);
        setLayout(R.layout.flight_home_toolbar_panel);
        initViews();
    }

    /**
     * With allowContinue false, nothing is removed. It only starts the slide-out of the
     * second-newest child and schedules the removal. Example: two children, so index 0 animates
     * up, and after 800 ms message 1 removes it, leaving one child and ending the chain. If a
     * third notice arrived meanwhile, the removal leaves two, and the next older one animates in
     * turn.
     */
    void dismissOldest(boolean allowContinue) {
        synchronized (this) {
            // A single child is never removed, so the newest notice stays visible.
            if (notifyContainer.getChildCount() > 1) {
                if (allowContinue) {
                    notifyContainer.removeViewAt(0);
                }

                // 不论用何种方式移除，
                // 都要判断动画情况并作后续处理
                if (notifyContainer.getChildCount() > 1) {
                    View animatable = notifyContainer
                            .getChildAt(notifyContainer.getChildCount() - 2);
                    if (animatable != null) {
                        Animation animation = AnimationUtils.loadAnimation(
                                context,
                                R.anim.up_out);
                        // Fill-after keeps the view at its slid-out position until it is actually
                        // removed 800 ms later.
                        animation.setFillAfter(true);
                        animatable.startAnimation(animation);
                    }
                    handler.sendEmptyMessageDelayed(1, 800);
                }
            }
        }
    }

    private void initViews() {
        findViewById(R.id.tv_nq_headline)
                .setOnClickListener(this);
        findViewById(R.id.tv_nq_broadcast)
                .setOnClickListener(this);
        findViewById(R.id.tv_nq_cowry)
                .setOnClickListener(this);
        findViewById(R.id.tv_nq_prize)
                .setOnClickListener(this);
        notifyContainer = (ViewGroup) findViewById(
                R.id.tl_notifyqueue_tip);
    }

    /**
     * Shows one queued message and re-arms itself every 2 seconds. The chain stops at the first
     * tick that finds the queue empty.
     */
    final void showNext() {
        synchronized (this) {
            if (!pendingQueue.isEmpty()) {
                showNotification((AwardNotifyMessage)
                        pendingQueue.remove(0));
                handler.sendEmptyMessageDelayed(2, 2000);
            }
        }
    }

    /**
     * The new view is added at the end, so the newest notice is always the last child.
     */
    private void showNotification(AwardNotifyMessage data) {
        synchronized (this) {
            if (notifyContainer == null ||
                    data == null) {
                return;
            }


            AwardNotifyView view = new AwardNotifyView(context);
            view.initViews();
            view.bindMessage(data);
            View content = view.getContentView();
            Animation animation = AnimationUtils.loadAnimation(
                    context, R.anim.down_in);
            content.startAnimation(animation);
            notifyContainer.addView(content);

            // The slide-out chain starts only when this add makes exactly two children. With more,
            // an already running chain handles the older ones.
            if (notifyContainer
                    .getChildCount() == 2) {
                dismissOldest(false);
            }
        }
    }

    /**
     * Messages are dropped while the container is missing or the message is null.
     */
    public void enqueueNotification(AwardNotifyMessage message) {
        if (notifyContainer == null || message == null) {
            return;
        }

        synchronized (this) {
            // The check runs before adding, so the queue can reach 31 entries. Further messages
            // are dropped.
            if (pendingQueue.size() > 30) return;
            // Only adding to an empty queue starts the 2-second timer. Otherwise a timer is
            // assumed to be running from showNext.
            if (pendingQueue.isEmpty()) {
                pendingQueue.add(message);
                handler.sendEmptyMessageDelayed(2, 2000);
            } else {
                pendingQueue.add(message);
            }
        }
    }

    /**
     * Needed by the two ranking buttons. Until it is set, those clicks do nothing.
     */
    public void setActivity(FlightHomeActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        // The two ranking buttons open the result panel on different tabs. The prize and cowry
        // buttons navigate directly.
        switch (v.getId()) {
            case R.id.tv_nq_broadcast:
                if (activity != null) {
                    activity.showResultPanel(RankTabType.RPT_BD);
                }
                break;
            case R.id.tv_nq_headline:
                if (activity != null) {
                    activity.showResultPanel(RankTabType.RPT_HD);
                }
                break;
            case R.id.tv_nq_prize:
                ActivityNavigator.openActionReward(getContext());
                break;
            case R.id.tv_nq_cowry:
                ActivityNavigator.openCowryMain(getContext());
                break;
        }
    }
}
