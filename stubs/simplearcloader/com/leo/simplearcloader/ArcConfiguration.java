/*
 * Stand-in for the SimpleArcLoader library's ArcConfiguration, which no registry serves: the
 * app only creates the default one and hands it to SimpleArcDialog.
 */
package com.leo.simplearcloader;

import android.content.Context;

public class ArcConfiguration {

    public ArcConfiguration(Context context) {
    }
}
