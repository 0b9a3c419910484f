/*
 * Checks screens and a service outside the main browser flow: the Radio screen with its play flag,
 * the Radioplayer service's media player, and that the Bookmarks and Webpage activities open.
 */
package com.quavelio.bluebrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.TextView;

import com.quavelio.bluebrowser.Adapter.Radioplayer;
import com.quavelio.bluebrowser.DataHolder.DataHold;
import com.quavelio.bluebrowser.Interfaces.Bookmarks;
import com.quavelio.bluebrowser.Interfaces.Radio;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @Test
    public void theRadioScreenShowsTheFlagAndItsButtonFlipsItAndGoesBack() {
        // DataHold.radioplay is static; setting it true first fixes the two rounds: shown as
        // playing, then, after the button flips it, shown as stopped.
        DataHold.radioplay = true;
        for (String shown : new String[] {"Playing.....", "Stop.... "}) {
            Activity radio = Screens.open(Radio.class);
            assertEquals(shown, ((TextView) radio.findViewById(R.id.radioplayingtext)).getText().toString());
            boolean before = DataHold.radioplay;
            radio.findViewById(R.id.radioplayingbutton).performClick();
            assertEquals(!before, DataHold.radioplay);
            // The button also finishes the screen, so each round opens a fresh Radio activity.
            assertTrue(radio.isFinishing());
        }
    }

    @Test
    public void theRadioServicePlaysItsStreamOncePrepared() {
        MediaPlayer[] player = new MediaPlayer[1];
        // Every data source reports a 60000 ms length and a 10 ms preparation delay, and the
        // create listener keeps the player the service makes.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 10));
        ShadowMediaPlayer.setCreateListener((created, shadow) -> player[0] = created);
        ServiceController<Radioplayer> service = Robolectric.buildService(Radioplayer.class).create();
        assertFalse(player[0].isPlaying());
        // The player stays stopped until the main looper runs past the 10 ms preparation, so
        // playback waits for preparation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        assertTrue(player[0].isPlaying());
        service.destroy();
        // Destroying the service leaves its player in the END state.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player[0]).getState());
    }

    @Test
    public void theBookmarksAndWebpageScreensOpen() {
        assertNotNull(Screens.open(Bookmarks.class).findViewById(android.R.id.content));
        assertNotNull(Screens.open(Webpage.class).findViewById(android.R.id.content));
    }
}
