/*
 * Runs a timed sliding-puzzle game on the first image of the puzzle dynamic held by the dynamic
 * manager as the current puzzle. onCreate and resetGame load that image through image callbacks
 * and keep the pieces locked until play begins. Timer callbacks and puzzle-view callbacks never
 * touch views directly; they post messages coded 0 to 3 to the handler, which does the UI work.
 * gameTimer is the shared running clock: it is paused and resumed with the activity, and cancelled
 * and nulled on reset, game over, result submission and destroy. startGame sends the finished
 * piece order, the elapsed time and the difficulty to the server.
 */
package com.jalrovan.mumu.ui.dynamic;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.manager.DataManager;
import com.jalrovan.mumu.game.timer.CountdownTimer;
import com.jalrovan.mumu.game.timer.PuzzleCallback;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.GameOverListener;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.baseui.PuzzleView;
import com.jalrovan.mumu.module.center.user.UserInfo;
import com.jalrovan.mumu.module.dynamic.DynamicItem;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PlayPuzzleActivity extends BaseActivity implements PuzzleCallback, GameOverListener {

    DynamicItem gameData;

    TextView hintText;

    TextView resultText;

    LinearLayout buttonLayout;

    TextView startText;

    Bitmap puzzleBitmap;

    PuzzleView puzzleView;

    ImageView previewImage;

    RelativeLayout contentLayout;

    CountdownTimer gameTimer;

    private long elapsedTime;

    /**
     * Treats the value as seconds, converts to milliseconds and keeps only the minute and second
     * fields; in UTC, 125 becomes 125000 ms, which formats as "02:05".
     */
    String formatTime(long sec) {
        SimpleDateFormat f = new SimpleDateFormat("mm:ss");
        return f.format(new Date(sec * 1000));
    }

    /**
     * Switches the screen into result mode, stops any running clock, and submits the piece order
     * held in results.
     */
    void startGame(int[] results) {
        buttonLayout.setBackgroundColor(getResources().getColor(R.color.puzzle_button_bg));
        buttonLayout.setClickable(true);
        startText.setVisibility(View.GONE);
        hintText.setVisibility(View.GONE);
        resultText.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.INVISIBLE);
        if (null != gameTimer) {
            gameTimer.cancel();
            gameTimer = null;
        }

        // Replaces the button's click listener with one for the result state; resetGame later puts
        // the normal listener back through bindListeners.
        buttonLayout.setOnClickListener(new StartClickListener(PlayPuzzleActivity.this));

        LoadingDialog.show(PlayPuzzleActivity.this, "加载中");
        UserInfo info = DataManager.getUserManager().getUserInfo();
        // elapsedTime is the last value reported by onTimeUpdate and is narrowed to int for the
        // request. gameData must be non-null here.
        DataManager.getDynamicManager().startPuzzleGame(new StartCallback(PlayPuzzleActivity.this), info.getuId(), gameData.getDynamic().getId(),
                new Long(elapsedTime).intValue(), results, gameData.getDynamic().getDifficulty());
    }

    private void initViews() {
        setTitleText(R.id.titleTextView, "拼图游戏");

        puzzleView = (PuzzleView) findViewById(R.id.puzzle_view);
        puzzleView.setVisibility(View.INVISIBLE);
        buttonLayout = (LinearLayout) findViewById(R.id.start_pause_btn);
        resultText = (TextView) findViewById(R.id.result_text);
        startText = (TextView) findViewById(R.id.start_text);
        hintText = (TextView) findViewById(R.id.hint_text);
        contentLayout = (RelativeLayout) findViewById(R.id.content_layout);
        previewImage = (ImageView) findViewById(R.id.preview_image);

        addTopButton(R.drawable.right_nav_exchange, new RightButtonListener(PlayPuzzleActivity.this));
    }

    /**
     * Returns to the pre-start state: the background is cleared, pieces are locked, the image is
     * reloaded at size 600, the start text is shown and the clock is dropped.
     */
    final void resetGame() {
        LoadingDialog.show(PlayPuzzleActivity.this, "");
        puzzleView.clearBackground();
        puzzleView.setCanMove(false);
        // With no image URL nothing is loaded, and the loading dialog shown above is not dismissed
        // here.
        if (gameData.getDynamic().getImageUrls().size() > 0) {
            DataManager.ImageLoader.load((String) gameData.getDynamic().getImageUrls().get(0), 600, null,
                    new ImageLoadCallback(PlayPuzzleActivity.this));
        }
        buttonLayout.setBackgroundColor(getResources().getColor(R.color.puzzle_button_bg));
        buttonLayout.setClickable(true);
        startText.setVisibility(View.VISIBLE);
        hintText.setVisibility(View.GONE);
        resultText.setVisibility(View.GONE);
        contentLayout.setVisibility(View.INVISIBLE);
        if (null != gameTimer) {
            gameTimer.cancel();
            gameTimer = null;
        }
        bindListeners();
    }

    private void bindListeners() {
        previewImage.setOnClickListener(new PreviewClickListener(PlayPuzzleActivity.this));

        buttonLayout.setOnClickListener(new ButtonClickListener(PlayPuzzleActivity.this));
    }

    /**
     * Message codes: 0 is a time tick with a Long in obj, 1 is countdown end, 2 is game over with
     * the int[] result in obj, and 3 is cancel.
     */
    private Handler handler = new HandlerCallback(PlayPuzzleActivity.this);

    @Override
    public void onCountdownEnd() {
        Message msg = new Message();
        msg.what = 1;
        handler.sendMessage(msg);
    }

    @Override
    public void onTimeUpdate(long time) {
        Message msg = new Message();
        msg.what = 0;
        msg.obj = time;
        // Stored before posting, so startGame can read the latest tick even while the message is
        // still queued.
        elapsedTime = time;
        handler.sendMessage(msg);
    }

    @Override
    public void onGameOver(int[] result) {
        // The clock is cancelled first, so no further ticks are queued behind the game-over
        // message.
        if (null != gameTimer) {
            gameTimer.cancel();
            gameTimer = null;
        }

        Log.d("_test", "handler game over call back");
        Message msg = new Message();
        msg.what = 2;
        msg.obj = result;
        handler.sendMessage(msg);
    }

    @Override
    public void onGameCancel() {
        // Cancel is forwarded only when no clock is running.
        if (null == gameTimer) {
            Message msg = new Message();
            msg.what = 3;
            handler.sendMessage(msg);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setSwipeEnabled(false);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_puzzle_play);

        LoadingDialog.show(PlayPuzzleActivity.this, "加载中");

        initViews();

        // May be null. In that case the puzzle view stays invisible and no image loads, but the
        // listeners are still bound.
        gameData = DataManager.getDynamicManager().getCurrentPuzzle();

        if (null != gameData) {
            puzzleView.setVisibility(View.VISIBLE);
            puzzleView.clearBackground();
            puzzleView.setCanMove(false);
            puzzleView.setOnGameOver(PlayPuzzleActivity.this);
            if (gameData.getDynamic().getImageUrls().size() > 0) {
                DataManager.ImageLoader.load((String) gameData.getDynamic().getImageUrls().get(0), 600, null,
                        new InitImageCallback(PlayPuzzleActivity.this));
            }
        }
        bindListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != gameTimer) {
            gameTimer.cancel();
            gameTimer = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != gameTimer) {
            // Pauses rather than cancels, so onResume can continue the same clock.
            gameTimer.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != gameTimer) {
            gameTimer.resume();
        }
    }
}
