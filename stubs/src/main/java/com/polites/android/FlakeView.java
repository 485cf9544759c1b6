package com.polites.android;

import android.content.Context;
import android.view.View;

/** Stand-in for FlakeView (not served): only its type is used. */
public class FlakeView extends View {
    public FlakeView(Context context) {
        super(context);
    }
}
