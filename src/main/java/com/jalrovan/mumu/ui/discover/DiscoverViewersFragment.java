/*
 * Shows, in a grid, the users who viewed a message, along with the current profile's nickname and
 * a title that changes when the list is empty. The viewer list comes from the constructor or,
 * after recreation through the empty constructor, from a copy saved in the arguments bundle. Both
 * arrows share one click listener supplied from outside.
 */
package com.jalrovan.mumu.ui.discover;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.BaseFragment;
import com.jalrovan.mumu.ui.personalcenter.myvisit.VisitorAdapter;

import java.util.ArrayList;
import java.util.List;

public class DiscoverViewersFragment extends BaseFragment {

	private VisitorAdapter visitAdapter;
	private GridView gridView;
	private TextView titleView;
	private TextView nicknameView;
	private View.OnClickListener clickListener;
	private ImageView leftArrow;
	private ImageView rightArrow;
	private List viewers;

	public DiscoverViewersFragment() {

	}

	public DiscoverViewersFragment(List viewers) {
		this.viewers = viewers;
		Bundle args = new Bundle();
		// The list is copied into an ArrayList so the bundle receives a Serializable list whatever
		// List type was passed in.
		args.putSerializable("viewers", new ArrayList(viewers));
		setArguments(args);
	}

	/**
	 * This must be called before onCreateView, because the listener is attached to both arrows
	 * only there.
	 */
	public void setClickListener(View.OnClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		inflateView(R.layout.discover_comment_fragment);
		if (viewers == null) {
			// Reached only after creation through the empty constructor; the list then comes from
			// the saved copy.
			viewers = (List) getArguments().getSerializable("viewers");
		}

		gridView = (GridView) findView(R.id.grid_view);
		titleView = (TextView) findView(R.id.title_text);
		nicknameView = (TextView) findView(R.id.nickname_text);
		visitAdapter = new VisitorAdapter(getActivity(), viewers);
		gridView.setAdapter(visitAdapter);

		nicknameView.setText(ModuleHub.getCenterModule().getProfile().getNickName() + "");
		// An empty list switches the title to the no-viewers text.
		titleView.setText(viewers.size() > 0 ? "以下是看过这条消息的用户" : "最近还没有用户看过这条消息");

		leftArrow = (ImageView)findView(R.id.switch_button);
		rightArrow = (ImageView)findView(R.id.right_arrow);
		leftArrow.setOnClickListener(clickListener);
		rightArrow.setOnClickListener(clickListener);

		return getRootView();
	}

}
