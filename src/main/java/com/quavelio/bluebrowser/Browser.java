/*
 * Runs a single-window web browser around one WebView. Text from the address bar goes through
 * searchcheck, which either loads it as an address or appends it to the current search-engine
 * prefix held in urllink and DataHold.Currenturl; the search-engine dialog changes that prefix.
 * Browser_home records each finished page in the database, downloads go to the system
 * DownloadManager and are recorded too, and bottom-sheet menu picks are dispatched by their title
 * in menudialog. Bookmark and history rows are copied by listupdate into listdata and the shared
 * DataHold lists, which the list dialog's adapter and click handler then read by the same
 * position.
 */
package com.quavelio.bluebrowser;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.quavelio.bluebrowser.Adapter.Dialogradio;
import com.quavelio.bluebrowser.Buttomsheetbuilder.BottomSheetBuilder;
import com.quavelio.bluebrowser.Buttomsheetbuilder.BottomSheetItemClickListener;
import com.quavelio.bluebrowser.DataHolder.DataHold;
import com.quavelio.bluebrowser.DataHolder.DbHelper;
import com.quavelio.bluebrowser.Interfaces.Downloads;
import com.quavelio.bluebrowser.Interfaces.Settings;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Hosts the browser screen; it implements BottomSheetItemClickListener, but the menu sheet it
 * opens is given its own anonymous listener.
 */
public class Browser extends Activity implements BottomSheetItemClickListener{
    WebView mWebView;
    CoordinatorLayout coordinatorLayout;
    ImageView serch;RelativeLayout serchly;
    EditText link;
    /**
     * Serves as both the home page and the search prefix; onCreate replaces this start value with
     * DataHold.Currenturl, and the search-engine dialog changes it later.
     */
    String urllink =DataHold.Startpage;
    /**
     * Holds one combined string per stored row; the adapter takes its item count from this list
     * while reading the row text from the DataHold lists, so listupdate fills all of them
     * together.
     */
    ArrayList<String> listdata = new ArrayList<>();
    ListView lv;
    DbHelper db;
    EditText findtext;
    Dialog dialog,fevrotdlg,bokmrkdlg,searchdlg,listdlg;
    Listadptr listadaptr;
    ImageView radio;
    ProgressBar progressBar;
    SeekBar seekBar;
    /**
     * Created in onCreate and released in onDestroy.
     */
    MediaPlayer mediaPlayer=null;
    /**
     * Set once in onCreate from the connectivity check and read by InsideWebViewClient before it
     * loads a link.
     */
    boolean isConnected = true;
    /**
     * Wires the views, the WebView settings and clients, the address-bar actions, downloads, the
     * find bar and a one-time network check.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);
        mWebView = findViewById(R.id.webView);
        serch=findViewById(R.id.imageView22);
        link = findViewById(R.id.editText);
        coordinatorLayout=findViewById(R.id.coordinatorLayout);
        radio = findViewById(R.id.radioplaybtn);
        serchly = findViewById(R.id.findtextlayout);
        seekBar=findViewById(R.id.seekBar2);
        // Progress values on this bar range from 0 to 100.
        seekBar.setMax(100);
        db = new DbHelper(getApplicationContext());
        // Overrides the field's start value, so home and searches begin from whatever
        // DataHold.Currenturl holds at creation.
        urllink=DataHold.Currenturl;
        mediaPlayer=new MediaPlayer();
        // Playback is started in the prepared callback because a MediaPlayer may only start once
        // preparation has finished.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                Toast.makeText(getApplicationContext(),"Playing Radio...",Toast.LENGTH_SHORT).show();
                mediaPlayer.start();
            }
        });
        mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
            }
        });
            // Builds the list and search-engine dialogs before any listener below can show them.
            setdialogdata();
        mWebView.setWebViewClient(new Browser_home());
        mWebView.setWebChromeClient(new MyChrome());
        // JavaScript, file access and the app cache are enabled; pinch zoom stays on while the
        // on-screen zoom buttons are hidden, and the wide viewport with overview mode makes pages
        // fit the screen width.
        WebSettings webSettings=mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setBuiltInZoomControls(false);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setUseWideViewPort(true);
        // Runs the typed text through searchcheck and then hides the soft keyboard from whichever
        // view has focus.
        serch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (link.getText().toString().equalsIgnoreCase("robin")) {
                    Toast.makeText(getApplicationContext(), "robin, sam is here for you", Toast.LENGTH_LONG).show();
                }
                searchcheck(link.getText().toString());
                InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);

            }
        });
        // Only the keyboard's search action is handled and consumed with true; any other action
        // returns false so the default handling still runs.
        link.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId== EditorInfo.IME_ACTION_SEARCH){
                    if (link.getText().toString().equalsIgnoreCase("casey")) {
                        Toast.makeText(getApplicationContext(), "caseyy sam is here for you", Toast.LENGTH_LONG).show();
                    }
                    InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                    searchcheck(link.getText().toString());
                    return true;
                }
                return false;
            }
        });

        // Hands every download the page starts to the system DownloadManager and records it in the
        // database.
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                request.setMimeType(mimetype);
                // Passing the page's cookies and user agent lets the server see the download as
                // part of the same browsing session.
                String cookies = CookieManager.getInstance().getCookie(url);
                request.addRequestHeader("cookie", cookies);
                request.addRequestHeader("User-Agent", userAgent);
                request.setDescription("Downloading file...");
                // The notification title, the file name in Downloads and the recorded name all
                // come from the same guessFileName call.
                String fileName = URLUtil.guessFileName(url, contentDisposition, mimetype);
                request.setTitle(fileName);
                // Makes the finished file visible to the media scanner and keeps the system
                // notification shown after completion.
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
                DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                // An exception from either enqueue or the database insert lands in the catch,
                // which shows the failure toast and returns before the success toast.
                try {
                    dm.enqueue(request);
                    db.insertdwonload(fileName, url, fileName,
                            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + fileName,
                            DateFormat.getDateTimeInstance().format(new Date()));
                }catch (Exception e){
                    Toast.makeText(getApplicationContext(), "Download failed", Toast.LENGTH_LONG).show();
                    return;
                }
                // Shown only when the download was enqueued and recorded.
                Toast.makeText(getApplicationContext(), "Downloading File", //To notify the Client that the file is being downloaded
                        Toast.LENGTH_LONG).show();

            }
        });
        // Tapping the radio icon only calls Dialogradio.showdialogerd.
        radio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               Dialogradio.showdialogerd();
            }
        });
        // Sets up the find-in-page bar before the network check.
        setfindlistner();
        // The device counts as online when either the mobile or the Wi-Fi network is CONNECTED;
        // this runs once, so isConnected keeps that result for the activity's life.
        ConnectivityManager cm=(ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        // A device without a mobile or Wi-Fi radio has no NetworkInfo of that type.
        if (cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)!=null&&cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState()==NetworkInfo.State.CONNECTED||
                cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI)!=null&&cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState()==NetworkInfo.State.CONNECTED)
        {
            isConnected=true;
        }
        else
        {
            isConnected=false;
            Toast.makeText(getApplicationContext(),"Network not Found...",Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Shows full-screen video by placing the page's custom view over the whole decor view, then
     * restores the saved system UI flags and orientation when the video leaves full screen.
     */
    private class MyChrome extends WebChromeClient {

