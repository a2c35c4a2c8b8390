/*
 * Stand-in for the AutoImageSlider library's DefaultSliderView, which no registry serves: one
 * image page of a SliderLayout.
 */
package com.smarteist.autoimageslider;

import android.content.Context;
import android.widget.ImageView;

public class DefaultSliderView extends ImageView {

    public DefaultSliderView(Context context) {
        super(context);
    }

    public void setImageDrawable(int resId) {
        setImageResource(resId);
    }

    public void setImageScaleType(ScaleType scaleType) {
        setScaleType(scaleType);
    }
}
