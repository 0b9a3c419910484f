/*
 * A first launch goes from the launcher to the help screen, whose tap opens the tab screen with a
 * Browser tab; a second launch in the same test skips help and opens the tabs straight away.
 */
package com.quavelio.bluebrowser;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.quavelio.bluebrowser.Interfaces.sample;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void firstLaunchShowsTheHelpScreenThenTheTabsAndLaterLaunchesGoStraightToTheTabs() {
        Activity help = Screens.next(Screens.launcher());
        assertTrue(help instanceof sample);
        help.findViewById(R.id.helpscrn).performClick();
        Activity tabs = Screens.next(help);
        assertTrue(tabs instanceof Tablayout);
        assertNotNull(Screens.tab((Tablayout) tabs).findViewById(R.id.editText));

        assertTrue(Screens.next(Screens.launcher()) instanceof Tablayout);
    }
}