        private View mCustomView;
        private CustomViewCallback mCustomViewCallback;
        protected FrameLayout mFullscreenContainer;
        private int mOriginalSystemUiVisibility;
        private int mOriginalOrientation;
        MyChrome() {}

        /**
         * Returns the poster image only while a custom view is showing and null otherwise.
         */
        public Bitmap getDefaultVideoPoster() {
            if (mCustomView == null) {
                return null;
            }
            return BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.video_poster);
        }

        /**
         * Undoes onShowCustomView, so it relies on the view and callback saved there; the callback
         * is cleared after it is told the view was hidden.
         */
        public void onHideCustomView() {
            ((FrameLayout)getWindow().getDecorView()).removeView(this.mCustomView);
            this.mCustomView = null;
            getWindow().getDecorView().setSystemUiVisibility(this.mOriginalSystemUiVisibility);
            setRequestedOrientation(this.mOriginalOrientation);
            this.mCustomViewCallback.onCustomViewHidden();
            this.mCustomViewCallback = null;
        }

        /**
         * When a custom view is already showing, a second request hides the current one and
         * returns instead of showing the new view.
         */
        public void onShowCustomView(View view, CustomViewCallback callback) {
            if (this.mCustomView != null)
            {
                onHideCustomView();
                return;
            }
            this.mCustomView = view;
            // The current UI flags and orientation are saved before they are changed so that
            // onHideCustomView can restore them.
            this.mOriginalSystemUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
            this.mOriginalOrientation = getRequestedOrientation();
            this.mCustomViewCallback = callback;
            ((FrameLayout)getWindow().getDecorView()).addView(this.mCustomView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            // These flags hide the status and navigation bars in immersive mode, with the layout
            // kept stable behind them.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }
    }
    /**
     * Builds the bookmark/history list dialog and the search-engine dialog; menudialog calls it
     * again before each list is shown, so a new dialog and adapter are made over the refilled
     * listdata.
     */
    private void setdialogdata() {
        listdlg = new Dialog(Browser.this);
        listdlg.setContentView(R.layout.list);
        lv=listdlg.findViewById(R.id.lv);
        listdlg.setCancelable(true);
        listdlg.setTitle("History");
        listadaptr=new Listadptr(this,listdata);
        lv.setAdapter(listadaptr);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i matches DataHold.histry_address because listupdate adds to that list
                // and to listdata in the same order.
                mWebView.loadUrl(DataHold.histry_address.get(i));
                Toast.makeText(getApplicationContext(),DataHold.histry_address.get(i),Toast.LENGTH_LONG).show();
                listdlg.dismiss();
            }
        });
        // search engine dialog
         searchdlg = new Dialog(Browser.this);
        searchdlg.setContentView(R.layout.searchenginlayout);
        searchdlg.setCancelable(true);
        searchdlg.setTitle("Select Search Engine");
        RadioGroup menubox = searchdlg.findViewById(R.id.searchbox);
        // Picks the engine by the checked button's label, testing GOOGLE, YAHOO, YOUTUBE and BING
        // in that order; it sets both DataHold.Currenturl and urllink so home and later searches
        // use it, and a label matching none leaves both unchanged.
        menubox.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb=searchdlg.findViewById(checkedId);
                if (rb.getText().toString().contains("GOOGLE")) {
                    DataHold.Currenturl=DataHold.Gsearch;
                    urllink=DataHold.Currenturl;
                }else if (rb.getText().toString().contains("YAHOO")){
                    DataHold.Currenturl=DataHold.Ysearch;
                    urllink=DataHold.Currenturl;
                }else if (rb.getText().toString().contains("YOUTUBE")){
                    DataHold.Currenturl=DataHold.UTsearch;
                    urllink=DataHold.Currenturl;
                }else if (rb.getText().toString().contains("BING")){
                    DataHold.Currenturl=DataHold.Bingsearch;
                    urllink=DataHold.Currenturl;
                }
            }
        });
    }
    /**
     * Wires the find-in-page bar: close hides it, find highlights every match, and next/back step
     * through the matches.
     */
    private void setfindlistner() {
        findViewById(R.id.btnserchend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                serchly.setVisibility(View.GONE);

            }
        });
        findtext = findViewById(R.id.edtserchfind);
        // findAllAsync marks all matches in the page; the next and back buttons then move through
        // them with findNext(true) and findNext(false).
        findViewById(R.id.btnserchfind).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String search=findtext.getText().toString();
                if (search!=null)
                    mWebView.findAllAsync(search);

            }
        });
        findViewById(R.id.btnserchnext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWebView.findNext(true);
            }
        });
        findViewById(R.id.btnserchback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWebView.findNext(false);
            }
        });

    }
