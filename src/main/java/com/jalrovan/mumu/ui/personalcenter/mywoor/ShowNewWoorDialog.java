/*
 * Full-screen dialog that pages through new pursuers in a ViewPager, one NewWoorFragment each. The
 * caller sets woorList through setWoorList before showing it; onContentViewCreated builds the
 * pages and registers this dialog as each page's action and close listener. Each accept or refuse
 * moves to the next page, and after the last one a notice dialog opens and this dialog closes.
 */
package com.jalrovan.mumu.ui.personalcenter.mywoor;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.BaseDialogFragmentPanel;
import com.jalrovan.mumu.module.baseui.DialogHelper;
import com.jalrovan.mumu.module.baseui.ViewClickCallback;
import com.jalrovan.mumu.module.center.follow.FollowItem;

import java.util.ArrayList;

public class ShowNewWoorDialog extends BaseDialogFragmentPanel implements ViewClickCallback,DialogButtonListener,ConfirmListener{

    private ViewPager pager;
    private ShowNewWoorDialog$MyAdapter pagerAdapter;
    ArrayList woorList = new ArrayList();

    public ShowNewWoorDialog(){
        setContent(R.layout.layout_woor_dialog,this);
        setAnimStyle(R.style.showAdWindowActionAnimation);
        setSize(1.0, 1.0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by the system: the list is the one of the last pursuit-record answer, which
        // setWoorList was given.
        if (savedInstanceState != null) {
            woorList = (ArrayList) ModuleHub.getCenterModule().getFollowData().goddess.getList();
        }
    }

    @Override
    public void onClose() {
        // Called by the close layouts on any page; it closes the dialog at once, without the
        // notice dialog.
        dismiss();
    }

    @Override
    public void onContentViewCreated(View view) {
        pager = (ViewPager) findChildView(R.id.woor_container);
        ArrayList fragment = new ArrayList();
        // Each page gets both its item and its index, so a page the system recreates can find the
        // same item again through the index argument.
        for(int i = 0; i < woorList.size(); i++){
            NewWoorFragment newFragment = new NewWoorFragment((FollowItem)woorList.get(i));
            newFragment.setArguments(new Bundle());
            newFragment.getArguments().putInt("index", i);
            newFragment.setCloseListener(this);
            newFragment.setActionListener(this);
            fragment.add(newFragment);
        }
        pagerAdapter = new ShowNewWoorDialog$MyAdapter(this, getChildFragmentManager(),fragment);
        pager.setAdapter(pagerAdapter);
        pager.setCurrentItem(0);
        // ViewPager keeps up to two pages on each side of the current one alive, so nearby pages
        // are not rebuilt while swiping.
        pager.setOffscreenPageLimit(2);
    }

    @Override
    public void onButtonClick(DialogButton button) {
        // Example: with 3 pages, an answer on index 0 or 1 moves forward; on index 2, 2 + 1 >= 3,
        // so the notice opens and the dialog closes.
        if(pager.getCurrentItem() + 1 >= pagerAdapter.getCount()){
            DialogHelper.fromLayout(getActivity(), R.layout.layout_showwoor_suc).setTitle("追求关系提示")
                    .setFirstButton("知道了", new WoorDialogClickListener(this));
            dismiss();
        }else{
            pager.setCurrentItem(pager.getCurrentItem() + 1);
        }
    }

    public void setWoorList(ArrayList woorList) {
        this.woorList = woorList;
    }
}
