/*
 * Stand-in for the SimpleArcLoader library's SimpleArcDialog, which no registry serves: a dialog
 * that shows an indeterminate spinner until it is cancelled. Only what the app calls is here.
 */
package com.leo.simplearcloader;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

public class SimpleArcDialog extends Dialog {

    public SimpleArcDialog(Context context) {
        super(context);
        ProgressBar spinner = new ProgressBar(context);
        spinner.setIndeterminate(true);
        setContentView(spinner);
    }

    /** The stand-in draws the platform spinner, so the arc configuration changes nothing. */
    public void setConfiguration(ArcConfiguration configuration) {
    }
}
