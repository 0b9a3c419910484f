/*
 * Drives the Browser menu sheet as a user does and checks its items: Find, Desktop View, Full
 * Screen, Search Engine, No Image and Setting. tap() is also used by the other test classes: it
 * opens the sheet, finds the grid cell with the wanted title, clicks it and expects the sheet to
 * close. A WebView shadow is installed for the whole class to record find calls, which the stock
 * shadow does not keep.
 */
package com.quavelio.bluebrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.quavelio.bluebrowser.DataHolder.DataHold;
import com.quavelio.bluebrowser.Interfaces.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MenuTest.FindingWebView.class)
public class MenuTest {
    /** Robolectric's WebView finds nothing; this one records the finds asked of it. */
    @Implements(WebView.class)
    public static class FindingWebView extends ShadowWebView {
        /**
         * Each find text, then each step as next or back, in call order.
         */
        final List<String> finds = new ArrayList<>();

        @Implementation
        protected void findAllAsync(String find) {
            finds.add(find);
        }

        @Implementation
        protected void findNext(boolean forward) {
            finds.add(forward ? "next" : "back");
        }
    }

    /** Opens the menu sheet and taps the item with this title, as a user does. */
    static void tap(Browser browser, String title) {
        // The sheet is the latest dialog, and its grid is the first child of the window's content
        // frame, since BottomSheetBuilder sets the grid itself as the content view.
        browser.findViewById(R.id.menuweb).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        GridView grid = (GridView) ((ViewGroup) sheet.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < grid.getCount(); i++) {
            // Grid items are the menu titles, so toString gives the text to compare.
            if (title.equals(grid.getItemAtPosition(i).toString())) {
                grid.performItemClick(null, i, i);
                // The sheet must be closed once a cell is tapped; a cell that left it open fails
                // here.
                assertFalse(sheet.isShowing());
                return;
            }
        }
        // A title with no cell fails the test instead of tapping nothing.
        throw new AssertionError("no menu item " + title);
    }

    Browser browser = Screens.browser();
    WebView web = browser.findViewById(R.id.webView);

    @Test
    public void findShowsTheFindBarWhoseButtonsFindStepAndClose() {
        tap(browser, "Find");
        View findBar = browser.findViewById(R.id.findtextlayout);
        assertEquals(View.VISIBLE, findBar.getVisibility());
        ((EditText) browser.findViewById(R.id.edtserchfind)).setText("blue");
        // Find, next, back, then end: the first three reach the WebView and end hides the bar with
        // no further find call.
        for (int button : new int[] {R.id.btnserchfind, R.id.btnserchnext, R.id.btnserchback, R.id.btnserchend}) {
            browser.findViewById(button).performClick();
        }
        assertEquals(Arrays.asList("blue", "next", "back"), Shadow.<FindingWebView>extract(web).finds);
        assertEquals(View.GONE, findBar.getVisibility());
    }

    @Test
    public void desktopViewSetsADesktopUserAgentAndFullScreenIsUnderProcess() {
        tap(browser, "Desktop View");
        // Desktop view sets the bare Mozilla user agent and turns on the wide viewport.
        assertEquals("Mozilla/5.0", web.getSettings().getUserAgentString());
        assertTrue(web.getSettings().getUseWideViewPort());
        tap(browser, "Full Screen");
        assertEquals("under process...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachSearchEngineChoiceSetsTheSearchPrefix() {
        tap(browser, "Search Engine");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RadioGroup engines = dialog.findViewById(R.id.searchbox);
        String[] prefixes = {DataHold.Gsearch, DataHold.Ysearch, DataHold.UTsearch, DataHold.Bingsearch};
        // From the last, so each choice changes the prefix.
        for (int i = prefixes.length - 1; i >= 0; i--) {
            ((RadioButton) engines.getChildAt(i)).setChecked(true);
            // Home loads the current prefix, so its URL shows which engine the checked button
            // chose.
            browser.findViewById(R.id.homeweb).performClick();
            assertEquals(prefixes[i], shadowOf(web).getLastLoadedUrl());
        }
    }

    @Test
    public void noImageTogglesImageLoading() {
        WebSettings settings = web.getSettings();
        for (int i = 0; i < 2; i++) {
            // DataHold.imageview is static, so its value is read before each tap; two rounds check
            // both directions of the toggle, the WebView setting and the toast together.
            boolean before = DataHold.imageview;
            tap(browser, "No Image");
            assertEquals(!before, DataHold.imageview);
            assertEquals(!before, settings.getLoadsImagesAutomatically());
            assertEquals(before ? "Disable images" : "Enable images", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void settingOpensSettings() {
        tap(browser, "Setting");
        // Setting starts the Settings activity, which Screens.next picks up from the started
        // intents.
        assertTrue(Screens.next(browser) instanceof Settings);
    }
}
