/*
 * A ListView with pull-to-refresh at the top and pull-to-load-more at the bottom. onTouchEvent
 * turns vertical drags into changes to the height of an ExListViewHeader, added as the first
 * header, or to the bottom margin of an ExListViewFooter, added on the first setAdapter. On
 * release it starts a refresh or a page load through PullRefreshListener if the pull passed its
 * threshold. It then animates the header or footer back with a Scroller, driven from
 * computeScroll. Callers end the work with refreshComplete, stopLoadMore or finishLoading. Scroll
 * events are forwarded to the listener given to setOnScrollListener.
 */
package com.jalrovan.mumu.module.baseui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.jalrovan.mumu.R;

public class ExListView extends ListView implements AbsListView.OnScrollListener {

	
	/**
	 * -1 means no drag is being tracked; onTouchEvent resets it on every action other than down or
	 * move.
	 */
	private float lastTouchY = -1;
 
	private Scroller scroller;
	private AbsListView.OnScrollListener externalScrollListener;
	private PullRefreshListener refreshListener;


	private ExListViewHeader headerView;
	
	RelativeLayout headerContainer;
	
	private TextView headerTitle; // 头部文字
	private ExListViewFooter footerView;
// 头部高度
	int refreshThreshold;
// 是否可下拉刷新
	private boolean pullRefreshEnabled = true;
// 是否可加载更多
	private boolean pullLoadEnabled;
// 是否刷新中
	private boolean refreshing = false;
// 是否分页加载中
	private boolean loadingMore;
// 行数量
	private int totalItemCount;

	/**
	 * This limits addFooterView to the first setAdapter call, so a later adapter does not add the
	 * footer a second time.
	 */
	private boolean footerAttached = false;
    /**
     * 0 makes computeScroll apply the Scroller's value to the header height, and 1 to the footer
     * margin; resetHeader and resetFooter set it before each scroll starts.
     */
    private int scrollTarget;

	public ExListView(Context context) {
		super(context);
		initView(context);
	}

