/*
 * Drives one Browser tab and checks what its controls do to the WebView: typed addresses and
 * searches, back, forward and home, the history and bookmark lists, the radio dialog, fullscreen
 * video, the no-network toast and the error page. The tab is opened through Screens as the app
 * opens it, from the Tablayout's first tab intent. A page visit is simulated by pushing a history
 * entry and then calling the WebViewClient the app installed, so the app's own page-finished code
 * runs. The dialogs that menu items open are reached through ShadowDialog's latest dialog.
 */
package com.quavelio.bluebrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.quavelio.bluebrowser.DataHolder.DataHold;
import com.quavelio.bluebrowser.DataHolder.DbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BrowserTest {
    /**
     * JUnit makes a new instance for each test method, so every test starts from its own Tablayout
     * and Browser tab, and web and bar are looked up in that tab.
     */
    Browser browser = Screens.browser();
    WebView web = browser.findViewById(R.id.webView);
    EditText bar = browser.findViewById(R.id.editText);

    /**
     * Types into the address bar and submits it either by the keyboard's search action or by the
     * go image, then returns the URL the shadow WebView last loaded, so one helper covers both
     * submit paths.
     */
    String type(String text, boolean keyboard) {
        // The bar is made the activity's current focus first, as it is when a user types into it.
        shadowOf(browser).setCurrentFocus(bar);
        bar.setText(text);
        if (keyboard) {
            bar.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        } else {
            browser.findViewById(R.id.imageView22).performClick();
        }
        return shadowOf(web).getLastLoadedUrl();
    }

    /** A page the WebView finished, through the client the app installed. */
    void visit(String url) {
        // The history entry comes first, so the back and forward buttons have real entries to move
        // through by the time the app sees the page finish.
        shadowOf(web).pushEntryToHistory(url);
        // The client is the one the app set on the WebView, so this runs the app's own
        // onPageFinished, which fills the address bar and the history list checked below.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
    }

    @Test
    public void addressesLoadWithHttpWwwWhereMissingAndOtherTextSearches() {
        assertEquals("http://www.example.com", type("example.com", false));
        assertEquals("http://www.example.org/a", type("www.example.org/a", true));
        assertEquals("https://www.example.net", type("https://www.example.net", false));
        assertEquals("https://example.com/a", type("https://example.com/a", true));
        assertEquals(DataHold.Gsearch + "red+blue+shoes", type("red blue shoes", false));
        assertEquals(DataHold.Gsearch + "cats", type("cats", true));
    }

    @Test
    public void homeLoadsTheEngineAndBackAndForwardMoveThroughThePages() {
        // Two visits make a two-entry history: back lands on a, forward returns to b, and home
        // loads the bare Gsearch prefix.
        visit("http://a.example/");
        visit("http://b.example/");
        browser.findViewById(R.id.backweb).performClick();
        assertEquals("http://a.example/", web.getOriginalUrl());
        browser.findViewById(R.id.forwordweb).performClick();
        assertEquals("http://b.example/", web.getOriginalUrl());
        browser.findViewById(R.id.homeweb).performClick();
        assertEquals(DataHold.Gsearch, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void finishedPagesAreShownInTheBarAndListedNewestFirstInHistory() {
        visit("http://a.example/");
        visit("http://b.example/");
        // The bar shows the last finished page, and the history dialog lists both pages with the
        // newest in row 0.
        assertEquals("http://b.example/", bar.getText().toString());
        MenuTest.tap(browser, "History");
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.lv);
        assertEquals(2, list.getCount());
        assertEquals("http://b.example/", address(list, 0));
        // Row 1 is the older page, so tapping it loads a.
        list.performItemClick(null, 1, 1);
        assertEquals("http://a.example/", shadowOf(web).getLastLoadedUrl());
    }

    /**
     * Builds a row view straight from the adapter and reads its address field, so the check does
     * not depend on the list having laid out its rows.
     */
    static String address(ListView list, int row) {
        View view = list.getAdapter().getView(row, null, list);
        return ((TextView) view.findViewById(R.id.listdailogaddress)).getText().toString();
    }

    @Test
    public void bookmarkSaveStoresThePageAndCancelStoresNothing() {
        // The bookmark dialog's message carries the current URL; the main looper is idled after
        // each button so any work the click posts has run before the toast and dialog are checked.
        visit("http://a.example/");
        browser.findViewById(R.id.bookmarkweb).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().contains("http://a.example/"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Bookmarked saved", ShadowToast.getTextOfLatestToast());
        // Cancelling b's bookmark only closes the dialog, so the bookmark list afterward holds one
        // row, a, and tapping it loads a.
        visit("http://b.example/");
        browser.findViewById(R.id.bookmarkweb).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        MenuTest.tap(browser, "Bookmark");
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.lv);
        assertEquals(1, list.getCount());
        list.performItemClick(null, 0, 0);
        assertEquals("http://a.example/", shadowOf(web).getLastLoadedUrl());

        // Writes go straight to DbHelper; the bookmark dialog reopened afterward must show C in
        // row 0, so the list is read when the menu item is tapped.
        DbHelper db = new DbHelper(browser);
        db.inserfevrt("C", "http://c.example/", "C", "now");
        db.updateRecord("A", "http://a.example/", "A", "later");
        MenuTest.tap(browser, "Bookmark");
        assertEquals("http://c.example/", address(ShadowDialog.getLatestDialog().findViewById(R.id.lv), 0));
    }

    @Test
    public void theRadioButtonShowsTheRadioDialogWithItsPageLoading() {
        // The radio button opens a showing dialog whose own WebView has started a load; only that
        // some URL was loaded is checked.
        browser.findViewById(R.id.radioplaybtn).performClick();
        Dialog radio = ShadowDialog.getLatestDialog();
        assertTrue(radio.isShowing());
        assertNotNull(shadowOf((WebView) radio.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void fullscreenVideoCoversTheWindowAndIsPutBack() {
        // Showing a custom view must put it straight into the window's decor view, set the decor's
        // system UI flags and make a default video poster available.
        WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        FrameLayout decor = (FrameLayout) browser.getWindow().getDecorView();
        assertNull(chrome.getDefaultVideoPoster());
        View video = new View(browser);
        // A one-element array lets the lambda record that the app called the custom view's
        // callback.
        boolean[] hidden = {false};
        chrome.onShowCustomView(video, () -> hidden[0] = true);
        assertSame(decor, video.getParent());
        assertEquals(3846, decor.getSystemUiVisibility());
        assertNotNull(chrome.getDefaultVideoPoster());

        // Showing a second view while one is shown tears the first down: it leaves the decor, its
        // callback runs and the flags return to 0.
        chrome.onShowCustomView(new View(browser), () -> { });
        assertNull(video.getParent());
        assertTrue(hidden[0]);
        assertEquals(0, decor.getSystemUiVisibility());
    }

    @Test
    public void noNetworkSaysSo() {
        // Mobile is removed and Wi-Fi set first connected, then disconnected, with a new tab
        // opened for each; only the disconnected launch toasts, which the count of one proves.
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        for (NetworkInfo.DetailedState wifi : new NetworkInfo.DetailedState[] {
                NetworkInfo.DetailedState.CONNECTED, NetworkInfo.DetailedState.DISCONNECTED}) {
            // The NetworkInfo state comes from the detailed state's name, since CONNECTED and
            // DISCONNECTED name a NetworkInfo.State too.
            shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(wifi,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.valueOf(wifi.name())));
            Screens.browser();
        }
        assertEquals("Network not Found...", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void aTimedOutPageIsReplacedWithAnErrorText() {
        // A host lookup failure leaves the WebView with no loaded data, while a timeout makes the
        // client load its error text as data.
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "", "http://a.example/");
        assertNull(shadowOf(web).getLastLoadData());
        client.onReceivedError(web, WebViewClient.ERROR_TIMEOUT, "", "http://a.example/");
        assertEquals("Request Time out Error.... ", shadowOf(web).getLastLoadData().data);
    }
}
