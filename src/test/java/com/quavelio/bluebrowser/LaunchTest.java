package com.quavelio.bluebrowser;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void splashLeadsToTablayoutWhoseFirstTabIsABrowser() {
        Activity tabs = Screens.next(Screens.launcher());
        assertTrue(tabs instanceof Tablayout);
        assertNotNull(Screens.tab((Tablayout) tabs).findViewById(R.id.editText));
    }
}
