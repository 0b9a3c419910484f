/*
 * Static fields hold browser state shared by every class for the life of the process: playback and
 * image flags, start and current URLs, search URL prefixes, one WebView and history lists.
 */
package com.quavelio.bluebrowser.DataHolder;

import android.webkit.WebView;

import java.util.ArrayList;

public class DataHold {

public static boolean imageview=false;
public static String Startpage="https://www.google.com/webhp#q=";
    public static String Currenturl ="";
public static boolean flashplay=true;
public static boolean radioplay=true;
    /**
     * Starts null; any reader must check it until a WebView is assigned.
     */
    public static WebView webView = null;

// urls of search engin
    public  static String Gsearch="https://www.google.com/webhp#q=";
    public  static String Ysearch="https://search.yahoo.com/search;?p=";
    public  static String Bingsearch="https://www.bing.com/search?q=";
    public  static String UTsearch="https://www.youtube.com/results?search_query=";


public static  ArrayList<String> histry_title=new ArrayList<>();
    public static ArrayList<String> histry_address=new ArrayList<>();
    public  static  ArrayList<String> histry_date=new ArrayList<>();

}
