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

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TabsTest.HostedTabHost.class)
public class TabsTest {
    /** Robolectric's TabHost keeps the tab indicators out of the TabWidget; a real one puts them there. */
    @Implements(TabHost.class)
    public static class HostedTabHost extends ShadowTabHost {
        @Implementation
        protected void addTab(TabHost.TabSpec spec) {
            super.addTab(spec);
            View indicator = Shadow.<ShadowTabSpec>extract(spec).getIndicatorAsView();
            ((ViewGroup) indicator.getParent()).removeView(indicator);
            getTabWidget().addView(indicator);
        }
    }

    @Test
    public void addSelectsANewBrowserTabAndCloseRemovesTabsUntilTheLastFinishes() {
        Tablayout tabs = (Tablayout) Screens.open(Tablayout.class);
        TabHost host = tabs.getTabHost();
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
        assertEquals("Tab" + (Integer.parseInt(first.substring(3)) + 1), host.getCurrentTabTag());
        assertNotNull(Screens.tab(tabs).findViewById(R.id.webView));

        tabs.getTabWidget().getChildTabViewAt(1).findViewById(R.id.imageView3).performClick();
        assertEquals(1, tabs.getTabWidget().getTabCount());
        assertEquals(0, host.getCurrentTab());
        assertFalse(tabs.isFinishing());
        tabs.getTabWidget().getChildTabViewAt(0).findViewById(R.id.imageView3).performClick();
        assertTrue(tabs.isFinishing());
    }

    @Test
    public void backFinishesTheTabs() {
        Tablayout tabs = (Tablayout) Screens.open(Tablayout.class);
        tabs.onBackPressed();
        assertTrue(tabs.isFinishing());
    }
}
