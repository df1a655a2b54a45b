package com.jalrovan.mumu.third.textsurface;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.jalrovan.mumu.third.textsurface.interfaces.ICameraAnimation;
import com.jalrovan.mumu.third.textsurface.interfaces.ISurfaceAnimation;
import com.jalrovan.mumu.third.textsurface.interfaces.ITextSurfaceAnimation;

import java.util.ArrayList;
import java.util.List;

/**
 * A view that shows texts through a camera while surface animations play on them.
 */
public class TextSurface extends View {
    private final List<Text> texts = new ArrayList<Text>();
    private final SurfaceCamera camera = new SurfaceCamera();

    public TextSurface(Context context) {
        super(context);
    }

    public TextSurface(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Clears the texts and the camera, ready for the next play. */
    public void reset() {
        texts.clear();
        camera.reset();
        invalidate();
    }

    public void play(ISurfaceAnimation animation) {
        animation.setTextSurface(this);
        if (animation instanceof ITextSurfaceAnimation) {
            Text text = ((ITextSurfaceAnimation) animation).getText();
            if (!texts.contains(text)) texts.add(text);
        }
        if (animation instanceof ICameraAnimation) ((ICameraAnimation) animation).setCamera(camera);
        animation.onStart();
        animation.start(null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        camera.apply(canvas);
        for (Text text : texts) text.draw(canvas);
        canvas.restore();
    }
}
