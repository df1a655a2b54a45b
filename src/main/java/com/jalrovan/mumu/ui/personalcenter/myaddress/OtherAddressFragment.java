/*
 * Form fragment for entering a new delivery address. It embeds an AddressFormView in its layout,
 * makes the back row return to the select tab, and puts a submit action in the title bar.
 * validateAddress checks the form's address before SubmitClickListener sends it.
 */
package com.jalrovan.mumu.ui.personalcenter.myaddress;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.util.StringUtils;
import com.jalrovan.mumu.bean.util.SystemUtils;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.baseui.BaseFragment;
import com.jalrovan.mumu.module.center.address.AddressInfo;

/**
 * 其他地址表单
 */
public class OtherAddressFragment extends BaseFragment {
    LinearLayout container3; // 表单容器
    LinearLayout submitButton;
    AddressFormView formView; // 表单控件
    /**
     * Set by the host before creation; the submit chain reads it when setting the order address.
     */
    long addressId;

    /**
     * 验证地址
     *
     * @param address 地址对象
     * @return true验证通过
     */
    Boolean validateAddress(AddressInfo address) {
        // Checks run in the order name, phone, region, detail, and the first failure shows its
        // toast and returns false. For example, an empty name with a bad phone reports only the
        // name.
        if (StringUtils.isBlank(address.getName())) {
            ToastUtils.showText("请填写收货人");
            return false;
        } else if (!SystemUtils.isValidPhone(address.getPhone())) {
            ToastUtils.showText("请填写正确的手机号码");
            return false;
        } else if (StringUtils.isBlank(address.getProvince()) || StringUtils.isBlank(address.getCity())) {
            ToastUtils.showText("请选择收货地址");
            return false;
        } else if (StringUtils.isBlank(address.getDetail())) {
            ToastUtils.showText("请填写具体地址");
            return false;
        } else {
            return true;
        }
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        container3 = (LinearLayout) findView(R.id.stateLayout);
        // There is no existing address, so the form starts empty and getAddress yields id 0.
        formView = new AddressFormView(getActivity(), null);
        container3.addView(formView.getContentView());
        // The layout's backBtn row serves as the return button and is made visible here.
        submitButton = (LinearLayout) findView(R.id.backBtn);
        submitButton.setVisibility(View.VISIBLE);
    }

    /**
     * 初始化监听器
     */
    private void initListeners() {
        submitButton.setOnClickListener(new OpenSelectTabListener(this));
        setTitle("其他地址");
        setLeftText("提交", new SubmitClickListener(this));
    }

    public void setAddressId(long addressId) {
        this.addressId = addressId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated before initViews, which looks up its views in this layout.
        View contentView = inflateView(R.layout.fragment_address_other);
        initViews();
        initListeners();
        return contentView;
    }

}
