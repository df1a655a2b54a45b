/*
 * Screen for adding or editing one address, chosen by the intent's type extra. onCreate reads the
 * type and the optional address, builds an AddressFormView filled from that address, then sets up
 * the title bar. Type 1 is add mode, with the delete button hidden and an add action. Any other
 * type is edit mode, with a save action and a visible delete button whose click sends a delete
 * request with the form's address id.
 */
package com.jalrovan.mumu.ui.personalcenter.myaddress;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.util.StringUtils;
import com.jalrovan.mumu.bean.util.SystemUtils;
import com.jalrovan.mumu.bean.util.ToastUtils;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.center.address.AddressInfo;

/**
 * 修改地址页面
 */
public class UpdateAddressActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Defaults to 1, add mode, when the intent has no "type" extra.
     */
    int type; // 类型
    LinearLayout formContainer; // 表单容器
    AddressFormView formView; // 表单视图
    TextView deleteButton; // 删除按钮

    /**
     * 初始化表单
     *
     * @param addressInfo 地址对象
     */
    private void initForm(AddressInfo addressInfo) {
        formContainer = (LinearLayout) findViewById(R.id.stateLayout);
        // A null address gives an empty form whose getAddress has id 0.
        formView = new AddressFormView(this, addressInfo);
        formContainer.addView(formView.getContentView());
        // The layout's reSendButton view serves as the delete button.
        deleteButton = (TextView) findViewById(R.id.reSendButton);
        // 设置删除按钮
        if (type == 1) {
            deleteButton.setVisibility(View.GONE);
        } else {
            deleteButton.setVisibility(View.VISIBLE);
            // Only edit mode registers this activity as the listener, so onClick is reached only
            // there.
            deleteButton.setOnClickListener(this);
        }
    }

    /**
     * 验证地址
     *
     * @param address 地址对象
     * @return true验证通过
     */
    final Boolean validateAddress(AddressInfo address) {
        // Same order as in OtherAddressFragment (name, phone, region, detail); the first failing
        // check shows a toast and returns false.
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
     * 初始化标题栏
     */
    private void initTitleBar() {
        showBackButton(R.id.backBtn);
        if (type == 1) {
            setTitleText("添加地址");
            setLeftButton("添加", new AddAddressSaveListener(this));
        } else {
            setTitleText("修改地址");
            setLeftButton("保存", new UpdateAddressClickListener(this));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reSendButton: // 删除
                // 删除地址
                LoadingDialog.show(this, "删除中..");
                // In edit mode getAddress keeps the original address's id, so that id is what gets
                // deleted; DeleteAddressCallback handles the answer.
                ModuleHub.getCenterModule().deleteAddress(new DeleteAddressCallback(this), formView.getAddress().getId());
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_my_address);
        // Read before initForm and initTitleBar, because both branch on it.
        type = getIntent().getIntExtra("type", 1);
        initForm((AddressInfo) getIntent().getSerializableExtra("address"));
        initTitleBar();
    }
}
