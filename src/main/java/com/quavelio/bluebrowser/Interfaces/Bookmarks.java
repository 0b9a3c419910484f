/*
 * Shows the bookmarks screen by inflating activity_bookmarks; nothing is read from DbHelper or
 * wired to views here.
 */
package com.quavelio.bluebrowser.Interfaces;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.quavelio.bluebrowser.R;

public class Bookmarks extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmarks);
    }

}
