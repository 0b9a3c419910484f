/*
 * Hosts browser tabs in a TabHost, each tab an embedded Browser activity with an inflated
 * indicator that carries a close button. addTab() and setupTab() append a spec to both the host
 * and the tabs list and select it. closetab() removes one spec and rebuilds the host from that
 * list, so the two must stay in the same order. At startup it also creates a Dialogradio and
 * builds its web radio dialog, and radiodialog() opens a separate dialog that loads a bundled
 * radio page.
 */
package com.quavelio.bluebrowser;

import android.app.Dialog;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.quavelio.bluebrowser.Adapter.Dialogradio;
import com.quavelio.bluebrowser.DataHolder.DataHold;

import java.io.IOException;
import java.util.ArrayList;

public class Tablayout extends TabActivity {
    TabHost tabHost;
    Dialog dialog;
    /**
     * This is static, so it keeps counting across activity instances. Each tab's tag is "Tab"
     * followed by its value.
     */
    private static int tabIndex = 0;
    HorizontalScrollView scroll;
    Dialogradio dialogradio;
    MediaPlayer mediaPlayer = null;
    /** The specs of the open tabs, in indicator order; TabHost itself can only add or clear them. */
    ArrayList<TabHost.TabSpec> tabs = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tablayout);
        scroll = findViewById(R.id.tabscrol);
        DataHold.Currenturl = DataHold.Gsearch;
        tabHost = getTabHost();
        findViewById(R.id.tabAddBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is incremented before adding, so on a fresh process the first tab from
                // onCreate is Tab0 and button presses give Tab1, Tab2 and so on.
                tabIndex++;
                addTab();
            }
        });
        addTab();

        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {

            }
        });
        findViewById(R.id.floatingbtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        dialogradio = new Dialogradio(this);
        // This is called after the constructor because initialized() reads the static context that
        // the constructor sets.
        dialogradio.initialized();

    }
    private void mediaload(){
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer mp) {
                Toast.makeText(getApplicationContext(), "Playing Radio...", Toast.LENGTH_SHORT).show();
                mediaPlayer.start();
            }
        });
        mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {

            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning false tells MediaPlayer the error was not handled, so the completion
                // listener is called afterwards.
                return false;
            }
        });
        try {
            mediaPlayer.setDataSource("http://203.0.113.10:9702/");
            // Preparation runs in the background and playback starts only in onPrepared, so the
            // "Loading" toast appears before the "Playing" one.
            mediaPlayer.prepareAsync();
            Toast.makeText(getApplicationContext(), "Loading Radio...", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    private void addTab() {
        Intent intent = new Intent(this, Browser.class);
        setupTab(getTabIndicator(this), intent, "Tab" + tabIndex);
    }

    protected void setupTab(final View view, Intent intent, String tag) {
        // The tag also names the tab's embedded activity in the local activity manager, and
        // closetab() relies on this to destroy that activity.
        TabHost.TabSpec spec = tabHost.newTabSpec(tag).setIndicator(view).setContent(intent);
        tabHost.addTab(spec);
        tabs.add(spec);
        int count = tabHost.getTabWidget().getTabCount();
        // Selects the tab just added, which is last, and scrolls the indicator strip to its right
        // end so the new indicator is visible.
        tabHost.setCurrentTab(count - 1);
        scroll.fullScroll(View.FOCUS_RIGHT);
    }

    private View getTabIndicator(Context con) {
        View view = LayoutInflater.from(con).inflate(R.layout.indicatortab, null);
        ImageView img = view.findViewById(R.id.imageViewlog);
        ImageView close = view.findViewById(R.id.imageView3);
        img.setImageResource(R.drawable.applogo);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The indicator view itself is passed, so closetab() can find the tab's current
                // position among the widget's children even after earlier tabs were closed.
                closetab(view);
            }
        });
        TextView tv = view.findViewById(R.id.textViewind);
        tv.setText("Blue Browser");
        return view;
    }

    /**
     * Closes the tab whose indicator is given: its spec and activity go, the other tabs are added
     * back in order, and the current tab stays selected. Closing the current tab selects the one on
     * its left, or the new first tab.
     */
    public void closetab(View indicator) {
        // This index matches the one in tabs because both are filled and rebuilt in the same
        // order.
        int pos = tabHost.getTabWidget().indexOfChild(indicator);
        int current = tabHost.getCurrentTab();
        // Closing the only tab finishes the activity instead of leaving an empty host.
        if (tabHost.getTabWidget().getTabCount() == 1) {
            finish();
            return;
        }
        getLocalActivityManager().destroyActivity(tabs.remove(pos).getTag(), true);
        tabHost.clearAllTabs();
        for (TabHost.TabSpec spec : tabs) tabHost.addTab(spec);
        // Example with tabs A, B, C, D and D current (3). Closing B (pos 1) gives max(2, 0) = 2,
        // which is D again. Closing the current B gives 0, which is A. Closing the current A at 0
        // gives max(-1, 0) = 0, the new first tab.
        tabHost.setCurrentTab(current < pos ? current : Math.max(current - 1, 0));
    }

    @Override
    public void onBackPressed() {
        dialogradio.dismiss();
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void radiodialog() {
        dialog = new Dialog(Tablayout.this);
        dialog.setTitle("LA VOZ DE NEW YOURK");
        dialog.setContentView(R.layout.activity_radio);
        dialog.setCancelable(true);
        // The WebView is kept in the shared DataHold field so that other code can reach the radio
        // WebView after the dialog opens.
        DataHold.webView = dialog.findViewById(R.id.webView);
        DataHold.webView.getSettings().setJavaScriptEnabled(true);
        DataHold.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        DataHold.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        DataHold.webView.setWebChromeClient(new WebChromeClient());
        DataHold.webView.setWebViewClient(new WebViewClient());
        DataHold.webView.loadUrl("file:///android_asset/radio.html");
        dialog.show();
    }
}
