/* Stand-in for the AutoImageSlider library's page transformations, which no registry serves. */
package com.smarteist.autoimageslider;

public enum SliderAnimations {
    FADETRANSFORMATION
}
