/*
 * Lets the user flip the shared radioplay flag: the label shows the flag's state on open, and a
 * tap inverts it, updates the label and leaves the screen through onBackPressed.
 */
package com.quavelio.bluebrowser.Interfaces;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavelio.bluebrowser.DataHolder.DataHold;
import com.quavelio.bluebrowser.R;

public class Radio extends AppCompatActivity {
TextView stats;
ImageView buton;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_radio);


        stats=findViewById(R.id.radioplayingtext);
        buton=findViewById(R.id.radioplayingbutton);
        buton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
        if(DataHold.radioplay)
        {
            DataHold.radioplay = false;
            stats.setText("Stop.... ");
            onBackPressed();
        }else
        {
            DataHold.radioplay = true;
            stats.setText("Playing.....");
            onBackPressed();
        }
            }
        });
        // Because the flag is static it keeps its value between visits; its default true shows
        // "Playing....." the first time.
        if(DataHold.radioplay)
        {
            stats.setText("Playing.....");
        }else
        {
            stats.setText("Stop.... ");
        }




    }

}