/**
 * Shows a short toast with the given text.
 */
public void message(String message){
    Toast.makeText(getApplicationContext(),message,Toast.LENGTH_SHORT).show();
}
    private void searchcheck(String msg){
        // Makes the WebView visible before any load.
        mWebView.setVisibility(View.VISIBLE);
        if (msg.contains(".com")|| msg.contains(".org") ||msg.contains(".net")||
                msg.contains(".co") || msg.contains(".com.pk"))
        {
            if (msg.contains("www.") || msg.contains("Www.")){
                if (msg.contains("https://") || msg.contains("http://")) {
                    mWebView.loadUrl(msg);
                }else{
                    mWebView.loadUrl("http://" + msg);
                }
            }else if (msg.contains("https://") || msg.contains("http://")) {
                mWebView.loadUrl(msg);
            }else{
                String s="http://www."+msg;
                mWebView.loadUrl(s);
            }
        }else {
            // Searches use the address bar text, not msg, URL-encoded and appended to the engine
            // prefix, with spaces turned into "+". For example, "red shoes" loads urllink + "red+shoes".
            String s = (urllink + Uri.encode(link.getText().toString(), " "));
            // For example, "red shoes" loads urllink + "red+shoes".
            s = s.replaceAll(" ", "+");
            mWebView.loadUrl(s);
        }

    }
    /**
     * Dispatches the toolbar buttons by view id: home, back, forward, bookmark and the menu sheet.
     */
    public void Onclick(View view){
        switch (view.getId()){
            case R.id.homeweb:
                // Home loads urllink, which after a search-engine choice is that engine's search
                // prefix.
                mWebView.loadUrl(urllink);
                break;
            case R.id.backweb:
                // Back and forward only move when the WebView's history allows it, so taps at
                // either end do nothing.
                if (mWebView.canGoBack())
                    mWebView.goBack();
                break;
            case R.id.forwordweb:
                if (mWebView.canGoForward())
                    mWebView.goForward();
                break;
            case R.id.bookmarkweb:
                // The timestamp is taken when the dialog opens, while the title and address are
                // read again from the WebView when Save is tapped.
                String currentDateTimeString = DateFormat.getDateTimeInstance().format(new Date());
                AlertDialog.Builder builder = new AlertDialog.Builder(Browser.this);
                String name = "TITLE: " +"\n"+mWebView.getTitle() +"\n \n ADDRESS: "+"\n"+ mWebView.getUrl();
                builder.setMessage(name);
                builder.setPositiveButton("Save", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Stores the page title, the address, the title again and the time through
                        // inserfevrt.
                        db.inserfevrt(mWebView.getTitle(), mWebView.getUrl(), mWebView.getTitle(), currentDateTimeString);
                        message("Bookmarked saved");
                        dialog.cancel();
                    }
                }).setNegativeButton("Cancle", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
                break;
            case R.id.menuweb:
                // Opens the grid bottom sheet and passes the tapped item's title to menudialog, so
                // menu titles must match that method's case labels exactly.
                new BottomSheetBuilder(this, R.style.AppTheme_BottomSheetDialog)
                        .setMode(1)
                        .setMenu(R.menu.menu_bottom_grid_sheet)
                        .setItemClickListener(new BottomSheetItemClickListener() {
                            @Override
                            public void onBottomSheetItemClick(MenuItem item) {
                                menudialog(item.getTitle().toString());
                                 }
                        })
                        .createDialog().show();
                break;
        }
    }
    /**
     * Left empty; the sheet opened in Onclick uses its own listener.
     */
    @Override
    public void onBottomSheetItemClick(MenuItem item) {

    }

    /**
     * Acts on a menu title; a title that matches no case does nothing.
     */
    public void menudialog (String title){
        switch (title){
            case "Find":
                serchly.setVisibility(View.VISIBLE);
                break;
            case "Desktop View":
                // Turns on the wide viewport, overview mode and zoom, and replaces the user agent
                // with a fixed short string.
                mWebView.getSettings().setLoadWithOverviewMode(true);
                mWebView.getSettings().setUseWideViewPort(true);
                mWebView.getSettings().setSupportZoom(true);
                mWebView.getSettings().setUserAgentString("Mozilla/5.0");
                break;
            case "Full Screen":
                Toast.makeText(getApplicationContext(), "under process...", Toast.LENGTH_SHORT).show();
                break;
            case "Search Engine":
                searchdlg.show();
                break;
            case "Setting":
                startActivity(new Intent(getApplicationContext(), Settings.class));
                break;
            case "Exit":
                Toast.makeText(getApplicationContext(), "no image finish", Toast.LENGTH_SHORT).show();
                // onBackPressed and finish are followed by System.exit(0), which ends the process,
                // so the break after it is never reached.
                onBackPressed();finish();System.exit(0);
                break;
            case "Bookmark":
                // The lists are refilled before setdialogdata builds a new adapter over them, and
                // only then is the dialog shown.
                listupdate("bookmark");
                setdialogdata();
                listdlg.show();
                break;
            case "History":
                listupdate("history");
                setdialogdata();
                listdlg.show();
                break;
            case "No Image":
                // Toggles automatic image loading and keeps DataHold.imageview in step, so the
                // next tap flips it back.
                if (DataHold.imageview) {
                    Toast.makeText(getApplicationContext(), "Disable images", Toast.LENGTH_SHORT).show();
                    mWebView.getSettings().setLoadsImagesAutomatically(false);
                    DataHold.imageview = false;
                } else {
                    Toast.makeText(getApplicationContext(), "Enable images", Toast.LENGTH_SHORT).show();
                    mWebView.getSettings().setLoadsImagesAutomatically(true);
                    DataHold.imageview = true;
                }
                break;
            case "Download":
                Intent i =new Intent(getApplicationContext(), Downloads.class);
                startActivity(i);
                break;
        }

    }

    /**
     * Takes its row count from the list handed to the superclass but reads each row's text from
     * the DataHold lists, so those lists must be at least as long as listdata.
     */
    public class Listadptr extends ArrayAdapter{
        ArrayList<String> listcout = new ArrayList<>();
        Context context;
        public Listadptr(Context context, ArrayList<String> listdata) {
            super(context, R.layout.bookmarklayout,listdata);
            this.context=context;
            this.listcout=listdata;

        }

        @Override
        @NonNull
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A new row view is inflated on every call; convertView is not reused.
            View view = inflater.inflate(R.layout.bookmarklayout, parent, false);
            TextView listdialog_title=view.findViewById(R.id.listdialogtitle);
            TextView listdailog_address=view.findViewById(R.id.listdailogaddress);
            TextView listdailog_date=view.findViewById(R.id.bookaddrs);
            listdialog_title.setText( DataHold.histry_title.get(position));
            listdailog_address.setText(DataHold.histry_address.get(position));
            listdailog_date.setText(DataHold.histry_date.get(position));
            return view;

        }
    }
   /**
    * Loads history when the argument is exactly "history" and bookmarks for any other value, then
    * rebuilds listdata and the three DataHold lists from the cursor.
    */
   public void listupdate(String s){
       Cursor c;
         if (s.equals("history")){
             c=db.selecthistory();
        }else {
             c=db.selectbkmrk();
         }
        DataHold.histry_title.clear();
        DataHold.histry_address.clear();
        DataHold.histry_date.clear();
        listdata.clear();
        // Walks from the cursor's last row back to its first, so the last row returned shows at
        // the top; an empty cursor fails moveToLast and leaves every list empty.
        if (c.moveToLast()){
            do{
                // Joins name, title, site and time with line breaks; the adapter uses only the
                // number of these entries, not their text.
                String name=c.getString(c.getColumnIndex("name"))+"\n"+
                        c.getString(c.getColumnIndex("title"))+"\n"+
                        c.getString(c.getColumnIndex("site"))+"\n"+
                        c.getString(c.getColumnIndex("time"));

                 listdata.add(name);
                 DataHold.histry_title.add(c.getString(c.getColumnIndex("title")));
                 DataHold.histry_address.add(c.getString(c.getColumnIndex("site")));
                 DataHold.histry_date.add(c.getString(c.getColumnIndex("time")));

            }while (c.moveToPrevious());
        }
        // Closed here once the rows are copied into the lists.
        c.close();
    }
   /**
    * Loads the given text directly as a URL, with no searchcheck step.
    */
   public void werbresult(String s){
            mWebView.loadUrl(s);
    }
    /**
     * The client set on the WebView in onCreate; each finished page is stored in the history table
     * and its URL shown in the address bar.
     */
    class Browser_home extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            String currentDateTimeString = DateFormat.getDateTimeInstance().format(new Date());
            db.inserRecord("history",url,view.getTitle(),currentDateTimeString);
            link.setText(url);
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link is loaded in this same WebView; returning true stops the system from
            // handling the URL itself.
            view.loadUrl(url);
            link.setText(url);
            return true;
        }
        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            // Only a timeout swaps in the error text; other errors keep the WebView's own error
            // handling.
            if (errorCode == ERROR_TIMEOUT) {
                // on timeout, stop the page and show an error text instead
                view.stopLoading();
                view.loadData("Request Time out Error.... ", "text/html", "utf-8");
            }
        }
    }
    /**
     * Loads links in place like Browser_home, clearing the address bar before writing the new URL
     * into it.
     */
    private class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            link.setText("");
            link.setText(url);
            return true;
        }
    }
    /**
     * Stores each finished page under "Bookmark", and loads links only while isConnected is true,
     * showing a network message otherwise.
     */
    private class InsideWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            String currentDateTimeString = DateFormat.getDateTimeInstance().format(new Date());
            db.inserRecord("Bookmark",url,view.getTitle(),currentDateTimeString);
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // isConnected reflects the check made in onCreate, not the current network state.
            if (isConnected){
                view.loadUrl(url);
                link.setText(url);
            }else{
                view.loadData("check your network...", "text/html", "utf-8");
            }
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            if (errorCode == ERROR_TIMEOUT) {
                // on timeout, stop the page and show an error text instead
                view.stopLoading();
                view.loadData("Request Time out Error.... ", "text/html", "utf-8");
            }
        }
    }

    /**
     * The WebView is destroyed and the player released before the activity's own teardown.
     */
    @Override
    protected void onDestroy() {
        mWebView.destroy();
        mediaPlayer.release();
        super.onDestroy();
    }
}
