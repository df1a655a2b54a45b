/*
 * Shows one of three guide screens, chosen by the guide stage stored in the user manager. The
 * stage sets the header title, the description, the button label and the button's click listener.
 * onCreate reads the stage before anything that depends on it, and only stage 3 passes the
 * activity to addActivity.
 */
package com.jalrovan.mumu.ui.login;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.manager.DataManager;
import com.jalrovan.mumu.ui.login.guide.BaseGuideActivity;
import com.jalrovan.mumu.ui.login.guide.StepGuideManager;

public class CenterGuideActivity extends BaseGuideActivity {

    private TextView descText;
    private Button nextButton;
    private int guideStage;

    private void loadGuideStage(){
        guideStage = DataManager.getUserManager().getGuideStage();
    }

    private void setupViews(){
        findViewById(R.id.head_lbutton).setOnClickListener(new CenterGuideBackListener(this));
        descText = (TextView) findViewById(R.id.tv_top);
        descText.setVisibility(View.VISIBLE);
        nextButton = (Button) findViewById(R.id.button);

        // Stage 1 offers to start the guide, stage 2 turns away users who are not single and gives
        // an exit button, and stage 3 lists the partner requirements. Any other value leaves the
        // description visible but sets no text and attaches no button listener.
        switch (guideStage) {
            case 1 :
                setHeadTitle("那就完成引导吧");
                descText.setText("在这里，大家都在寻找另一半\n真诚的填写一些资料将对你很有利");
                nextButton.setText("开始引导");
                nextButton.setOnClickListener(new CenterGuideStartListener(this));
                break;
            case 2 :
                setHeadTitle("秋千态度");
                descText.setText("为了维护较健康的交友环境\n非常抱歉，我们不希望非单身用户的进入");
                nextButton.setText("退出APP");
                nextButton.setOnClickListener(new CenterGuideExitListener(this));
                break;
            case 3 :
                setHeadTitle("择友要求设置");
                descText.setText("1、希望他所在的城市\n2、对年龄的要求\n3、对身高的要求\n4、学历要求");
                nextButton.setText("开始");
                nextButton.setOnClickListener(new CenterGuideRequirementListener(this));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before the addActivity check and setupViews, because both branch on
        // guideStage.
        loadGuideStage();
        setContentView(R.layout.activity_guide_center);
        loadGuideManager(StepGuideManager.class);

        // addActivity is called only for stage 3; the other stages skip it.
        if (guideStage == 3) addActivity(this);
        setupViews();
    }

}
