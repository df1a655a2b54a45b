/*
 * Confirms that a prize claim was submitted, tells the user how the prize will be delivered and
 * shows the service phone number. The static extras map is shared with the prize list. The
 * claim-button listeners put a "from" entry into it; closing this page then reopens the prize
 * center and clears the map, and without that entry the page just finishes. The prize center also
 * clears the map when it is destroyed.
 */
package com.jalrovan.mumu.ui.plaza.cowry;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

import java.util.LinkedHashMap;
import java.util.Map;

public class CowryCompleteAct extends BaseActivity {

    private TextView typeText;
    private TextView serviceTelText;
    private int type;
    private Button confirmButton;
    /**
     * Static, so it outlives each activity; an entry put here stays until closeActivity or
     * CowryMainAct.onDestroy clears the map.
     */
    public static Map extras = new LinkedHashMap();


    /**
     * Binds the message and the confirm button and fills in the service
     * phone number from the common config, which is blank if that config is absent.
     */
    private void initViews() {
        // Going by the messages below, type 0 is a recharge and type 1 a shipment; the default -1
        // and any other value leave the layout's own text in place.
        type = getIntent().getIntExtra("type", -1);
        typeText = (TextView) findViewById(R.id.textView_type);
        serviceTelText = (TextView) findViewById(R.id.textView_phone);
        serviceTelText.setText("客服电话:" + ModuleHub.getMessageModule()
                .getConfigValue("common", "company_tel", ""));
        confirmButton = (Button) findViewById(R.id.button_confirm);
        if (type == 0) {
            typeText.setText("工作人员将在3个工作日完成充值");
        } else if (type == 1) {
            typeText.setText("工作人员将在3个工作日内发货");
        }
        confirmButton.setOnClickListener(new CowryCompleteClickListener(this));
    }

    private void initTitle() {
        setTitleText("提交成功");
        showBackButton(R.id.linearLayout_back);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cowry_complete_act);
        initTitle();
        initViews();
    }

    @Override
    public void closeActivity() {
        // Only whether the key is present matters, not its value.
        if (extras.get("from") != null) {
            ActivityNavigator.openCowryMain(this);
            extras.clear();
        } else {
            finish();
        }
    }


}
