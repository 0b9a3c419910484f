/*
 * Builds and shows radio dialogs from static state. The constructor stores the context that
 * initialized() and mediainitialized() then use, so an instance must exist before either is
 * called. initialized() makes a translucent full-screen dialog whose WebView loads the radio page.
 * showdialogerd() shows whichever dialog was built last, because both builders overwrite the same
 * static field.
 */
package com.quavelio.bluebrowser.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quavelio.bluebrowser.R;

import java.io.IOException;

public class Dialogradio extends Dialog {
    public Dialogradio(Context context) {
        super(context);
        // This is stored in a static field, so the newest instance's context is the one that every
        // static method uses.
        this.context=context;
    }
    static WebView webView;
    static Dialog dialog;
    static Context context;
    static MediaPlayer mediaPlayer = null;
    public static void initialized() {
        dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setTitle("Zone In Radio");
        dialog.setContentView(R.layout.activity_radio);
        dialog.setCancelable(true);
        webView = dialog.findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl("http://www.web-portal.example/radio/");
        webView.reload();
    }
    public static void showdialogerd(){
        dialog.show();
    }
    public static void mediainitialized() {
        dialog = new Dialog(context);
        dialog.setTitle("ZONE IN RADIO");
        dialog.setContentView(R.layout.radioplayer);
        dialog.setCancelable(true);
        // Releases the previous player before replacing it, so repeated calls leave only one
        // player holding native resources.
        if (mediaPlayer != null) mediaPlayer.release();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            mediaPlayer.setDataSource("");
            mediaPlayer.prepareAsync();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
