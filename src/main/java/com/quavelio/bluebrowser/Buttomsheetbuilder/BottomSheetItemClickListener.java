package com.quavelio.bluebrowser.Buttomsheetbuilder;

import android.view.MenuItem;

/**
 * Receives the menu item tapped in a sheet built by BottomSheetBuilder.
 */
public interface BottomSheetItemClickListener {
    void onBottomSheetItemClick(MenuItem item);
}
