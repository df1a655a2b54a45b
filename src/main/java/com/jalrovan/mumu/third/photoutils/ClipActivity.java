/*
 * Shows the image named by the image_path extra in a ClipImageView and returns a result when
 * cancel or confirm is tapped. Confirm saves the clipped square through BitmapUtils and returns
 * its path, while cancel returns a null path. Both return RESULT_OK with the incoming path as
 * original_image_path. The loaded bitmap is recycled when the activity is destroyed.
 */
package com.jalrovan.mumu.third.photoutils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jalrovan.mumu.R;
import com.jalrovan.mumu.bean.util.BitmapUtils;

public class ClipActivity extends Activity implements View.OnClickListener {
    private ClipImageView clipImageView;
    private TextView cancelView;
    private TextView confirmView;
    private Bitmap bitmap;

    private String imagePath;
    private String originalPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clip);

        initViews();
        bindListeners();
        loadImage();
    }

    private void initViews() {
        cancelView = (TextView) findViewById(R.id.cancel);
        confirmView = (TextView) findViewById(R.id.confirm);
        clipImageView = (ClipImageView) findViewById(R.id.clipImageView);
    }

    private void bindListeners() {
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
    }

    private void loadImage() {
        // imagePath is overwritten later by the clip result, so originalPath keeps the incoming
        // path for the original_image_path extra.
        originalPath = imagePath = getIntent().getStringExtra("image_path");
        bitmap = BitmapUtils.loadBitmap(imagePath);
        clipImageView.setImageBitmap(bitmap);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                // Cancel still reports RESULT_OK. The caller tells it apart by the null
                // image_path, which PhotoPicker's handleCropResult treats as nothing chosen.
                imagePath = null;
                break;
            case R.id.confirm:
                imagePath = BitmapUtils.saveBitmap(clipImageView.getClippedBitmap());
                break;
        }

        Bundle bundle = new Bundle();
        Intent mIntent = new Intent();
        mIntent.putExtras(bundle);
        mIntent.putExtra("image_path", imagePath);
        mIntent.putExtra("original_image_path", originalPath);
        setResult(RESULT_OK, mIntent);

        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The guard skips a bitmap that failed to load (null) or was already recycled.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
