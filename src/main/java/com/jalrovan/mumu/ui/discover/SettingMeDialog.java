/*
 * Top-anchored dialog that shows the user's avatar and location and lets them pick a topic tag to
 * open. On view creation it requests "adjacent" tags. The response fills tagNames with a leading
 * "+ 自定义" entry plus the returned texts. buildTagViews then moves the user's local tag to position
 * 1 and renders one TagItem per name. Tag taps go to SettingMeTabSelectListener, which receives
 * this dialog. Confirm reads the tag at selectedIndex and opens its topic unless that tag is empty
 * or the custom entry.
 */
package com.jalrovan.mumu.ui.discover;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.ServerApi;
import com.jalrovan.mumu.module.app.App;
import com.jalrovan.mumu.module.baseui.BaseDialogFragmentPanel;
import com.jalrovan.mumu.module.baseui.FlowLayout;
import com.jalrovan.mumu.module.baseui.ViewClickCallback;
import com.jalrovan.mumu.module.stats.EventTracker;
import com.jalrovan.mumu.module.stats.EventType;
import com.jalrovan.mumu.module.utils.LocationInfo;
import com.jalrovan.mumu.module.utils.LocationMgr;
import com.jalrovan.mumu.module.zone.TopicTagsResult;
import com.jalrovan.mumu.module.zone.ZoneTextBean;
import com.jalrovan.mumu.ui.utils.KeyboardUtils;
import com.jalrovan.mumu.ui.zone.TagItem;

import java.util.ArrayList;
import java.util.List;

public class SettingMeDialog extends BaseDialogFragmentPanel implements View.OnClickListener, ResultListener, ViewClickCallback {
    /**
     * tagViews and selectedIndex are package-private; position i in tagViews matches position i in
     * tagNames after each build.
     */
    ArrayList tagViews = new ArrayList();
    private TextView confirmButton;
    private ImageView avatarView;
    private TextView locationText;
    int selectedIndex = 0;
    private String localTag;
    private LocationInfo location = null;
    private List tagNames = new ArrayList();
    private String selectedTag;
    private FlowLayout tagLayout;
    /**
     * Set once a local tag is placed at position 1 and never reset to false here, so it stays true
     * for later rebuilds.
     */
    private boolean hasCustomTag;

    public SettingMeDialog() {
        setContent(R.layout.dialog_setting_me, this);
    }

    /**
     * Must run after tagNames has its "+ 自定义" head, because add(1, ...) needs a size of at least
     * 1.
     */
    private void buildTagViews() {
        if (tagLayout != null) {
            tagLayout.removeAllViews();
        }
        tagViews.clear();
        // A local tag already in the list is moved to index 1 so that it appears only once. For
        // example, [+ 自定义, a, b, home] becomes [+ 自定义, home, a, b].
        if (tagNames.indexOf(localTag) != -1) {
            tagNames.remove(tagNames.indexOf(localTag));
            tagNames.add(1, localTag);
            hasCustomTag = true;
        } else if (!TextUtils.isEmpty(localTag)) {
            tagNames.add(1, localTag);
            hasCustomTag = true;
        }

        for (int i = 0; i < tagNames.size(); i++) {
            TagItem tagTextView = new TagItem(App.appContext);
            if (i == 0) {
                tagTextView.markAsFirst();
            }

            // The tag at index 1 starts checked and selectedIndex follows it. Without a local tag,
            // selectedIndex keeps its current value, which is 0 (the custom entry) at first.
            if(i==1&&hasCustomTag){
                tagTextView.setChecked(true);
                selectedIndex = 1;
            }
            tagViews.add(tagTextView);
            tagTextView.setText((String) tagNames.get(i));
            tagTextView.setOnTagClickListener(new SettingMeTabSelectListener(this));
            tagLayout.addView(tagTextView.getView());
        }
    }

    @Override
    public void onContentViewCreated(View view2) {
        setGravity(Gravity.TOP);
        setAnimStyle(R.style.popWin);
        setSize(1.0, 0);
        tagLayout = (FlowLayout) view2.findViewById(R.id.tag_flow_layout);
        confirmButton = (TextView) view2.findViewById(R.id.btn_confirm);
        locationText = (TextView) view2.findViewById(R.id.tv_location);
        avatarView = (ImageView) view2.findViewById(R.id.iv_head);

        // The location and user info are dereferenced with no null checks, so both must exist
        // before the dialog's view is created.
        location = LocationMgr.getInstance().getLocation();
        locationText.setText(location.address);
        ModuleHub.getZoneModule().loadImage(avatarView, ModuleHub.getCenterModule().getUserInfo().getIcon());
        localTag = ModuleHub.getCenterModule().getUserInfo().getLocaltag();

        confirmButton.setOnClickListener(this);

        // The dialog is its own result listener, so the tag list arrives in onResult.
        ModuleHub.getZoneModule().requestTags("adjacent", 1, this);

        EventTracker.report(EventType.Near_enter_publish_page);
    }

    @Override
    public void onResult(Response response) {
        // Other APIs and failed responses are ignored, and the previous tags stay in place.
        if (response.getApi() == ServerApi.topicTags && response.isSuccess()) {
            TopicTagsResult result = (TopicTagsResult) response.getData();
            List dataList = result.getTags().getItems();
            tagNames.clear();
            tagNames.add("+ 自定义");
            // With no items the views are not rebuilt, so any earlier tag views remain even though
            // tagNames now holds only the custom entry.
            if (dataList == null || dataList.isEmpty()) {
                return;
            } else {
                for (int i = 0; i < dataList.size(); i++) {
                    ZoneTextBean bean = (ZoneTextBean) dataList.get(i);
                    tagNames.add(bean.getText());
                }
                buildTagViews();
            }
        }
    }

    @Override
    public void onClick(View view2) {
        switch (view2.getId()) {
            case R.id.btn_confirm:
                // With no tag views, selectedTag keeps its previous value, null on first use, so
                // no topic opens.
                if (tagViews.size() > 0) {
                    selectedTag = ((TagItem) tagViews.get(selectedIndex)).getText();
                }

                // The custom entry and empty text never open a topic; the dialog is dismissed
                // either way.
                if (!TextUtils.isEmpty(selectedTag) && !selectedTag.equals("") && !selectedTag.equals("+ 自定义")) {
                    ModuleHub.getZoneModule().openTopic(getActivity(), selectedTag);
                }

                KeyboardUtils.hideKeyboard(view2);
                dismiss();
                break;
        }

    }
}
