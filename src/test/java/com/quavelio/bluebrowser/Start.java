/*
 * Walks the app's start path in Robolectric and prints each screen's visible view tree: the
 * launcher, the screen it starts, the help screen and its next screen when help appears, and the
 * first Browser tab of the tab screen.
 */
package com.quavelio.bluebrowser;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.quavelio.bluebrowser.Interfaces.sample;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts Blue Browser in its host, Robolectric: the launcher, the splash time, the screens the
 * app opens, up to the first Browser tab, printing what each screen shows.
 * Run with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        Activity screen = Screens.launcher();
        print(screen);
        screen = Screens.next(screen);
        print(screen);
        // Help only appears when the launcher starts it; either way screen is the Tablayout by the
        // last print.
        if (screen instanceof sample) {
            screen.findViewById(R.id.helpscrn).performClick();
            screen = Screens.next(screen);
            print(screen);
        }
        print(Screens.tab((Tablayout) screen));
    }

    static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        print(screen.findViewById(android.R.id.content), "");
    }

    static void print(View view, String indent) {
        // Views that are not visible are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        String line = indent + view.getClass().getSimpleName();
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty text view prints its hint instead, so empty fields such as the address bar
            // still show something.
            line += " \"" + (text.length() > 0 ? text.getText() : text.getHint()) + "\"";
        }
        if (view instanceof WebView) line += " " + ((WebView) view).getUrl();
        System.out.println(line);
        // A WebView prints its URL, but its inner views are not walked.
        if (view instanceof ViewGroup && !(view instanceof WebView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
