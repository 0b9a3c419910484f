/*
 * Checks that a download started from a page goes to the system DownloadManager with the page's
 * user agent and cookie, a title taken from the last path part of the URL and a destination in the
 * public Downloads folder, and that the Download menu item then opens a screen listing it.
 */
package com.quavelio.bluebrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.os.Environment;
import android.util.Pair;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    @Test
    public void aPageDownloadGoesToDownloadManagerAndIsListedOnDownloads() {
        Browser browser = Screens.browser();
        String url = "http://example.com/files/report.pdf";
        // A cookie is stored for the URL first, so the request can be checked for carrying it in
        // its cookie header.
        CookieManager.getInstance().setCookie(url, "sid=7");
        WebView web = browser.findViewById(R.id.webView);
        shadowOf(web).getDownloadListener().onDownloadStart(url, "Agent/1", null, "application/pdf", 10);

        // Request 0 is the one the download listener enqueued.
        ShadowDownloadManager.ShadowRequest request =
                shadowOf(shadowOf(browser.getSystemService(DownloadManager.class)).getRequest(0));
        assertEquals("report.pdf", request.getTitle().toString());
        assertTrue(request.getRequestHeaders().contains(Pair.create("User-Agent", "Agent/1")));
        assertTrue(request.getRequestHeaders().contains(Pair.create("cookie", "sid=7")));
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                + "/report.pdf", request.getDestination().getPath());
        assertEquals("Downloading File", ShadowToast.getTextOfLatestToast());

        MenuTest.tap(browser, "Download");
        ListView list = Screens.next(browser).findViewById(R.id.downloadlistview);
        assertEquals(1, list.getCount());
        // Each row starts with the file name and a newline; only that part is checked.
        assertTrue(list.getItemAtPosition(0).toString().startsWith("report.pdf\n"));
    }
}
