/*
 * Checks the tab screen: its first tab hosts Browser with the app's indicator, the add button
 * makes and selects a tab with the next number, the close icon on an indicator removes that tab,
 * and closing the last tab or pressing back finishes the screen. The class swaps in a TabHost
 * shadow that places indicators in the TabWidget, where the close icons and tab counts are read.
 */
package com.quavelio.bluebrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TabsTest.HostedTabHost.class)
public class TabsTest {
    /** Robolectric's TabHost keeps the tab indicators out of the TabWidget; a real one puts them there. */
    @Implements(TabHost.class)
    public static class HostedTabHost extends ShadowTabHost {
        @Implementation
        protected void addTab(TabHost.TabSpec spec) {
            // The base shadow records the spec first; the indicator is then taken from its current
            // parent and added to the widget, because a view can have only one parent.
            super.addTab(spec);
            View indicator = Shadow.<ShadowTabSpec>extract(spec).getIndicatorAsView();
            ((ViewGroup) indicator.getParent()).removeView(indicator);
            getTabWidget().addView(indicator);
        }

        @Implementation
        protected void clearAllTabs() {
            // Empties the specs kept in the base shadow's private tabSpecs field and the widget's
            // views, so the host and the widget stay in step.
            ReflectionHelpers.<List<?>>getField(this, "tabSpecs").clear();
            getTabWidget().removeAllViews();
        }
    }

    @Test
    public void addSelectsANewBrowserTabAndCloseRemovesTabsUntilTheLastFinishes() {
        Tablayout tabs = (Tablayout) Screens.open(Tablayout.class);
        TabHost host = tabs.getTabHost();
        // Tags are the word Tab and a number; the first number is read back rather than assumed.
        String first = host.getCurrentTabTag();
        assertTrue(first.startsWith("Tab"));
        View indicator = tabs.getTabWidget().getChildTabViewAt(0);
        assertEquals("Blue Browser", ((TextView) indicator.findViewById(R.id.textViewind)).getText().toString());
        assertTrue(((ImageView) indicator.findViewById(R.id.imageViewlog)).getDrawable() != null);
        assertEquals(Browser.class.getName(),
                shadowOf(shadowOf(host).getCurrentTabSpec()).getContentAsIntent().getComponent().getClassName());

        tabs.findViewById(R.id.tabAddBtn).performClick();
        assertEquals(2, tabs.getTabWidget().getTabCount());
        assertEquals(1, host.getCurrentTab());
        // Tag numbers are checked relative to the first, n: each added tab takes the next number.
        int n = Integer.parseInt(first.substring(3));
        assertEquals("Tab" + (n + 1), host.getCurrentTabTag());
        assertNotNull(Screens.tab(tabs).findViewById(R.id.webView));

        // From tabs n and n+1: add n+2 and close index 0, leaving n+1 and n+2 with n+2 current;
        // add n+3 and close it at index 2, back to n+2; close index 1, leaving only n+1; closing
        // that finishes the screen.
        tabs.findViewById(R.id.tabAddBtn).performClick();
        close(tabs, 0);
        assertEquals(2, tabs.getTabWidget().getTabCount());
        assertEquals("Tab" + (n + 2), host.getCurrentTabTag());
        tabs.findViewById(R.id.tabAddBtn).performClick();
        assertEquals("Tab" + (n + 3), host.getCurrentTabTag());
        close(tabs, 2);
        assertEquals("Tab" + (n + 2), host.getCurrentTabTag());
        close(tabs, 1);
        assertEquals(1, tabs.getTabWidget().getTabCount());
        assertEquals("Tab" + (n + 1), host.getCurrentTabTag());
        assertFalse(tabs.isFinishing());
        close(tabs, 0);
        assertTrue(tabs.isFinishing());
    }

    static void close(Tablayout tabs, int tab) {
        // The close icon sits inside each tab's indicator view.
        tabs.getTabWidget().getChildTabViewAt(tab).findViewById(R.id.imageView3).performClick();
    }

    @Test
    public void backFinishesTheTabs() {
        Tablayout tabs = (Tablayout) Screens.open(Tablayout.class);
        // Back finishes the tab screen at once.
        tabs.onBackPressed();
        assertTrue(tabs.isFinishing());
    }
}
