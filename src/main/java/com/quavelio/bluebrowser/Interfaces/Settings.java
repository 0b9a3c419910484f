package com.quavelio.bluebrowser.Interfaces;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.quavelio.bluebrowser.R;
import com.quavelio.bluebrowser.Settinglist.ChildScrollView;
import com.quavelio.bluebrowser.Settinglist.RootScrollView;

/**
 * Each bar opens its own prebuilt panel inside childScrollView, placed over the root menu list.
 */
public class Settings extends AppCompatActivity {
    RootScrollView rootScrollView;
    ChildScrollView childScrollView;
    RelativeLayout bar1,bar2,bar3,bar4,bar5,bar6;
    /**
     * Seven slots, but only indexes 0, 1, 2, 3 and 5 are filled; slots 4 and 6 stay null.
     */
    final LinearLayout[] childContainer = new LinearLayout[7];

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);


//        Getting two Scrollview here
        rootScrollView = findViewById(R.id.menu_scroll_view);
        // Both scroll views must exist in activity_settings under these ids, or the
        // calls below fail.
        childScrollView = findViewById(R.id.child_scroll_view);
        childScrollView
                .setBackgroundScrollView(rootScrollView);
        childScrollView.setCloseDistance(50);

//Geting parent layout here
        bar1=findViewById(R.id.bar1);

        // Use root layout to create item root layout.
        childContainer[0] = (LinearLayout) getLayoutInflater().inflate(R.layout.startuplayout, null);

        // Panels are inflated with a null parent, which drops their XML root layout params, so
        // addView passes MATCH_PARENT width and WRAP_CONTENT height explicitly. A view can have
        // only one parent, so addView throws IllegalStateException if this panel is still
        // attached.
        bar1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Add child layout.
                childScrollView.addView(childContainer[0], 0, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // Open child container relative root layout menu item smoothly.
                childScrollView.openWithAnim(bar1, false, true);

            }
        });

 //        action for second parent layout

        bar2=findViewById(R.id.bar2);

        // Use root layout to create item root layout.
        childContainer[1] = (LinearLayout) getLayoutInflater().inflate(R.layout.searchenginlayout, null);

        // Index 0 puts the panel first among childScrollView's children.
        bar2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Add child layout.
                childScrollView.addView(childContainer[1], 0, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // Open child container relative root layout menu item smoothly.
                childScrollView.openWithAnim(bar2, false, true
                )
                ;

            }
        });


        //        action for third parent layout

        bar3=findViewById(R.id.bar3);

        // Use root layout to create item root layout.
        childContainer[2] = (LinearLayout) getLayoutInflater().inflate(R.layout.startuplayout, null);

        // Inflates startuplayout again, separately from bar1, so the two panels hold independent
        // view state.
        bar3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Add child layout.
                childScrollView.addView(childContainer[2], 0, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // Open child container relative root layout menu item smoothly.
                childScrollView.openWithAnim(bar3, false, true
                )
                ;

            }
        });

//        action for four parent layout

        bar4=findViewById(R.id.bar4);

        // Use root layout to create item root layout.
        childContainer[3] = (LinearLayout) getLayoutInflater().inflate(R.layout.flashcheck, null);

        bar4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Add child layout.
                childScrollView.addView(childContainer[3], 0, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // Open child container relative root layout menu item smoothly.
                childScrollView.openWithAnim(bar4, false, true
                )
                ;

            }
        });


        //        action for six parent layout

        bar6=findViewById(R.id.bar6);

        // Use root layout to create item root layout.
        childContainer[5] = (LinearLayout) getLayoutInflater().inflate(R.layout.menucheck, null);

        // bar6 uses slot 5. Slot 4 is left empty, and no bar5 listener is set.
        bar6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Add child layout.
                childScrollView.addView(childContainer[5], 0, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // Open child container relative root layout menu item smoothly.
                childScrollView.openWithAnim(bar6, false, true
                )
                ;

            }
        });
    }

}
