/*
 * Shows the activity_webpage layout when created and does nothing else.
 */
package com.quavelio.bluebrowser;

import android.app.Activity;
import android.os.Bundle;

public class Webpage extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webpage);
    }
}
