package com.jalrovan.mumu.ui.zone;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.net.Response;
import com.jalrovan.mumu.bean.net.ResultListener;
import com.jalrovan.mumu.bean.net.ServerApi;
import com.jalrovan.mumu.module.api.ResourceType;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.DatePickerDialog;
import com.jalrovan.mumu.module.baseui.FlowLayout;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.stats.EventTracker;
import com.jalrovan.mumu.module.stats.EventType;
import com.jalrovan.mumu.module.utils.photos.PhotoSettings;
import com.jalrovan.mumu.module.zone.TopicTagsResult;
import com.jalrovan.mumu.module.zone.ZoneTextBean;
import com.jalrovan.mumu.share.DelayUtil;
import com.jalrovan.mumu.third.photoutils.ImageCallback;
import com.jalrovan.mumu.third.picker.PickerItem;
import com.jalrovan.mumu.ui.utils.PhotoPicker;
import com.jalrovan.mumu.ui.utils.PickMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 发起话题: a title, a tag (the first one typed by the user, up to 10 characters), up to three
 * pictures and how many hours the topic lasts. The pictures are uploaded one by one before the
 * topic is sent.
 */
public class ZonePublishActivity extends BaseActivity implements ResultListener, ZoneImageAddCallback, ImageCallback, View.OnClickListener {

    List tagItems = new ArrayList();
    boolean firstTagChecked = true;
    int selectedTagIndex = -1;
    TextView pickerText;
    String pickerValue = "24";
    boolean publishEnabled = true;
    AlertDialog tipDialog;
    private EditText titleInput;
    private TextView submitButton;
    private FlowLayout tagLayout;
    private ZoneImageGridAdapter imageAdapter;
    private final List images = new ArrayList();
    private final List pics = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zone_publish_activity);
        setBackButton(R.drawable.titlebar_back);
        setTitleText("发起话题");
        EventTracker.report(EventType.Zone_enter_publish_page);
        titleInput = (EditText) findViewById(R.id.zone_publish_title);
        tagLayout = (FlowLayout) findViewById(R.id.zone_publish_tags);
        pickerText = (TextView) findViewById(R.id.zone_publish_duration);
        pickerText.setOnClickListener(this);
        submitButton = (TextView) findViewById(R.id.zone_publish_submit);
        submitButton.setOnClickListener(new ZonePublishSubmitClickListener(this));
        imageAdapter = new ZoneImageGridAdapter(this, images);
        imageAdapter.setAddListener(this);
        ((GridView) findViewById(R.id.zone_publish_images)).setAdapter(imageAdapter);
        tipDialog = new AlertDialog.Builder(this).setTitle("提示").setMessage("").setPositiveButton("知道了", null).create();
        addTag("+ 自定义").markAsFirst();
        ModuleHub.getZoneModule().requestTags("hot", 1, this);
        refreshPublishState();
    }

    private TagItem addTag(String text) {
        TagItem item = new TagItem(this);
        item.setText(text);
        item.setOnTagClickListener(new ZonePublishTabSelectListener(this));
        tagItems.add(item);
        tagLayout.addView(item.getView());
        return item;
    }

    void refreshTags() {
        refreshPublishState();
    }

    /**
     * Publishing needs a tag chosen and no publishing under way.
     */
    void refreshPublishState() {
        submitButton.setEnabled(publishEnabled && selectedTagIndex >= 0);
    }

    void submit() {
        if (!publishEnabled) return;
        publishEnabled = false;
        refreshPublishState();
        DelayUtil.runDelayed(new ZonePublishEnabledTask(this), 2000);
        LoadingDialog.show(this, "正在发布");
        pics.clear();
        uploadNext();
    }

    private void uploadNext() {
        if (pics.size() < images.size()) {
            ModuleHub.getDiscoverModule().uploadPublicFile(ResourceType.topic.toString(), (String) images.get(pics.size()), null, this);
        } else {
            String tag = selectedTagIndex >= 0 ? ((TagItem) tagItems.get(selectedTagIndex)).getText() : "";
            ModuleHub.getZoneModule().publishTopic(titleInput.getText().toString(), tag, pickerValue, pics,
                    new ZonePublishResponseListener(this));
        }
    }

    void finishPublish() {
        new Handler().post(new ZonePublishSuccessTask(this));
    }

    void onPublishSuccess() {
        EventTracker.report(EventType.Zone_publish_success);
        closeActivity();
    }

    @Override
    public void onResult(Response response) {
        if (response.getApi() == ServerApi.topicTags && response.isSuccess()) {
            List tags = ((TopicTagsResult) response.getData()).getTags().getItems();
            for (int i = 0; tags != null && i < tags.size(); i++) {
                addTag(((ZoneTextBean) tags.get(i)).getText());
            }
        } else if (response.getApi() == ServerApi.uploadfile) {
            if (response.isSuccess()) {
                pics.add(response.getJson().optString("file_http_path"));
                uploadNext();
            } else {
                LoadingDialog.dismiss();
                tipDialog.setMessage(response.getMessage());
                tipDialog.show();
            }
        }
    }

    /**
     * The duration row: a picker of hours.
     */
    @Override
    public void onClick(View view) {
        DatePickerDialog dialog = new DatePickerDialog(this);
        dialog.setTitle("话题持续时间");
        ArrayList hours = new ArrayList();
        for (int h : new int[]{1, 3, 6, 12, 24, 48}) {
            hours.add(new PickerItem(h, h + "小时"));
        }
        dialog.setPickerData(hours, null);
        dialog.setButton("确定", new ZonePickerConfirmClickListener(this, dialog));
        dialog.show();
    }

    @Override
    public void onAddClick() {
        PhotoSettings.maxCount = 3 - images.size();
        PhotoPicker.pickWithMode(this, PickMode.multipick, this);
    }

    @Override
    public void onImageSelected(String... paths) {
        for (int i = 0; i < paths.length && images.size() < 3; i++) {
            images.add(paths[i]);
        }
        imageAdapter.notifyDataSetChanged();
    }
}
