/*
 * Plays a network audio stream as a started service. onCreate() prepares the player asynchronously
 * and starts it once it is prepared, and onDestroy() releases it. onBind() returns null, so
 * clients can only start and stop the service, not bind to it.
 */
package com.quavelio.bluebrowser.Adapter;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.support.annotation.Nullable;

public class Radioplayer extends Service {
    MediaPlayer mediaPlayer;
    @Override
    public void onCreate() {
       inilizemedia();
        super.onCreate();
    }

    private void inilizemedia(){
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            mediaPlayer.setDataSource("http://203.0.113.10:9702/stream");
            mediaPlayer.prepareAsync();
        } catch (Exception e) {

        }
        // Registering the listener after prepareAsync() still works, because preparation completes
        // later through a callback.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mediaPlayer.start();
            }
        });
    }

    @Override
    public void onDestroy() {
        mediaPlayer.release();
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