	public ExListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public ExListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}


	
	/**
	 * 通过moveY 来移动listview的头部
	 *将移动后的高度赋值，重置状态，设置选择第一项
	 * @param moveY
	 */
	private void moveHeader(float moveY) {
		// For example, a header at 40 px with a damped move of 20 becomes 60 px. Once the height
		// passes refreshThreshold the state becomes 1 (release to refresh), otherwise 0, and
		// during a refresh the state is left alone.
		headerView.setVisibleHeight((int) moveY + headerView.getVisibleHeight() );
		if (pullRefreshEnabled && !refreshing) {
			if (headerView.getVisibleHeight() > refreshThreshold)
				headerView.setState(1);
			else
				headerView.setState(0);
		}
		// Selecting position 0 keeps the header row at the top while dragging.
		setSelection(0); // scroll to top each time
	}

	/**
	 * 初始化方法
	 *
	 * @param context
	 */
	private void initView(Context context) {
		scroller = new Scroller(context, new DecelerateInterpolator());
		// The superclass setter is needed because this class's setOnScrollListener override only
		// stores the external listener.
		super.setOnScrollListener(this);

		headerView = new ExListViewHeader(context);
		headerContainer = (RelativeLayout) headerView
				.findViewById(R.id.refresh_header);
		headerTitle = (TextView) headerView.findViewById(R.id.refresh_title);
		// The header is added before any adapter is set, so it always sits at list position 0.
		addHeaderView(headerView);

		footerView = new ExListViewFooter(context);

		// On each global layout refreshThreshold becomes the header container's height, so it is 0
		// until the first layout pass.
		headerView.getViewTreeObserver().addOnGlobalLayoutListener(
				new OnGlobalLayoutListener() {

					@Override
					public void onGlobalLayout() {
						refreshThreshold = headerContainer.getHeight();
					}
				});
	}

	
	
	private void moveFooter(float moveY) {

		// moveY is positive when the finger moves up. A margin above 50 px moves the footer to
		// state 1 (release to load). setBottomMargin ignores negative values, so the margin never
		// drops below 0.
		int bottomMargin = footerView.getBottomMargin()+(int)moveY;
		if (pullLoadEnabled && !loadingMore) {
			if (bottomMargin > 50) { 
				footerView.setState(1);
			} else {
				footerView.setState(0);
			}
		}
		footerView.setBottomMargin(bottomMargin);
	}

	/**
	 * 通知滚动 回调
	 */
	private void notifyScrollCallback() {
		// Only an external listener that also implements ScrollCallback is told about header moves
		// and scroller steps.
		if (externalScrollListener instanceof ScrollCallback)
			((ScrollCallback) externalScrollListener).notifyScroll(this);

	}

	/**
	 * 将头部回滚到刷新高度或完全收起
	 */
	private void resetHeader() {
		int visibleHeight = headerView.getVisibleHeight();
		// A header that is already collapsed has nothing to animate.
		if (visibleHeight==0) 
			return;
		
		// During a refresh, a header at or below the threshold stays where it is.
		if (refreshing && visibleHeight <= refreshThreshold)
			return;

		// For example, while refreshing with a height of 180 and a threshold of 120, the header
		// scrolls by -60 down to 120. When not refreshing, any height scrolls to 0 over 500 ms.
		int finalHeight = 0; 
		if (refreshing && visibleHeight > refreshThreshold)
			finalHeight = refreshThreshold;

		scrollTarget = 0;
		scroller.startScroll(0, visibleHeight, 0, finalHeight - visibleHeight,500);
		invalidate();
	}

	private void resetFooter() {
		int bottomMargin = footerView.getBottomMargin();
		// Only a positive margin is animated back to 0.
		if (bottomMargin > 0) {
			scrollTarget = 1;
			scroller.startScroll(0, bottomMargin, 0, -bottomMargin, 500);
			invalidate();
		}
	}

	public void refreshComplete() {
		// Without a refresh in progress the call has no effect.
		if (refreshing) {
			refreshing = false;
			resetHeader();
		}
	}

	public void setRefreshListener(PullRefreshListener listener) {
		this.refreshListener = listener;
	}

	/**
	 * These setter aliases, and the ones below, only forward to setRefreshListener or to the
	 * enable setters.
	 */
	public void setPullListener(PullRefreshListener listener) {
		setRefreshListener(listener);
	}

	public void setOnPullListener(PullRefreshListener listener) {
		setRefreshListener(listener);
	}

	public void setPullRefreshListener(PullRefreshListener listener) {
		setRefreshListener(listener);
	}

	public void setXListViewListener(PullRefreshListener listener) {
		setRefreshListener(listener);
	}

	public void setPullRefreshEnable(boolean enable) {
		setPullRefreshEnabled(enable);
	}

	public void setRefreshEnabled(boolean enable) {
		setPullRefreshEnabled(enable);
	}

	public void setPullLoadEnable(boolean enable) {
		setPullLoadEnabled(enable);
	}

	public void setLoadMoreEnabled(boolean enable) {
		setPullLoadEnabled(enable);
	}

	public void setHasMore(boolean hasMore) {
		setPullLoadEnabled(hasMore);
	}

	/**
	 * Ends a refresh and a page load alike.
	 */
	public void finishLoading() {
		refreshComplete();
		stopLoadMore();
	}

	/**
	 * Because finishLoading runs first, setPullLoadEnabled then leaves the footer in the state
	 * that matches hasMore.
	 */
	public void finishLoading(boolean hasMore) {
		finishLoading();
		setPullLoadEnabled(hasMore);
	}

	public void stopRefresh() {
		finishLoading();
	}

	public void stopLoad() {
		finishLoading();
	}

	public void stopLoading() {
		finishLoading();
	}

	public void setPullRefreshEnabled(boolean enable) {
		pullRefreshEnabled = enable;
		// INVISIBLE hides the header's content but keeps its space. Dragging still moves the
		// header, but its state is not updated and release does not start a refresh.
		if (!pullRefreshEnabled)
			headerContainer.setVisibility(View.INVISIBLE);
		else
			headerContainer.setVisibility(View.VISIBLE);

	}

	public void stopLoadMore() {
		// The footer state is reset only while a load is running; the margin is not animated here.
		if (loadingMore) {
			loadingMore = false;
			footerView.setState(0);
		}
	}

	public void setPullLoadEnabled(boolean enable) {
		// pullLoadEnabled starts out false, so load-more stays off until this is called with true.
		pullLoadEnabled = enable;
		if (!pullLoadEnabled) {
			footerView.hideContent();
			footerView.setOnClickListener(null);
		} else {
			loadingMore = false;
			footerView.showContent();
			footerView.setState(0);
			// Each enable installs a new FooterClickListener on the footer.
			footerView.setOnClickListener(new FooterClickListener(this));
		}
	}

	public void startLoadMore() {
		// loadingMore is set before onLoadMore is called, so a release during the load does not
		// start another one.
		loadingMore = true;
		footerView.setState(2);
		if (refreshListener != null) {
			refreshListener.onLoadMore();

		}
	}

