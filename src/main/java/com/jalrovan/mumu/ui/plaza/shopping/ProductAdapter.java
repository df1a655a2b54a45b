package com.jalrovan.mumu.ui.plaza.shopping;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.BaseListAdapter;
import com.jalrovan.mumu.module.center.user.Product;

import java.util.List;

/**
 * My products: picture, name, price and when bought.
 */
public class ProductAdapter extends BaseListAdapter {

    public ProductAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflate(R.layout.product_item);
        }
        Product product = (Product) getItem(position);
        ModuleHub.base.displayImage((ImageView) convertView.findViewById(R.id.product_image), product.getImage());
        ((TextView) convertView.findViewById(R.id.product_name)).setText(product.getName());
        ((TextView) convertView.findViewById(R.id.product_price)).setText("¥" + product.getPrice());
        ((TextView) convertView.findViewById(R.id.product_time)).setText(product.getTime());
        return convertView;
    }
}
