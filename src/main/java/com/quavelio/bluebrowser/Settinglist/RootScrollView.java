package com.quavelio.bluebrowser.Settinglist;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The scrolling list of setting bars; a ChildScrollView covers it while a panel is open.
 */
public class RootScrollView extends ScrollView {
    public RootScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