/**
 * 作用是滚动重置事件事件
 * 
 * 
 */
	@Override
	public void computeScroll() {
		// This runs each frame while the Scroller has steps left; postInvalidate asks for the next
		// frame, and the scroll callback hears about each step.
		if (scroller.computeScrollOffset()) {
			if (scrollTarget == 0) {
				headerView.setVisibleHeight(scroller.getCurrY());
			} else {
				footerView.setBottomMargin(scroller.getCurrY());
			}
			postInvalidate();
			notifyScrollCallback();
		}
		super.computeScroll();
	}

	/**
	 * 滚动事件
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// onTouchEvent compares getLastVisiblePosition with this count minus 1 to tell that the
		// end is visible; the count includes the header and footer rows.
		this.totalItemCount = totalItemCount;
		if (externalScrollListener != null)
			externalScrollListener.onScroll(view, firstVisibleItem,
					visibleItemCount, totalItemCount); 

	}


	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (externalScrollListener != null)
			externalScrollListener.onScrollStateChanged(view, scrollState);
	}


	/**
	 * 触点处理事件  这里调用了移动方法  移动头部  移动尾部
	 */
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// If a move or up arrives with no tracked start, for example without a prior down, its own
		// Y becomes the start.
		if (lastTouchY == -1)
			lastTouchY = ev.getRawY();

		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastTouchY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:

			// deltaY is positive when the finger moves down.
			float deltaY = ev.getRawY() - lastTouchY;
			lastTouchY = ev.getRawY();
			// The header branch runs when the top row is visible and the header is either already
			// open or being pulled down. Dividing by 1.8 damps the drag, so a 36 px finger move
			// changes the header by 20 px.
			if (getFirstVisiblePosition() == 0
					&& (headerView.getVisibleHeight() > 0 || deltaY > 0)) {
				moveHeader(deltaY / 1.8f); 
				notifyScrollCallback(); 
			} else if (getLastVisiblePosition() == totalItemCount - 1
					&& (footerView.getBottomMargin() > 0 || deltaY < 0)) {
				// The delta is negated so that pulling up grows the footer margin, with the same
				// damping as the header.
				moveFooter(-deltaY / 1.8f); 
			}
			break;
		case MotionEvent.ACTION_UP:
		default:
			// Up, and every action other than down or move, ends the drag.
			lastTouchY = -1; 
			// When both ends are visible, as in a short list, the header branch wins and the
			// footer is not reset.
			if (getFirstVisiblePosition() == 0) {
				if (pullRefreshEnabled
						&& headerView.getVisibleHeight() > refreshThreshold) {
					// refreshing is set before resetHeader so the header settles at the threshold
					// instead of collapsing.
					refreshing = true;
					headerView.setState(2);
					if (refreshListener != null) {
						refreshListener.onRefresh();
					}
				}
				resetHeader();

			} else if (getLastVisiblePosition() == totalItemCount - 1) {
				// This uses the same 50 px threshold as moveFooter.
				if (pullLoadEnabled && !loadingMore && footerView.getBottomMargin() > 50) {
					startLoadMore();
				}
				resetFooter();
			}
			break;
		}

		// The superclass still gets every event, so the list also scrolls and clicks normally.
		return super.onTouchEvent(ev);
	}

	
	/**
	 * 增加尾部视图
	 */
	@Override
	public void setAdapter(ListAdapter adapter) {
		if (!footerAttached) {
			footerAttached = true;
			addFooterView(footerView); 
			
		}
		super.setAdapter(adapter);
	}

	@Override
	public void setOnScrollListener(AbsListView.OnScrollListener l) {
		// The listener is only stored; this class stays registered with the superclass and
		// forwards each call to it.
		externalScrollListener = l;
	}

}
