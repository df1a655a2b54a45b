/*
 * Composes and publishes a new dynamic, either text with photos or a puzzle, chosen by the "type"
 * intent extra (0 means text). In text mode, uploadPhoto sends the chosen files one at a time, and
 * submitPublish then sends the joined selectedPhotos entries, the text and the place name.
 * checkAndPublish either accepts the result straight away or lists the photos the server returned,
 * so the user can drop them and publish. A successful publish dispatches MT_Dynamic_Publish with
 * the new item for any registered listener. It then asks the server to share the dynamic if one of
 * the three mutually exclusive visibility options is on.
 */
package com.jalrovan.mumu.ui.dynamic;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.manager.DataManager;
import com.jalrovan.mumu.bean.event.ValueHolder;
import com.jalrovan.mumu.bean.event.EventBus;
import com.jalrovan.mumu.bean.event.EventType;
import com.jalrovan.mumu.bean.log.LogUtils;
import com.jalrovan.mumu.module.baseui.BaseActivity;
import com.jalrovan.mumu.module.baseui.DialogBuilder;
import com.jalrovan.mumu.module.baseui.LoadingDialog;
import com.jalrovan.mumu.module.api.ResourceType;
import com.jalrovan.mumu.module.center.user.Place;
import com.jalrovan.mumu.module.dynamic.DynamicItem;
import com.jalrovan.mumu.module.dynamic.DynamicInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PublishDynamicActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 0 selects the text panel; any other value selects the puzzle panel. It is read from the
     * intent before initViews.
     */
    int type;

    // 文字动态panel
    com.jalrovan.mumu.ui.dynamic.panel.TextPublishPanel textPanel;

    com.jalrovan.mumu.ui.dynamic.panel.PuzzlePublishPanel puzzlePanel;

    private LinearLayout locationLayout;

    private LinearLayout photoContainer;

    private ImageView publicOption;

    private ImageView friendsOption;

    private ImageView privateOption;

    /**
     * The onClick handler keeps at most one of these three flags true.
     */
    boolean publicSelected;

    boolean friendsSelected;

    boolean privateSelected;

    private TextView locationText;

    // 已选照片
    List selectedPhotos;

    // 图片路径映射
    HashMap photoPathMap;

    /**
     * Filled from the place picker's result; null means no place, which is sent as an empty name.
     */
    Place location;

    private void initViews() {
        locationLayout = (LinearLayout) findViewById(R.id.location_info_layout);
        locationLayout.setOnClickListener(new LocationClickListener(PublishDynamicActivity.this));
        locationText = (TextView) findViewById(R.id.location_info);
        photoContainer = (LinearLayout) findViewById(R.id.photo_container);

        publicOption = (ImageView) findViewById(R.id.show_to_public);
        friendsOption = (ImageView) findViewById(R.id.show_to_friends);
        privateOption = (ImageView) findViewById(R.id.show_to_me);

        friendsOption.setOnClickListener(this);
        publicOption.setOnClickListener(this);
        privateOption.setOnClickListener(this);

        // textPanel, selectedPhotos and photoPathMap are created only here, so text-mode methods
        // cannot be used in puzzle mode.
        if (type == 0) {
            textPanel = new com.jalrovan.mumu.ui.dynamic.panel.TextPublishPanel(this);
            selectedPhotos = new ArrayList();
            photoPathMap = new HashMap();

            photoContainer.addView(textPanel.getView());
            setTitleText(R.id.titleTextView, "发布动态");
            addTopTextButton("发布", R.color.yellow, new TextPublishCallback(PublishDynamicActivity.this));
        } else {
            puzzlePanel = new com.jalrovan.mumu.ui.dynamic.panel.PuzzlePublishPanel(this,
                    new PuzzlePanelCallback(PublishDynamicActivity.this));

            photoContainer.addView(puzzlePanel.getView());
            setTitleText(R.id.titleTextView, "发布拼图");
            addTopTextButton("发布", R.color.yellow, new PuzzlePublishClickListener(PublishDynamicActivity.this));
        }
    }

    // 将动态信息分享到服务器
    private void shareToServer(DynamicInfo shareInfo) {
        // Sharing happens only when a visibility option is on. Info type 1 is shared as
        // "sharedynamic" and every other type as "sharepuzzle".
        if (publicSelected || privateSelected || friendsSelected) {
            DataManager.getDynamicManager().shareContent(new ShareCallback(PublishDynamicActivity.this),
                    shareInfo.getType() == 1 ? "sharedynamic"
                            : "sharepuzzle", shareInfo.getId());
        }
    }

    /**
     * An empty photo group in the publish result counts as success. Otherwise the group's photos
     * and title are shown in a dialog, whose positive button passes that list to RemoveCallback.
     */
    void checkAndPublish(DynamicItem item) {
        if (item.getPublishResult().getPhotoGroup().getPhotos().size() == 0) {
            onPublishSuccess(item);
            return;
        }

        LogUtils.logInfo("ShowPhotoResult ---", " 00000000000000000 = " + item.getPublishResult());

        final ArrayList list = item.getPublishResult().getPhotoGroup().getPhotos();

        PhotoGridAdapter pga = new PhotoGridAdapter(PublishDynamicActivity.this, list);

        String groupTitle = item.getPublishResult().getPhotoGroup().getTitle();

        DialogBuilder.show(PublishDynamicActivity.this, pga.getView()).setTitle(groupTitle)
                .setNegativeButton("取消", new CancelCallback(PublishDynamicActivity.this))
                .setPositiveButton("移除并发布", new RemoveCallback(PublishDynamicActivity.this, list));

        // The progress dialog is closed so the user can answer the photo dialog.
        LoadingDialog.dismiss();
    }

    /**
     * Drops the first matching occurrence of each listed photo from selectedPhotos. For example,
     * [a, b, c] minus [b, x] gives [a, c], since x is not present.
     */
    void removeSelected(ArrayList removedPhotos) {
        for (int i = 0; i < removedPhotos.size(); i++) {
            if (selectedPhotos.contains(removedPhotos.get(i))) {
                selectedPhotos.remove(removedPhotos.get(i));
            }
        }
    }

    /**
     * Maps each key through photoPathMap, keeping order and skipping keys without a mapping; [a,
     * x] with {a→p} gives [p].
     */
    private ArrayList mapPhotos(ArrayList photos) {
        ArrayList newList = new ArrayList();

        for (int i = 0; i < photos.size(); i++) {
            if (photoPathMap.containsKey(photos.get(i))) {
                newList.add(photoPathMap.get(photos.get(i)));
            }
        }
        return newList;
    }

    /**
     * Both branches show the same success message, dispatch the same event and share the same way.
     * They differ only in the callback that runs after the 1-second dismiss.
     */
    private void onPublishSuccess(DynamicItem item) {
        //编辑文字动态成功
        if (type == 0) {
            LoadingDialog.show(PublishDynamicActivity.this, "发布成功");
            LoadingDialog.dismiss(1000, new DelayedCallback(PublishDynamicActivity.this));
            ValueHolder event = new ValueHolder();
            event.setValue(item);
            EventBus.getInstance().dispatch(EventType.MT_Dynamic_Publish, event);
            shareToServer(item.getDynamic());

        } else {
            //发布拼图成功
            LoadingDialog.show(PublishDynamicActivity.this, "发布成功");
            LoadingDialog.dismiss(1000, new DelayedPuzzleCallback(PublishDynamicActivity.this));
            ValueHolder event = new ValueHolder();
            event.setValue(item);
            EventBus.getInstance().dispatch(EventType.MT_Dynamic_Publish, event);
            shareToServer(item.getDynamic());
        }
    }

    // 好多服务器路径的图片路径，拼接后发送的服务器
    final void submitPublish() {
        // Uses textPanel, so it applies only to text mode; a null location is sent as an empty
        // name.
        LoadingDialog.show(PublishDynamicActivity.this, "发布中");
        DataManager.getDynamicManager().publish(new PublishCallback(PublishDynamicActivity.this),
                joinSelected(), textPanel.getContent(), location == null ? "" : location.getName());
    }

    /**
     * Comma-joins the entries without a trailing separator: [u1, u2, u3] gives "u1,u2,u3", and an
     * empty list gives "".
     */
    private String joinSelected() {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < selectedPhotos.size(); i++) {
            if (i > 0)
                sb.append(",");
            sb.append((String) selectedPhotos.get(i));
        }
        return sb.toString();
    }

    // 发布多图动态中的图片
    public void uploadPhoto(final int i, final List paths) {
        // Once i reaches the number of paths the upload stage is finished, so an empty list
        // publishes straight away.
        if (i >= paths.size()) {
            // 全部上传成功后提交到数据支持
            submitPublish();
            return;
        }
        // The counter is shown one-based: index 0 of 3 paths reads "1/3".
        LoadingDialog.show(PublishDynamicActivity.this, "正在上传图片" + (i + 1) + "/" + paths.size());

        // The callback receives the path list and the current index so that uploading can carry on
        // from that position.
        DataManager.getUploader().uploadPublicFile(ResourceType.photo.toString(), (String) paths.get(i), null,
                new UploadCallback(PublishDynamicActivity.this, paths, i));

    }

    // 获取地理位置
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("_test", "onActivityResult ");
        super.onActivityResult(requestCode, resultCode, data);
        // Any successful result is read as a place, whatever the request code was; a null place
        // restores the placeholder text.
        if (resultCode == RESULT_OK) {
            location = (Place) data.getSerializableExtra("place");
            Log.d("_test", "onActivityResult " + location);
            if (null != location)
                locationText.setText(location.getName());
            else
                locationText.setText("所在位置");
        }
    }

    @Override
    public void onClick(View v) {
        // Each tap clears the other two options. Public and friends toggle on every tap, while
        // private is only ever switched on, so tapping it again leaves it selected.
        switch (v.getId()) {
            case R.id.show_to_public:
                friendsSelected = false;
                friendsOption.setImageResource(R.drawable.show_friends_normal);
                privateSelected = false;
                privateOption.setImageResource(R.drawable.show_me_normal);
                if (publicSelected) {
                    publicOption.setImageResource(R.drawable.show_public_normal);
                    publicSelected = false;
                } else {
                    publicOption.setImageResource(R.drawable.show_public_checked);
                    publicSelected = true;
                }
                break;

            case R.id.show_to_friends:
                publicSelected = false;
                publicOption.setImageResource(R.drawable.show_public_normal);
                privateSelected = false;
                privateOption.setImageResource(R.drawable.show_me_normal);
                if (friendsSelected) {
                    friendsOption.setImageResource(R.drawable.show_friends_normal);
                    friendsSelected = false;
                } else {
                    friendsOption.setImageResource(R.drawable.show_friends_checked);
                    friendsSelected = true;
                }
                break;

            case R.id.show_to_me:
                friendsSelected = false;
                friendsOption.setImageResource(R.drawable.show_friends_normal);
                publicSelected = false;
                publicOption.setImageResource(R.drawable.show_public_normal);
                if (!privateSelected) {
                    if (privateSelected) {
                        privateOption.setImageResource(R.drawable.show_me_normal);
                        privateSelected = false;
                    } else {
                        privateOption.setImageResource(R.drawable.show_me_checked);
                        privateSelected = true;
                    }
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setSwipeEnabled(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_publish);
        type = this.getIntent().getIntExtra("type", 0);
        initViews();
    }
}
