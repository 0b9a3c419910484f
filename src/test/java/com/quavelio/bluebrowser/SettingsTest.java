/*
 * Opens the Settings screen and checks that each bar shows its panel in the ChildScrollView over
 * the hidden list, that a short drag leaves it open and a longer one closes it and removes the
 * panel. bar2 comes twice, so reopening a bar after its panel was removed is covered.
 */
package com.quavelio.bluebrowser;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.quavelio.bluebrowser.Interfaces.Settings;
import com.quavelio.bluebrowser.Settinglist.ChildScrollView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Sends down, move and up at one time stamp; the close check in ChildScrollView compares only
     * the up position with the down position.
     */
    static void drag(View view, float fromY, float toY) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, toY, 0));
    }

    @Test
    public void eachBarOpensItsPanelWhichADragDownClosesAndTheBarOpensAgain() {
        Settings settings = (Settings) Screens.open(Settings.class);
        View root = settings.findViewById(R.id.menu_scroll_view);
        ChildScrollView child = settings.findViewById(R.id.child_scroll_view);
        for (int bar : new int[] {R.id.bar1, R.id.bar2, R.id.bar3, R.id.bar4, R.id.bar6, R.id.bar2}) {
            settings.findViewById(bar).performClick();
            assertEquals(View.VISIBLE, child.getVisibility());
            assertEquals(View.INVISIBLE, root.getVisibility());
            assertEquals(1, child.getChildCount());
            // A 30 px drag must leave the panel open and a 90 px drag must close it, so the close
            // distance the screen sets lies between them.
            drag(child, 10, 40);
            assertEquals(View.VISIBLE, child.getVisibility());
            drag(child, 10, 100);
            assertEquals(View.GONE, child.getVisibility());
            assertEquals(View.VISIBLE, root.getVisibility());
            assertEquals(0, child.getChildCount());
        }
    }
}
