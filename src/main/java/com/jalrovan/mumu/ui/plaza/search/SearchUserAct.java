/*
 * Search entry screen. onCreate sets the layout, the back button, the title and the transition
 * animations, and then connects the search button to SearchUserClickListener. That listener reads
 * the searchInput field directly and starts the result screen.
 */
package com.jalrovan.mumu.ui.plaza.search;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseActivity;

/**
 *搜索用户页面
 *
 */
public class SearchUserAct extends BaseActivity {

    /** 搜索页面布局控件 */
    private LinearLayout searchLayout;
    /** 搜索按钮 */
    private Button searchButton;
    /** 搜索输入框 */
    EditText searchInput;

    /**
     * 初始化页面控件
     */
    private void initViews() {
        searchLayout = (LinearLayout) findViewById(R.id.customview_search);
        searchButton = (Button) findViewById(R.id.search_input_btn);
        // searchInput is package-visible so that SearchUserClickListener can read the typed text
        // when the button is clicked.
        searchInput = (EditText) findViewById(R.id.search_input_txt);

        searchButton.setOnClickListener(new SearchUserClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search_user);

        showBackButton(R.id.btn_back);
        setTitleText("\u641c\u7d22\u7528\u6237");

        setTransitionAnims(R.anim.slide_right_enter, R.anim.slide_left_exit);

        initViews();
    }
}
