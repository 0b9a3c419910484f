package com.quavelio.bluebrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RadioGroup;

import com.quavelio.bluebrowser.Interfaces.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    /** Opens the menu sheet and taps the item with this title, as a user does. */
    static void tap(Browser browser, String title) {
        browser.findViewById(R.id.menuweb).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        GridView grid = (GridView) ((ViewGroup) sheet.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < grid.getCount(); i++) {
            if (title.equals(grid.getItemAtPosition(i).toString())) {
                grid.performItemClick(null, i, i);
                assertFalse(sheet.isShowing());
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    @Test
    public void findShowsTheFindBar() {
        Browser browser = Screens.browser();
        tap(browser, "Find");
        assertEquals(View.VISIBLE, browser.findViewById(R.id.findtextlayout).getVisibility());
    }

    @Test
    public void searchEngineShowsTheEngineDialog() {
        Browser browser = Screens.browser();
        tap(browser, "Search Engine");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(4, ((RadioGroup) dialog.findViewById(R.id.searchbox)).getChildCount());
    }

    @Test
    public void settingOpensSettings() {
        Browser browser = Screens.browser();
        tap(browser, "Setting");
        assertTrue(Screens.next(browser) instanceof Settings);
    }
}
