/*
 * Builds the add/edit address form, fills it from an existing AddressInfo, lets the user pick
 * province and city through a picker dialog, and turns the inputs back into an AddressInfo. The
 * constructor inflates the layout, looks up views and wires the area row to the picker. Only then
 * does it fill the form, because filling needs the views. province and city are kept in fields,
 * set by fillForm or onAddressPicked, and read by getAddress.
 */
package com.jalrovan.mumu.ui.personalcenter.myaddress;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.module.baseui.BaseView;
import com.jalrovan.mumu.module.center.address.AddressInfo;
import com.jalrovan.mumu.third.address.AddressPickerCallback;

/**
 * 地址表单视图
 */
public class AddressFormView extends BaseView implements AddressPickerCallback {
    EditText nameInput; // 姓名输入框
    EditText phoneInput; // 电话输入框
    EditText detailInput; // 详细地址输入框
    LinearLayout areaLayout; // 选择地区布局
    TextView areaText; //选择地区文本
    /**
     * The existing address the form was opened with, or null for a new one. getAddress reuses only
     * its id.
     */
    AddressInfo address;
    /**
     * Null until it is filled from an existing address or picked; getAddress passes it on as is.
     */
    String province; // 省
    String city; // 市

    /**
     * 构造方法
     */
    public AddressFormView(Context context, AddressInfo addressInfo) {
        super(context);
        setLayout(R.layout.layout_form_address);
        initViews();
        initListeners();
        fillForm(addressInfo);
    }


    /**
     * 填充表单
     *
     * @param addressInfo 地址
     */
    private void fillForm(AddressInfo addressInfo) {
        // A null addressInfo leaves every input empty and leaves address, province and city null.
        if (addressInfo != null) {
            nameInput.setText(addressInfo.getName());
            phoneInput.setText(addressInfo.getPhone());
            // Joined with no separator; for example, "浙江" and "杭州" display as "浙江杭州".
            areaText.setText(addressInfo.getProvince() + addressInfo.getCity());
            detailInput.setText(addressInfo.getDetail());
            province = addressInfo.getProvince();
            city = addressInfo.getCity();
            address = addressInfo;
        }
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        nameInput = (EditText) findViewById(R.id.nameInput);
        phoneInput = (EditText) findViewById(R.id.phoneInput);
        areaLayout = (LinearLayout) findViewById(R.id.areaLayout);
        areaText = (TextView) findViewById(R.id.areaText);
        detailInput = (EditText) findViewById(R.id.detailInput);

    }

    /**
     * 初始化监听器
     */
    private void initListeners() {
        areaLayout.setOnClickListener(new AddressPickerClickListener(this));
    }

    @Override
    public void onAddressPicked(String... addr) {
        // Assumes at least two values, province first and city second; fewer throws
        // ArrayIndexOutOfBoundsException.
        areaText.setText(addr[0] + addr[1]);
        province = addr[0];
        city = addr[1];
    }

    /**
     * 获取地址对象
     *
     * @return 地址对象
     */
    public AddressInfo getAddress() {
        // Each call builds a new object from the current inputs. An edited address keeps its id,
        // and a new one gets id 0.
        if (address != null) {
            return new AddressInfo(address.getId(), phoneInput.getText().toString(), province,
                    city, nameInput.getText().toString(), detailInput.getText().toString());
        } else {
            return new AddressInfo(0, phoneInput.getText().toString(), province,
                    city, nameInput.getText().toString(), detailInput.getText().toString());
        }
    }

    /** The name the form's buttons call for getAddress. */
    public AddressInfo getData() {
        return getAddress();
    }
}
