/*
 * Panel that lists profiles taken from the center module's goddess data. The hosting context must
 * implement GoddessSetListener, because it is cast to that type and passed to the adapter as the
 * listener.
 */
package com.jalrovan.mumu.ui.personalcenter.mygoddess;

import android.content.Context;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.BaseView;
import com.jalrovan.mumu.module.baseui.ExListView;

import java.util.ArrayList;

public class GoddessListPanel extends BaseView{

    private ExListView listView;
    private GoddessListAdapter adapter;

    public GoddessListPanel(Context context) {
        super(context);
        setLayout(R.layout.center_nogoddess_select_panel);
        initList();
    }

    public void initList(){
        listView = (ExListView)findViewById(R.id.goddess_list);
        listView.setPullRefreshEnable(false);
        ArrayList arrayList = (ArrayList)ModuleHub.getCenterModule().getGoddessData().profile.getList();
        // The cast throws ClassCastException if the context does not implement GoddessSetListener.
        adapter = new GoddessListAdapter(getContext(),arrayList,((GoddessSetListener)getContext()));
        listView.setAdapter(adapter);
    }
}
