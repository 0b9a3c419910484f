/*
 * Help screen that Splash opens only on the first launch; tapping the helpscrn view opens
 * Tablayout.
 */
package com.quavelio.bluebrowser.Interfaces;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.quavelio.bluebrowser.R;
import com.quavelio.bluebrowser.Tablayout;

public class sample extends AppCompatActivity {
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample);
        sharedPreferences = getSharedPreferences("start",MODE_PRIVATE);
        editor = sharedPreferences.edit();




        // The layout must contain a view with id helpscrn, otherwise findViewById returns null and
        // this call throws.
        findViewById(R.id.helpscrn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                        Intent intent =new Intent(sample.this, Tablayout.class);
                        startActivity(intent);
                        // Finishing here keeps Back in Tablayout from returning to the help
                        // screen.
                        finish();

            }
        });

    }
}
