/*
 * Shows a full-screen dialog after a puzzle is won, with the elapsed time, a defeat percentage and
 * the item's first image. The static show method builds an instance, passes all values in through
 * setters, then calls showPanel. The constructor registers the layout with the instance itself as
 * DialogPanelCallback. onInitView applies panel settings and runs initViews, which binds views,
 * fills the labels, makes both buttons dismiss the dialog and starts the animations. The left and
 * right panels slide down into place first, and the bottom panel slides in only after that
 * animation ends.
 */
package com.jalrovan.mumu.ui.dynamic.panel;

import android.graphics.Bitmap;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.manager.DataManager;
import com.jalrovan.mumu.module.baseui.BaseDialogFragmentPanel;
import com.jalrovan.mumu.module.baseui.DialogPanelCallback;
import com.jalrovan.mumu.module.dynamic.DynamicItem;

public class PuzzleWinDialog extends BaseDialogFragmentPanel implements DialogPanelCallback{
    private RelativeLayout leftPanel;
    private RelativeLayout rightPanel;
    private RelativeLayout bottomPanel;
    private Bitmap puzzleBitmap;
    private ImageView closeButton;
    private ImageView confirmButton;

    private ImageView puzzleImage;
    private TextView usedTimeText;
    private TextView defeatText;
    private String defeatNum;
    private String usedTime;

    DynamicItem user;

    public PuzzleWinDialog() {
        super.setLayout(R.layout.puzzle_dialog_win, this);
    }

    private void initViews(){
        bottomPanel = (RelativeLayout)findView(R.id.bottom_panel);
        leftPanel = (RelativeLayout)findView(R.id.left_panel);

        rightPanel = (RelativeLayout)findView(R.id.right_panel);

        puzzleImage = (ImageView)findView(R.id.puzzle_image);
        confirmButton = (ImageView)findView(R.id.confirm_image);
        usedTimeText = (TextView)findView(R.id.box_text_used_time);
        defeatText = (TextView)findView(R.id.box_text_defeat);
        closeButton = (ImageView)findView(R.id.panel_close);


        // user must be set before the panel initialises, and its image URL list must have at least
        // one entry, because only index 0 is loaded.
        DataManager.ImageLoader.loadImage(puzzleImage, (String) user.getInfo().getImageUrls().get(0), 600);
        usedTimeText.setText(String.format("耗时：%1$s秒", usedTime));
        // The percent sign is added to the argument, not written into the format string, so the
        // formatter never parses it; for example, defeatNum "85" is shown as "85%".
        defeatText.setText(String.format("打败了%1$s的其他用户", defeatNum + "%"));

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PuzzleWinDialog.this.dismiss();
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PuzzleWinDialog.this.dismiss();
            }
        });

        startAnimations();

    }

    /**
     * The setters must run before showPanel, since initViews reads usedTime, defeatNum and user
     * when the view is built.
     */
    public static void show(FragmentActivity ac,String usedTime,String  defeatNum,Bitmap bitmap,DynamicItem user){
        Log.d("_test", "usedTime =" + usedTime + " defeatNum =" + defeatNum);
        PuzzleWinDialog pop = new PuzzleWinDialog();
        pop.setUsedTime(usedTime);
        pop.setDefeatNum(defeatNum);
        pop.setBitmap(bitmap);
        pop.setUser(user);
        pop.showPanel(ac);
    }

    private void startAnimations(){
        // X stays at 0 while Y moves from minus one of the view's own height to 0, so the panel
        // drops in from just above its slot; setFillAfter keeps it at the end position once the
        // 500 ms have passed.
        TranslateAnimation titleAnim = new TranslateAnimation(
                Animation.ABSOLUTE, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF,-1.0f, Animation.RELATIVE_TO_SELF,0.0f
        );
        titleAnim.setDuration(500);
        titleAnim.setFillAfter(true);

        // One Animation instance drives both panels, so they move together and its single end
        // callback stands for both.
        leftPanel.startAnimation(titleAnim);
        rightPanel.startAnimation(titleAnim);

        titleAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Chaining here keeps the order fixed: the bottom panel starts only when the top
                // slide has finished.
                showBottomPanel();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    final void showBottomPanel(){
        // The panel becomes visible at the same moment its own slide starts, using the same 500 ms
        // drop-in as the top panels.
        bottomPanel.setVisibility(View.VISIBLE);
        TranslateAnimation titleAnim = new TranslateAnimation(
                Animation.ABSOLUTE, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f
        );
        titleAnim.setDuration(500);
        titleAnim.setFillAfter(true);

        bottomPanel.startAnimation(titleAnim);
    }

    public void setBitmap(Bitmap bitmap){
        this.puzzleBitmap = bitmap;
    }

    @Override
    public void onInitView(View view) {
        // These panel settings are applied before initViews builds the content.
        setCancelOutside(true);
        setAnimStyle(R.style.fadeDialog);
        setSizeRatio(1.0, 1.0);
        initViews();
    }

    public void setUser(DynamicItem user) {
        this.user = user;
    }

    public void setUsedTime(String usedTime) {
        this.usedTime = usedTime;
    }

    public void setDefeatNum(String defeatNum) {
        this.defeatNum = defeatNum;
    }
}
