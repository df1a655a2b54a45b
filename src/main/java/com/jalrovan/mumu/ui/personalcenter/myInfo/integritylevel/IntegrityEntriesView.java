/*
 * Builds the list of six verification entries on the user's own integrity screen, arranged as two
 * groups of three. The constructor reads the cached level state once and turns each permission
 * into a boolean field; each IntegrityEntryView reads the field for its type through its owner
 * reference to show checked or unchecked. buildEntries lays the rows into the container with
 * spacers and dividers between them. The flags are set only in the constructor, so newer cached
 * state appears only in a new instance, as the activity builds after a refresh.
 */
package com.jalrovan.mumu.ui.personalcenter.myInfo.integritylevel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.module.ModuleHub;
import com.jalrovan.mumu.bean.util.ViewUtils;
import com.jalrovan.mumu.module.baseui.BaseView;

import java.util.HashMap;
import java.util.Map;

public class IntegrityEntriesView extends BaseView {

	private LinearLayout container;
    private Context context7;
    private IntegrityLevelActivity activity;
    /**
     * Package-visible so IntegrityEntryView can read them; each stays false when the cache holds
     * no level state.
     */
    boolean photoPermitted;
    boolean infoPermitted;
    boolean videoPermitted;
    boolean idPermitted;
    boolean phonePermitted;
    boolean avatarPermitted;
    /**
     * Entry views keyed by their VerificationType; each type appears once in entryRows, so no view
     * is replaced.
     */
    private Map entryViews;
    private boolean headerAdded;
    /**
     * Initialized before the constructor body runs, so the entries exist before buildEntries walks
     * them; the split into rows decides where dividers and the group gap fall.
     */
    private Object entryRows[][] = {
            {
                    new IntegrityEntry(this, VerificationType.UP_HEAD, R.drawable.integrity_head_icon),
                    new IntegrityEntry(this, VerificationType.UP_PHOTO, R.drawable.integrity_photo_icon),
                    new IntegrityEntry(this, VerificationType.UP_INFO, R.drawable.integrity_info_icon)
            }, {
            new IntegrityEntry(this, VerificationType.UP_VIDEO, R.drawable.integrity_video_icon),
            new IntegrityEntry(this, VerificationType.UP_ID, R.drawable.integrity_idcard_icon),
            new IntegrityEntry(this, VerificationType.UP_PHONE, R.drawable.integrity_phone_icon)
    }
    };

    public IntegrityEntriesView(Context context) {
        super(context);
        context7 = context;
        // The cast requires this view to be created with an IntegrityLevelActivity as its context.
        activity = (IntegrityLevelActivity)context7;
        // Reads the IntegrityLevelInfo that LevelStateCallback stores under "levelState"; a value
        // of 1 means the step is done, anything else leaves the flag false.
        IntegrityLevelInfo integrityLevelInfo = (IntegrityLevelInfo)ModuleHub.getChatModule().getStateCache().get("levelState");
        if(integrityLevelInfo != null)
        {
            avatarPermitted = integrityLevelInfo.getAvatarPermission() == 1;
            idPermitted = integrityLevelInfo.getIdcardPermission() == 1;
            infoPermitted = integrityLevelInfo.getInfoPermission() == 1;
            phonePermitted = integrityLevelInfo.getPhonePermission() == 1;
            photoPermitted = integrityLevelInfo.getPhotosPermission() == 1;
            videoPermitted = integrityLevelInfo.getVideoPermission() == 1;
        }
        setLayout(R.layout.center_main_pannelthree);
        container = (LinearLayout)findViewById(R.id.linearlayout_);
        entryViews = new HashMap();
        buildEntries();
    }

    private void buildEntries() {
        // A 7-pixel strip in the background color above the first group; -1 is MATCH_PARENT.
        View view = new View(getContext());
        view.setBackgroundColor(getContext().getResources().getColor(
                R.color.common_bg));
        view.setLayoutParams(new ViewGroup.LayoutParams(
                -1, 7));
        container.addView(view);
        Object rows[][] = entryRows;
        int rowCount = rows.length;
        for(int r = 0; r < rowCount; r++)
        {
            Object row[] = rows[r];
            for(int k = 0; k < row.length; k++)
            {
                IntegrityEntry integrityEntry = (IntegrityEntry)row[k];
                IntegrityEntryView integrityEntryView = new IntegrityEntryView(this, getContext(), integrityEntry);
                entryViews.put(integrityEntry.type, integrityEntryView);
                container.addView(integrityEntryView.getContentView());
                // Dividers go only between entries of a row, not after its last one, so a row of
                // three gets two 1-pixel lines inset by 20 pixels at each side.
                if(k != row.length - 1)
                {
                    view = new View(getContext());
                    android.widget.LinearLayout.LayoutParams layoutparams = new android.widget.LinearLayout.LayoutParams(-1, 1);
                    layoutparams.setMargins(20, 0, 20, 0);
                    view.setLayoutParams(layoutparams);
                    view.setBackgroundColor(getContext().getResources().getColor(R.color.common_bg));
                    container.addView(view);
                }
            }

            // 第一组之后加分隔线和间隔
            if(!headerAdded)
            {
                // headerAdded flips after the first row, so only the first group is followed by a
                // 1dp line and a 35-pixel gap; the second group ends without them.
                View view1 = new View(getContext());
                view1.setLayoutParams(new ViewGroup.LayoutParams(-1, ViewUtils.dpToPx(1.0F)));
                view1.setBackgroundColor(getContext().getResources().getColor(R.color.information_line));
                container.addView(view1);
                View view2 = new View(getContext());
                view2.setLayoutParams(new ViewGroup.LayoutParams(
                        -1, 35));
                view2.setBackgroundColor(getContext().getResources().getColor(
                        R.color.common_bg));
                container.addView(view2);
                headerAdded = true;
            }
        }

    }
}
