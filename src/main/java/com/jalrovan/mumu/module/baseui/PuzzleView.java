/*
 * Shows a 3x3 sliding picture puzzle in which every list value except 8 becomes a PuzzleTile
 * holding a board position and the value of the image slice it shows, while the cell at emptyIndex
 * stays blank. setData stores the board and picture and forces a rebuild, and the next onLayout
 * then creates the tiles once and places each one by its position. Touches and random shuffle
 * steps both go through moveTile, which slides one or two tiles one cell toward the blank. The
 * moving flag blocks a new move while one is animating. getOrderList and getOrderString read the
 * current board back out.
 */
package com.jalrovan.mumu.module.baseui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.util.DensityUtil;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class PuzzleView extends ViewGroup implements View.OnTouchListener {


    /**
     * Board index 0 to 8 of the blank cell; index p sits at row p / 3 and column p % 3.
     */
    int emptyIndex = 0;
    /**
     * Set when moveTile starts an animation; while it is true, moveTile and triggerRandomMove do
     * nothing.
     */
    boolean moving = false;
    /**
     * Cleared by setData so that the next onLayout rebuilds the tiles through init.
     */
    private boolean initialized = false;
    RandomOverListener randomOverListener;
    GameOverListener gameOverListener;
    boolean canMove = false;//动作默认不能响应移动
    boolean isPublish = false;//本次游戏是发布还是回访
    int pendingPosition = 0;
    /**
     * Set by the first startMove that begins a shuffle; later startMove calls return at once.
     */
    boolean started = false;
    /**
     * Length of each tile slide in milliseconds.
     */
    private int animDuration = 200;
    private Bitmap bitmap;
    private List values;
    private MoveChooser moveChooser;
    /**
     * A third of the measured width and height, set in onSizeChanged and used both to cut the
     * bitmap and to place and slide tiles.
     */
    private int cellWidth;
    private int cellHeight;
    private int mode = 0; //游戏模式,1表示游戏界面,0表示发布界面,2表示展示界面

    public PuzzleView(Context context) {
        super(context);
    }

    public PuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Draws two white horizontal and two white vertical lines at one and two thirds of the size,
     * splitting the view into its nine cells.
     */
    private void drawGrid(Canvas canvas) {
        Paint p = new Paint();
        p.setColor(Color.WHITE);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(DensityUtil.dpToPx(getResources().getDimension(R.dimen.width_1px)));
        canvas.drawLine(0, getMeasuredHeight() / 3, getMeasuredWidth(), getMeasuredHeight() / 3, p);
        canvas.drawLine(0, getMeasuredHeight() * 2 / 3, getMeasuredWidth(), getMeasuredHeight() * 2 / 3, p);
        canvas.drawLine(getMeasuredWidth() / 3, 0, getMeasuredWidth() / 3, getMeasuredHeight(), p);
        canvas.drawLine(getMeasuredWidth() * 2 / 3, 0, getMeasuredWidth() * 2 / 3, getMeasuredHeight(), p);
    }

    /**
     * Slides the given tile toward the blank when the two share a row or column. Only the branch
     * that makes no move resets moving in this method.
     */
    private void moveTile(final PuzzleTile tile, MoveChooser moveChooser) {
        if (!moving) {
            moving = true;
            Log.d("_TAG", "cur " + tile.position + "   empty" + emptyIndex + "\n" + "sameline" + isSameRow(tile.position, emptyIndex) + "   samecol" + isSameColumn(tile.position, emptyIndex));
            AnimatorSet mAnimatorSet = new AnimatorSet();
            // Rows are checked first; a tile in the blank's row cannot also pass the column test,
            // because two cells in one row differ by 1 or 2.
            if (isSameRow(tile.position, emptyIndex)) {
                // A gap of 2 within a row puts the tile at the far end, so the middle tile moves
                // too. For example, tile 0 and blank 2 give middle (0 + 2) / 2 = 1, and both tiles
                // shift by +cellWidth.
                if (Math.abs(tile.position - emptyIndex) > 1) {
                    final PuzzleTile tempTile = findTileAt((tile.position + emptyIndex) / 2);
                    // The shift points toward the blank: right when the blank has the larger
                    // index, left otherwise.
                    int tempWidth = emptyIndex - tile.position > 0 ? cellWidth : -cellWidth;

                    mAnimatorSet.playTogether(
                            ObjectAnimator.ofFloat(tile, "translationX", ViewHelper.getTranslationX(tile), ViewHelper.getTranslationX(tile) + tempWidth).setDuration(animDuration),
                            ObjectAnimator.ofFloat(tempTile, "translationX", ViewHelper.getTranslationX(tempTile), ViewHelper.getTranslationX(tempTile) + tempWidth).setDuration(animDuration));
                    mAnimatorSet.addListener(new TwoTileHorizontalMoveListener(this, tempTile, tile, moveChooser));
                } else {
                    // Adjacent case: only this tile moves one cell, starting from its current
                    // translation so that earlier slides add up.
                    mAnimatorSet.playTogether(ObjectAnimator.ofFloat(tile, "translationX", new float[]{ViewHelper.getTranslationX(tile), ViewHelper.getTranslationX(tile) + (emptyIndex - tile.position > 0 ? cellWidth : -cellWidth)}).setDuration(animDuration));

                    mAnimatorSet.addListener(new SingleTileHorizontalMoveListener(this, tile, moveChooser));
                }

                mAnimatorSet.start();
            } else if (isSameColumn(tile.position, emptyIndex)) {
                // In one column the indexes differ by 3 or 6, and 6 puts a middle cell between
                // them. For example, tile 1 and blank 7 give middle 4, and both tiles move down by
                // cellHeight.
                if (Math.abs(tile.position - emptyIndex) > 3) {
                    final PuzzleTile tempTile = findTileAt((tile.position + emptyIndex) / 2);
                    Log.d("_TAG", "middle" + (tile.position + emptyIndex) / 2);
                    Log.d("_TAG", "步数" + (emptyIndex - tile.position) / 3);
                    int tempHeight = emptyIndex - tile.position > 0 ? cellHeight : -cellHeight;
                    mAnimatorSet.playTogether(
                            ObjectAnimator.ofFloat(tile, "translationY", ViewHelper.getTranslationY(tile), ViewHelper.getTranslationY(tile) + tempHeight).setDuration(animDuration),
                            ObjectAnimator.ofFloat(tempTile, "translationY", ViewHelper.getTranslationY(tempTile), ViewHelper.getTranslationY(tempTile) + tempHeight).setDuration(animDuration)
                    );

                    mAnimatorSet.addListener(new TwoTileVerticalMoveListener(this, tempTile, tile, moveChooser));
                } else {
                    Log.d("_TAG", "translationY  " + ViewHelper.getTranslationY(tile) + "---到  " + (ViewHelper.getTranslationY(tile) + emptyIndex - tile.position > 0 ? cellHeight : -cellHeight));
                    mAnimatorSet.playTogether(ObjectAnimator.ofFloat(tile,
                            "translationY",
                            ViewHelper.getTranslationY(tile),
                            ViewHelper.getTranslationY(tile) + (emptyIndex - tile.position > 0 ? cellHeight : -cellHeight)).setDuration(animDuration));

                    mAnimatorSet.addListener(new SingleTileVerticalMoveListener(this, tile, moveChooser));
                }
                mAnimatorSet.start();
            } else {
                // The tile is not in line with the blank, so there is no animation and the guard
                // is released at once.
                moving = false;
            }



        }
    }

    private void logMessage(String msg) {
        Log.d("_TAG", emptyIndex + "    " + msg);
    }

    /**
     * Two cells share a column when their indexes differ by a multiple of 3; for example, 2 and 8
     * differ by 6.
     */
    private boolean isSameColumn(int curPosition, int id2) {
        return Math.abs(id2 - curPosition) % 3 == 0;
    }

    /**
     * Linear search over the children by board position; returns null when no tile sits at pos, as
     * at emptyIndex.
     */
    private PuzzleTile findTileAt(int pos) {
        for (int i = 0; i < getChildCount(); i++) {
            if (((PuzzleTile) getChildAt(i)).position == pos) {
                return (PuzzleTile) getChildAt(i);
            }
        }

        return null;
    }

    /**
     * Integer division gives the row, so 3, 4 and 5 all map to row 1.
     */
    private boolean isSameRow(int curPosition, int id2) {
        return curPosition / 3 == id2 / 3;
    }

    /**
     * Picks a random cell in the blank's row or column for the next shuffle step, skipping the
     * cell that was blank at the previous pick. Each cell has four others in its row and column,
     * so at least three candidates remain and nextInt never gets zero. With blank 4 and nothing
     * excluded, the candidates are 1, 3, 5 and 7.
     */
    private int pickNextMove() {
        List<Integer> candidate = new ArrayList<>();
        for (int i = 0; i <9; i++) {
            if (i == emptyIndex || i == lastEmptyIndex || !isSameColumn(i, emptyIndex) && !isSameRow(i, emptyIndex)) {
                continue;
            }
            candidate.add(i);
        }

        // Stored before returning so that the following pick skips this cell.
        lastEmptyIndex = emptyIndex;
        return candidate.get(new Random().nextInt(candidate.size()));
    }

    private int lastEmptyIndex = -1;

    /**
     * True when each tile's position equals its value; also true when there are no tiles.
     */
    final boolean isSolved() {
        for (int i = 0; i <getChildCount(); i++) {
            PuzzleTile tile = (PuzzleTile) getChildAt(i);
            if (tile.position != tile.value) {
                return false;
            }
        }

        return true;
    }

    /**
     * Builds the tiles only once for each setData, since setData clears the flag.
     */
    public void init() {
        if (!initialized) {
            Log.d("_TAG", "--------init");
            createTiles();
            initialized = true;
        }
    }

    /**
     * In publish mode, a board that is not already solved is reported through randomOverListener
     * instead of being shuffled. Otherwise the call starts the shuffle with one random move, and
     * only the first such call gets past the started check.
     */
    public void startMove(int pendingPosition) {
        if (started) {
            return;
        }
        if (isPublish && !isSolved()) {
            if (randomOverListener != null) {
                randomOverListener.onRandomOver();
            }
        } else {
            this.pendingPosition = pendingPosition;
            started = true;
            triggerRandomMove();
        }
    }

    //设置数据
    public void setData(int mode, List data, int emptyIndex, Bitmap bitmap) {
        // The list gives one value per board index, and 8 marks the blank, which createTiles
        // skips. emptyIndex is taken as passed, not derived from the list.
        this.mode = mode;
        this.bitmap = bitmap;
        this.values = data;
        this.emptyIndex = emptyIndex;
        this.moveChooser = new RandomMoveChooser(this);
        Log.d("_test", "setData  " + this.values.toString());
        Log.d("_test", "empty setData  " + this.emptyIndex);
        // Clearing initialized and requesting layout makes the next onLayout run createTiles with
        // the new data.
        initialized = false;
        requestLayout();
    }

    public void setBackgroundImage() {
        // Scales the picture to the view's measured size and shows it whole as the background,
        // removing every tile.
        bitmap = Bitmap.createScaledBitmap(bitmap, getMeasuredWidth(), getMeasuredHeight(), false);
        removeAllViews();
        setBackground(new BitmapDrawable(bitmap));
    }


    //创建拼图

    public void createTiles() {
        // The bitmap is rescaled to the view size first so that each cellWidth by cellHeight slice
        // lines up with a cell; this relies on onSizeChanged having already set the cell sizes.
        bitmap = Bitmap.createScaledBitmap(bitmap, getMeasuredWidth(), getMeasuredHeight(), false);
        removeAllViews();

        Log.d("_test_", "start" + emptyIndex);
        if (getChildCount() < 8) {
            int j = 0;//从第一块拼图开始,
            // Each list index becomes a tile's position and its entry becomes the tile's value.
            // The slice is cut from the value's home cell, so value 5 takes x = 2 * cellWidth and
            // y = 1 * cellHeight.
            for (int i = 0; i < values.size(); i++) {
                Log.d("_test_", "refresh " + values.get(i));
                if (8 == (int) values.get(i)) {
                    continue;
                }
                PuzzleTile tile = new PuzzleTile(PuzzleView.this, getContext(), i, (int) values.get(i));
                tile.setImageBitmap(
                        Bitmap.createBitmap(this.bitmap, tile.value % 3 * cellWidth, tile.value / 3 * cellHeight, cellWidth, cellHeight));
                tile.setOnTouchListener(PuzzleView.this);
                // j counts only the tiles added, so child indexes stay contiguous after the blank
                // is skipped.
                addView(tile, j++);
            }
        } else {
            for (int i = 0; i < values.size(); i++) {
                PuzzleTile tile = (PuzzleTile) getChildAt(i);
                tile.setPositionAndValue(i, (int) values.get(i));
                tile.setImageBitmap(
                        Bitmap.createBitmap(this.bitmap, tile.value % 3 * cellWidth, tile.value / 3 * cellHeight, cellWidth, cellHeight));
                tile.setOnTouchListener(PuzzleView.this);
            }
        }
        BitmapDrawable drawable = new BitmapDrawable(bitmap);
        // An alpha of 50 out of 255 leaves the full picture as a faint guide behind the tiles.
        drawable.setAlpha(50);
        setBackground(drawable);
        // Touch moves stay enabled only while the board is unsolved.
        if (isSolved()) {
            canMove = false;
        } else {
            canMove = true;
        }
        Log.d("_test_", "end");
        Log.d("_TAG", "-----------refresh " + bitmap);
    }

    /**
     * Replaces the background and every tile image with an empty BitmapDrawable, blanking the
     * picture while the tiles keep their places.
     */
    public void clearBackground() {
        BitmapDrawable drawable = new BitmapDrawable();
        setBackground(drawable);
        for (int i = 0; i < getChildCount(); i++) {
            PuzzleTile tile = (PuzzleTile) getChildAt(i);
            tile.setImageDrawable(drawable);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // The grid is drawn after super.draw so that its lines sit above the tiles.
        super.draw(canvas);
        drawGrid(canvas);
    }

    /**
     * Makes one random shuffle step, or nothing while a slide is animating.
     */
    public void triggerRandomMove() {
        if (!moving) {
            PuzzleTile tile = findTileAt(pickNextMove());
            moveTile(tile, moveChooser);
        }
    }

    /**
     * Returns the board as nine values indexed by position, with 8 at emptyIndex and each tile's
     * value written at its own position.
     */
    public int[] getOrderList() {
        List<PuzzleTile> puzzleTiles = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            PuzzleTile child = (PuzzleTile) getChildAt(i);
            puzzleTiles.add(child);
        }
        Collections.sort(puzzleTiles, new PositionComparator(this));
        int[] orderArray = new int[9];
        orderArray[emptyIndex] = 8;
        for (int k = 0; k < puzzleTiles.size(); k++) {
            PuzzleTile tile = puzzleTiles.get(k);
            Log.d("_test", "getOrderList  position = " + tile.position + " value = " + tile.value);
            orderArray[tile.position] = tile.value;
        }
        return orderArray;
    }

    /**
     * Same board as getOrderList, written as nine comma-terminated values followed by the blank
     * index. A solved board with the blank at 8 gives "0,1,2,3,4,5,6,7,8,8".
     */
    public String getOrderString() {
        List<PuzzleTile> puzzleTiles = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            PuzzleTile child = (PuzzleTile) getChildAt(i);
            puzzleTiles.add(child);
        }
        Collections.sort(puzzleTiles, new ValueComparator(this));
        String[] orderArray = new String[9];
        orderArray[emptyIndex] = String.valueOf(8);
        for (int k = 0; k < puzzleTiles.size(); k++) {
            PuzzleTile tile = puzzleTiles.get(k);
            orderArray[tile.position] = String.valueOf(tile.value);
        }
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < orderArray.length; i++) {
            buffer.append(orderArray[i] + ",");
        }
        return buffer.append(emptyIndex).toString();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        // Children are placed only on the layout pass that builds them: with no bitmap there is
        // nothing to cut, and once initialized is set this returns early.
        if (initialized || bitmap == null) {
            return;
        } else {
            init();
        }
        // Each tile's frame is its cell, found from its position; position 7, for example, spans x
        // from cellWidth to 2 * cellWidth and y from 2 * cellHeight to 3 * cellHeight.
        for (int i = 0; i < getChildCount(); i++) {
            ((PuzzleTile) getChildAt(i)).layout((((PuzzleTile) getChildAt(i)).position % 3) * cellWidth, ((PuzzleTile) getChildAt(i)).position / 3 * cellHeight, ((PuzzleTile) getChildAt(i)).position % 3 * cellWidth + cellWidth, ((PuzzleTile) getChildAt(i)).position / 3 * cellHeight + cellHeight);
        }
        Log.d("_TAG", "----------------layout" + getMeasuredHeight() + "  " + getMeasuredWidth());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec for both dimensions makes the view square.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Log.d("_TAG", "--------onsizechangged");
        // The cell sizes are set here, during the layout pass, before onLayout cuts the picture
        // into slices.
        cellHeight = getMeasuredHeight() / 3;
        cellWidth = getMeasuredWidth() / 3;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Mode 2 ignores touches, mode 0 moves any touched tile, and any other mode moves a tile
        // only while canMove is true; the method returns false in every case.
        if (mode == 2) {
            return false;
        } else if (mode == 0) {//如果是发布,做特殊处理.
            moveTile((PuzzleTile) v, moveChooser);
            return false;
        } else if (canMove) {
            moveTile((PuzzleTile) v, moveChooser);
            return false;

        }
        return false;
    }

    public void setCanMove(boolean canMove) {
        this.canMove = canMove;
    }


    //用于区分发布后的比赛,还是回访.
    public void setIsPublish(boolean isPublish) {
        this.isPublish = isPublish;
    }

    public void setOnGameOver(GameOverListener gameOverListener) {
        this.gameOverListener = gameOverListener;
    }

    public void setOnRandomOver(RandomOverListener randomOverListener) {
        this.randomOverListener = randomOverListener;
    }
}
