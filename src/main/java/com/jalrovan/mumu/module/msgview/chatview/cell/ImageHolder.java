/*
 * Renders a picture message and handles taps on it. bindContent shows the picture from its local
 * path when one is set and from the message content otherwise, loading URLs through the privilege
 * module and files through BitmapUtils. onMessageSelected either opens a one-item delete menu
 * handled by DeleteActionListener or opens the picture in ImageBrowser. refresh must run before
 * bindContent so that imageView is set.
 */
package com.jalrovan.mumu.module.msgview.chatview.cell;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.log.LogUtils;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.util.BitmapUtils;
import com.jalrovan.mumu.bean.util.FileUtils;
import com.jalrovan.mumu.module.baseui.ImageBrowser;
import com.jalrovan.mumu.module.baseui.buttom.BottomMenuItem;
import com.jalrovan.mumu.module.baseui.buttom.ListDialog;
import com.jalrovan.mumu.module.chat.message.ChatMessage;
import com.jalrovan.mumu.module.chat.message.PicMessage;
import com.jalrovan.mumu.module.chat.profile.UserProfile;
import com.jalrovan.mumu.module.msgview.chatview.ChatAdapter.ChatInstance;
import com.jalrovan.mumu.module.msgview.chatview.item.BaseMessageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 私聊图片消息
 */
public class ImageHolder extends BaseMessageView {

    private ImageView imageView = null;

    public ImageHolder(Context context, ChatInstance chatInstance, boolean showAvatar) {
        super(context, chatInstance, R.layout.msgview_item_image, showAvatar);
    }

    @Override
    public void refresh() {
        imageView = (ImageView) findViewById(R.id.chat_image_message);
    }

    @Override
    public boolean bindContent(ChatMessage item, UserProfile profile) {
        boolean result = false;
        if (item != null && item instanceof PicMessage) {
            PicMessage pic = (PicMessage) item;

            // A non-empty local path takes precedence, and an empty or null one falls back to the
            // message content.
            String imgUrl = pic.getLocalPath();
            if (TextUtils.isEmpty(imgUrl)) {
                imgUrl = pic.getContent();
            }

            if (FileUtils.isUrl(imgUrl)) {
                // Anything that FileUtils does not treat as a URL is decoded below as a local file
                // path.
                ModuleHub.getPrivilegeModule().loadImage(imageView, imgUrl, 400);
            } else {
                try {
                    // The path is stored as the view's tag before decoding. A decoding failure is
                    // logged and leaves the previous bitmap in place, and the message still counts
                    // as bound.
                    imageView.setTag(imgUrl);
                    Bitmap img = BitmapUtils.loadBitmap(imgUrl);
                    imageView.setImageBitmap(img);
                } catch (Throwable e) {
                    LogUtils.logThrowable(e);
                }
            }

            result = true;
        }
        return result;
    }

    @Override
    public boolean onMessageSelected(ChatMessage item, boolean canceled) {
        super.onMessageSelected(item, canceled);
        // The delete menu opens only when canceled is true, the adapter allows deletion, the item
        // is a PicMessage and it is not still sending. Every other selection goes to the viewer
        // branch.
        if (canceled && getChatInstance().adapter.canDelete() && item instanceof PicMessage && !item.isSending()) {
            List<BottomMenuItem> menuItems = new ArrayList<BottomMenuItem>();
            menuItems.add(new BottomMenuItem(1, "删除"));

            ListDialog dialog = new ListDialog(getChatInstance().context);
            dialog.dismissOwner(new DeleteActionListener(this, item));
            dialog.showList(menuItems, true);
            dialog.showContent();
        } else {

            try {
                // This cast throws for an item that is not a picture, and the catch logs it so
                // that no viewer opens.
                PicMessage pic = (PicMessage) item;
                String imgUrl = pic.getLocalPath();
                if (TextUtils.isEmpty(imgUrl)) {
                    imgUrl = pic.getContent();
                }

                if (!TextUtils.isEmpty(imgUrl)) {
                    // The browser gets a one-element list starting at index 0, plus a flag saying
                    // whether that entry is a file path rather than a URL.
                    boolean isFileImg = !FileUtils.isUrl(imgUrl);
                    ArrayList<String> imgList = new ArrayList<String>();
                    imgList.add(imgUrl);
                    ImageBrowser imgBrowser = new ImageBrowser(getChatInstance().context, imgList, 0, isFileImg);
                    imgBrowser.show();
                }
            } catch (Exception e) {
                LogUtils.logThrowable(e);
            }

        }
        return true;
    }

}
