/*
 * Hosts two fragments in one container and switches between them: a list for choosing an existing
 * address and a form for entering another one. showTab hides both fragments, then either adds the
 * requested one on first use or shows it again, and commits. The address id from the intent goes
 * to each fragment when it is created. After recreation, the fragments are found again by their
 * tags, so they are not added twice.
 */
package com.jalrovan.mumu.ui.personalcenter.myaddress;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseActivity;

/**
 * 选择地址页面
 */
public class MyAddressSelectActivity extends BaseActivity {
    private FragmentManager fragmentManager; // Fragment管理器
    private SelectAddressFragment selectFragment; // 选择收货地址Fragment
    private OtherAddressFragment otherFragment; // 其他收货地址Fragment
    /**
     * Read from the intent extra "id", or 0 when absent; passed to each fragment through
     * setAddressId.
     */
    private long addressId;

    /**
     * 隐藏所有Fragment
     *
     * @param transaction 当前事务
     */
    private void hideFragments(FragmentTransaction transaction) {
        // The null checks cover fragments not yet created. Hiding both first leaves only the
        // requested one visible.
        if (selectFragment != null)
            transaction.hide(selectFragment);
        if (otherFragment != null)
            transaction.hide(otherFragment);
    }

    /**
     * 显示Tab选项卡
     *
     * @param index Tab序号
     */
    public void showTab(int index) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // 先隐藏所有的fragment
        hideFragments(transaction);
        // Index 0 is the select list and 1 is the other-address form; any other value just hides
        // both.
        switch (index) {
            case 0:
                if (selectFragment == null) {
                    selectFragment = new SelectAddressFragment();
                    selectFragment.setAddressId(addressId);
                    // The tags "select" and "other" are what onCreate looks up after recreation.
                    transaction.add(R.id.fragment_container, selectFragment, "select");
                } else {
                    // Animations are set only when an existing list is shown again; the list's
                    // first add has none.
                    transaction.setCustomAnimations(R.anim.right_out, R.anim.left_in);
                    transaction.show(selectFragment);
                }
                break;
            case 1:
                // Set before add or show, so the form animates both the first time and later
                // times.
                transaction.setCustomAnimations(R.anim.left_in, R.anim.right_out);
                if (otherFragment == null) {
                    otherFragment = new OtherAddressFragment();
                    otherFragment.setAddressId(addressId);
                    transaction.add(R.id.fragment_container, otherFragment, "other");
                } else {
                    transaction.show(otherFragment);
                }
                break;
        }
        // Allows committing after state is saved, where commit would throw IllegalStateException;
        // the change can then be lost if the activity is recreated.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 加载布局
        setContentView(R.layout.activity_my_address_select);
        //从上一个页面获取数据
        addressId = getIntent().getLongExtra("id", 0);
        // 获取Fragment管理器
        fragmentManager = getSupportFragmentManager();
        if (savedInstanceState != null) {
            selectFragment = (SelectAddressFragment) fragmentManager.findFragmentByTag("select");
            otherFragment = (OtherAddressFragment) fragmentManager.findFragmentByTag("other");
        }
        // Tab 0 is shown only when no list fragment exists, so after recreation the restored
        // fragments keep their shown or hidden state.
        if (selectFragment == null)
            showTab(0);
        // 设置切换效果
        setTransitionAnims(R.anim.left_in, R.anim.right_out);
    }
}
