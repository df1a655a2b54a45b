/*
 * One page of ShowNewWoorDialog showing a single new pursuer: avatar, gender icon, province, tag,
 * nickname and age, with accept and refuse actions. Accept or refuse sends the request with the
 * item id, then tells the action listener, the dialog, which button was pressed so it can advance;
 * the outer button layouts call the close listener instead. The item comes from the constructor
 * or, after recreation, from the parent dialog's woorList at the "index" argument.
 */
package com.jalrovan.mumu.ui.personalcenter.mywoor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.gender.Gender;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ServerApi;
import com.jalrovan.mumu.module.baseui.BaseFragment;
import com.jalrovan.mumu.module.baseui.CircleImageView;
import com.jalrovan.mumu.module.center.follow.FollowItem;
import com.jalrovan.mumu.ui.utils.ActivityNavigator;

public class NewWoorFragment extends BaseFragment implements View.OnClickListener, ResultListener{

    private CircleImageView avatarView;
    private ImageView sexIcon;
    private TextView provinceView;
    private TextView tagView;
    private TextView ageView;
    private TextView nicknameView;
    private View tagLayout;
    private View actionButtonLayout, refuseButtonLayout;
    private TextView refuseButton, acceptButton;
    /**
     * Null after system recreation until onCreateView reads it from the parent dialog.
     */
    private FollowItem woorItem;
    /**
     * Told OkBut after accept and NoBut after refuse; a null listener is skipped.
     */
    private DialogButtonListener actionListener;
    /**
     * Called for the acceptBut and refuseBut layouts without a null check, so it must be set
     * before those clicks.
     */
    private ConfirmListener closeListener;


    @Override
    public void onResult(Response response) {
        // Both the refuse and the accept answers arrive here and are told apart by their API.
        if(response.getApi() == ServerApi.refuseWoor){

        }else if(response.getApi() == ServerApi.acceptWoor){

        }
    }

    public void setActionListener(DialogButtonListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setCloseListener(ConfirmListener closeListener) {
        this.closeListener = closeListener;
    }

    /**
     * For the system, which recreates the page with the dialog; onCreateView then takes the item
     * at the index the arguments hold, and the listeners, from the dialog.
     */
    public NewWoorFragment(){
    }

    public NewWoorFragment(FollowItem item){
        this.woorItem = item;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.follow_refuse:
                // The request goes out before the listener call, so the dialog may already turn
                // the page or close while the answer is pending; the answer comes back to
                // onResult.
                ModuleHub.getCenterModule().refuseWoor(this, woorItem.getItemId());
                if(actionListener != null){
                    actionListener.onButtonClick(DialogButton.NoBut);
                }
                break;
            case R.id.follow_accept:
                ModuleHub.getCenterModule().acceptWoor(this, woorItem.getItemId());
                if(actionListener != null){
                    actionListener.onButtonClick(DialogButton.OkBut);
                }
                break;
            // acceptBut and refuseBut are the outer layouts held in actionButtonLayout and
            // refuseButtonLayout, separate from the follow_accept and follow_refuse text buttons;
            // they only close the dialog.
            case R.id.acceptBut:
                closeListener.onClose();
                break;
            case R.id.refuseBut:
                closeListener.onClose();
                break;
            case R.id.header_icon:
                // The profile is opened by user id, while accept and refuse send the item id.
                ActivityNavigator.openUserInfo(getActivity(), woorItem.getuId());
                break;
            default:
                break;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater,container,savedInstanceState);
        inflateView(R.layout.layout_mywoor_guide_item);
        // Only the no-argument constructor leaves woorItem null; the parent fragment must then be
        // a ShowNewWoorDialog whose woorList holds an item at that index.
        if(woorItem == null){
            ShowNewWoorDialog dialog = (ShowNewWoorDialog) getParentFragment();
            woorItem = (FollowItem) dialog.woorList.get(getArguments().getInt("index"));
            setCloseListener(dialog);
            setActionListener(dialog);
        }
        avatarView = (CircleImageView) findView(R.id.header_icon);
        sexIcon = (ImageView) findView(R.id.sexImg);
        provinceView = (TextView) findView(R.id.location);
        tagView = (TextView) findView(R.id.constellation);
        ageView = (TextView) findView(R.id.age);
        tagLayout = findView(R.id.signTag);
        nicknameView = (TextView) findView(R.id.userName);
        refuseButtonLayout = findView(R.id.refuseBut);
        actionButtonLayout = findView(R.id.acceptBut);
        refuseButton = (TextView) findView(R.id.follow_refuse);
        acceptButton = (TextView) findView(R.id.follow_accept);
        // The icon follows the signed-in user's own gender from getMyInfo: Woman gives the female
        // background, any other value the male one.
        if(ModuleHub.getCenterModule().getMyInfo().getEnumSex() == Gender.Woman){
            sexIcon.setImageResource(R.drawable.sex_rect_female_bg);
        }else{
            sexIcon.setImageResource(R.drawable.sex_rect_male_bg);
        }
        avatarView.setOnClickListener(this);
        actionButtonLayout.setOnClickListener(this);
        refuseButtonLayout.setOnClickListener(this);
        refuseButton.setOnClickListener(this);
        acceptButton.setOnClickListener(this);
        ModuleHub.getZoneModule().loadImage(avatarView, woorItem.getIcon(), 200);
        provinceView.setText(woorItem.getProvince());
        // A null or empty tag hides the tag row with INVISIBLE, which keeps its space in the
        // layout.
        if(woorItem.getTag() != null  && !woorItem.getTag().equals("")){
            tagLayout.setVisibility(View.VISIBLE);
            tagView.setText(woorItem.getTag());
        }else{
            tagLayout.setVisibility(View.INVISIBLE);
        }
        nicknameView.setText(woorItem.getNickName());
        // Example: age 23 shows as the number 23 followed by the year-of-age character.
        ageView.setText(woorItem.getAge() + "岁");
        return getRootView();
    }
}
