/*
 * Lists the current user's products page by page. onCreate shows the loading state and asks
 * DataManager for page 1; every response comes back through onResult, which stores the user's
 * product list in productData and calls refreshView to update paging, the adapter and the empty or
 * content state. Pull-to-refresh asks for page 1 again, and load-more asks for productData's next
 * page.
 */
package com.jalrovan.mumu.ui.plaza.shopping;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.manager.DataManager;
import com.jalrovan.mumu.bean.net.PagedList;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.CustomStatusListView;
import com.jalrovan.mumu.module.baseui.ExListView;
import com.jalrovan.mumu.module.baseui.PullListener;
import com.jalrovan.mumu.module.center.user.UserCenter;

public class MyProductActivity extends BaseActivity implements ResultListener, PullListener {

    /**
     * Holds the paged product data; hasMore and getNextPage come from it.
     */
    private PagedList productData = new PagedList();
    private ExListView listView;
    private ProductAdapter adapter;
    private CustomStatusListView statusListView;
    /**
     * Null until the first successful response, and onResult uses that to tell a failed first load
     * from a failed later one.
     */
    private UserCenter currentUser;
    private View emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_product);

        setTitleText(R.id.title_id_title, "我的商品");
        setRightButton("商城", new MallClickListener(this));

        initViews();
        // The first load asks for page 1. The loading state stays until a response
        // arrives.
        DataManager.getInstance().requestMyProducts(this, 1);
    }

    private void initViews() {
        emptyView = findViewById(R.id.my_product_empty);
        statusListView = (CustomStatusListView) findViewById(R.id.product_list_status);
        statusListView.showLoading();

        listView = statusListView.getExListView();
        listView.setDivider(new ColorDrawable(getResources().getColor(R.color.line_common)));
        listView.setDividerHeight(1);
        // Load-more stays off until a response shows whether more pages exist.
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this);

        adapter = new ProductAdapter(this, null);
        listView.setAdapter(adapter);
    }

    private void refreshView() {
        // Load-more is enabled only while the paged data reports further pages.
        listView.setPullLoadEnable(productData.hasMore());
        listView.stopRefresh();
        listView.stopLoadMore();

        adapter.setList(productData.getList());
        // Empty here means the user's item list is null or has no entries; either case shows the
        // empty message.
        if (currentUser.getProductList().getItems() == null || currentUser.getProductList().getItems().isEmpty()) {
            emptyView.setVisibility(View.GONE);
            statusListView.showEmpty("你还没有任何商品");
        } else {
            emptyView.setVisibility(View.VISIBLE);
            statusListView.showContent();
        }
    }

    @Override
    public void onResult(Response data) {
        // Failed responses stop the refresh and load more indicators and end the first loading state.
        if (data.isSuccess()) {
            currentUser = (UserCenter) data.getData();
            productData.setData(currentUser.getProductList());
            refreshView();
        } else {
            listView.stopRefresh();
            listView.stopLoadMore();
            // After an earlier success the list already shown stays in place; only a first-load
            // failure shows the failure message.
            if (currentUser == null) {
                statusListView.showEmpty("加载失败");
            }
        }
    }

    @Override
    public void onLoadMore() {
        // The page number comes from productData, so it follows the last response stored.
        DataManager.getInstance().requestMyProducts(this, productData.getNextPage());
    }

    @Override
    public void onRefresh() {
        DataManager.getInstance().requestMyProducts(this, 1);
    }

}
