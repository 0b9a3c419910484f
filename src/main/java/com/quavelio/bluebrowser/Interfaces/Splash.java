package com.quavelio.bluebrowser.Interfaces;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.quavelio.bluebrowser.R;
import com.quavelio.bluebrowser.Tablayout;

public class Splash extends AppCompatActivity {
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        sharedPreferences = getSharedPreferences("start",MODE_PRIVATE);
        editor = sharedPreferences.edit();
        // Waits on a background thread so the main thread stays free to draw the splash.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {

                    // Keeps the splash up for 3000 ms, that is 3 seconds.
                    Thread.sleep(3000);
                    // Back during the wait finishes the splash; the app is then left, not opened.
                    if (isFinishing()) return;
                    // "start" defaults to true, so only the first launch takes this branch, stores
                    // false and opens the help screen. Later launches open Tablayout.
                    if(sharedPreferences.getBoolean("start",true)){
                        editor.putBoolean("start", false);
                        // commit() writes to disk synchronously, which is acceptable here because
                        // this is not the main thread.
                        editor.commit();
                        Intent intent = new Intent(Splash.this, sample.class);
                        startActivity(intent);
                    }else {
                        Intent intent =new Intent(Splash.this, Tablayout.class);
                        startActivity(intent);
                    }

                    // Removes the splash so Back from Tablayout does not return to it.
                    finish();

                } catch (InterruptedException e) {
                    // If the sleep is interrupted, navigation is skipped and the splash stays on
                    // screen.
                    e.printStackTrace();
                }
            }
        }).start();

    }
}
