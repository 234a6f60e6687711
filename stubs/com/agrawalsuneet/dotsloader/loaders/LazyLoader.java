package com.agrawalsuneet.dotsloader.loaders;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

/**
 * Replacement for DotsLoader's LazyLoader, a UI library that isn't served: three dots of the given
 * radius and spacing, in their own colours, each rising and falling in turn.
 */
public class LazyLoader extends View {
    private final int dotsRadius;
    private final int dotsDist;
    private final Paint[] paints = new Paint[3];
    private final long start = AnimationUtils.currentAnimationTimeMillis();
    private int animDuration = 500;
    private final int[] delays = new int[3];
    private Interpolator interpolator = new LinearInterpolator();

    public LazyLoader(Context context, int dotsRadius, int dotsDist, int firstDotColor, int secondDotColor,
                      int thirdDotColor) {
        super(context);
        this.dotsRadius = dotsRadius;
        this.dotsDist = dotsDist;
        int[] colors = {firstDotColor, secondDotColor, thirdDotColor};
        for (int i = 0; i < 3; i++) {
            paints[i] = new Paint(Paint.ANTI_ALIAS_FLAG);
            paints[i].setColor(colors[i]);
        }
    }

    public void setAnimDuration(int animDuration) {
        this.animDuration = animDuration;
    }

    public void setFirstDelayDuration(int delay) {
        delays[1] = delay;
    }

    public void setSecondDelayDuration(int delay) {
        delays[2] = delay;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(6 * dotsRadius + 2 * dotsDist, 4 * dotsRadius);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        long now = AnimationUtils.currentAnimationTimeMillis();
        for (int i = 0; i < 3; i++) {
            // Each dot, after its delay, rises over animDuration and falls back over the next.
            long time = Math.max(0, now - start - delays[i]) % (2L * animDuration);
            float rise = time < animDuration ? time / (float) animDuration : 2 - time / (float) animDuration;
            float y = dotsRadius + 2 * dotsRadius * (1 - interpolator.getInterpolation(rise));
            canvas.drawCircle(dotsRadius + i * (2 * dotsRadius + dotsDist), y, dotsRadius, paints[i]);
        }
        postInvalidateOnAnimation();
    }
}
