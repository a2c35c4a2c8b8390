/*
 * Stand-in for the AutoImageSlider library's SliderLayout, which no registry serves: it shows the
 * slider views added to it one at a time and moves to the next one every scroll time, fading the
 * new one in when the fade transformation is chosen. It draws no page indicator.
 */
package com.smarteist.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class SliderLayout extends FrameLayout {

    private long scrollTimeMillis;
    private boolean fade;
    private int current;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (getChildCount() > 0) {
                show((current + 1) % getChildCount());
            }
            postDelayed(this, scrollTimeMillis);
        }
    };

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndicatorAnimation(IndicatorAnimations animation) {
    }

    public void setSliderTransformAnimation(SliderAnimations animation) {
        fade = animation == SliderAnimations.FADETRANSFORMATION;
    }

    public void setScrollTimeInSec(int seconds) {
        scrollTimeMillis = seconds * 1000L;
    }

    public void addSliderView(DefaultSliderView sliderView) {
        addView(sliderView);
        show(current);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (scrollTimeMillis > 0) {
            postDelayed(next, scrollTimeMillis);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    private void show(int index) {
        current = index;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == index ? VISIBLE : GONE);
        }
        if (fade) {
            View shown = getChildAt(index);
            shown.setAlpha(0f);
            shown.animate().alpha(1f);
        }
    }
}
