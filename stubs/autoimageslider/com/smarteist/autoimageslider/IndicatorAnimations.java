/* Stand-in for the AutoImageSlider library's indicator animations, which no registry serves. */
package com.smarteist.autoimageslider;

public enum IndicatorAnimations {
    SWAP
}
