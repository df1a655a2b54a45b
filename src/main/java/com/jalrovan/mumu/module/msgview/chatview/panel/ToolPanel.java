package com.jalrovan.mumu.module.msgview.chatview.panel;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.module.baseui.BaseView;
import com.jalrovan.mumu.module.msgview.chatview.ChatAdapter;
import com.jalrovan.mumu.third.photoutils.ImageCallback;
import com.jalrovan.mumu.third.photoutils.PhotoPicker;

/**
 * The ＋ panel under the input bar: send a picture from the album or the camera.
 */
public class ToolPanel extends BaseView implements View.OnClickListener, ImageCallback {

    private final ChatAdapter.ChatInstance instance;

    public ToolPanel(Context context, ChatAdapter.ChatInstance instance) {
        super(context);
        this.instance = instance;
        instance.toolPanel = this;
        setLayout(R.layout.chat_tool_panel);
        findViewById(R.id.chat_tool_album).setOnClickListener(this);
        findViewById(R.id.chat_tool_camera).setOnClickListener(this);
        getContentView().setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        PhotoPicker.getInstance().setCallback(this);
        // TransferActivity asks for the picture: 2 picks from the album, 1 takes a photo.
        PhotoPicker.getInstance().startTransfer((Activity) instance.context, v.getId() == R.id.chat_tool_camera ? 1 : 2);
        getContentView().setVisibility(View.GONE);
    }

    @Override
    public void onImageSelected(String... path) {
        for (String p : path) {
            ModuleHub.getPrivilegeModule().sendPicToChannel(instance.inputBar.channel(), instance.inputBar.whisper(), p);
        }
    }
}
