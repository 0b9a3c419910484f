package com.quavelio.bluebrowser;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.widget.TabHost;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Opens screens the way the app joins them: the launcher, then each intent the app starts.
 * Robolectric's TabHost records a tab's intent without starting it; tab() plays that host part.
 */
class Screens {
    static Activity launcher() {
        return open(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
    }

    static Activity open(Class<? extends Activity> screen) {
        return open(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    static Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits, up to 5 s, for the screen that {@code from} starts, and opens it. */
    static Activity next(Activity from) {
        long end = SystemClock.uptimeMillis() + 5000;
        Intent intent;
        while ((intent = shadowOf(from).getNextStartedActivity()) == null) {
            if (SystemClock.uptimeMillis() > end) throw new AssertionError("nothing started");
            sleep(50);
        }
        return open(intent);
    }

    /** The first Browser tab of a new Tablayout. */
    static Browser browser() {
        return tab((Tablayout) open(Tablayout.class));
    }

    static Browser tab(Tablayout tabs) {
        TabHost host = tabs.getTabHost();
        return (Browser) open(shadowOf(shadowOf(host).getCurrentTabSpec()).getContentAsIntent());
    }

    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
