/*
 * Keeps bookmarks, browsing history and download history in one SQLite file on the app's external
 * storage. Insert, update and delete methods open a writable database, do one write and close it.
 * Select methods return a live cursor over a whole table and leave the database open, so the
 * caller reads and closes the cursor. The shared fields hold only the last handle, values and
 * cursor used.
 */
package com.quavelio.bluebrowser.DataHolder;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DbHelper  extends SQLiteOpenHelper {


    static String DATABASE_NAME="Browserdata";
    public  static  final  String Bookmark_table= "bookmark";
    public  static  final  String History_table= "hitory";
    public  static  final  String Download= "download";



    public  static  final  String NAME="name";
    public  static  final  String SITE="site";
    public  static  final  String TITLE="title";
    public  static  final  String Time="time";
    public  static  final  String ID="id";
    public static final String IMAGE ="img";

    public   static  final String FILELOCATION="fileloc";
    public   static  final String STATUS="status";

    private static String CREATE_TABLE1;

    /**
     * Holds the last handle opened; insert, update and delete close it, while the select methods
     * keep it open because their cursor reads from it.
     */
    private SQLiteDatabase dataBase = null;

    private ContentValues cValues;
    private Cursor cursor;

    public DbHelper(Context context) {
        // A full path under getExternalFilesDir(null) is passed as the name, so the file sits in
        // app-specific external storage rather than the default databases folder; schema version
        // is 1.
        super (context, context.getExternalFilesDir(null).getAbsolutePath()+"/"+DATABASE_NAME, null, 1);



    }

    /**
     * Runs once when the file has no schema: builds three tables with the same id, name, site,
     * title and time text columns, the download table adding fileloc and status.
     */
    @Override
    public void onCreate(SQLiteDatabase dB) {
    //for Bookmark table
        CREATE_TABLE1 = "CREATE TABLE " + Bookmark_table + "("
                + ID +" INTEGER PRIMARY KEY autoincrement, "
                + NAME +" TEXT,"
                + SITE+" TEXT,"
                + TITLE+" TEXT,"
                + Time+" TEXT"+")";


        dB.execSQL(CREATE_TABLE1);


     //for History Table
        CREATE_TABLE1 = "CREATE TABLE " + History_table + "("
                + ID +" INTEGER PRIMARY KEY autoincrement, "
                + NAME +" TEXT,"
                + SITE+" TEXT,"
                + TITLE+" TEXT,"
                + Time+" TEXT"+")";


        dB.execSQL(CREATE_TABLE1);


        //for  download-history

        CREATE_TABLE1 = "CREATE TABLE " + Download + "("
                + ID +" INTEGER PRIMARY KEY autoincrement, "
                + NAME +" TEXT,"
                + SITE+" TEXT,"
                + TITLE+" TEXT,"
                + FILELOCATION+ " TEXT,"
                + STATUS+ " TEXT,"
                + Time+" TEXT"+")";


        dB.execSQL(CREATE_TABLE1);



        System.out.println("Table is created...........................!");
    }


    /**
     * Called only when the version given to the constructor is raised above the stored one; with 1
     * it never runs.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        db.execSQL("DROP TABLE IF EXISTS " + Bookmark_table);
        onCreate(db);
    }

//record for download history

    public void insertdwonload(String name, String site, String title,String filelocation, String time) {
        // No status value is put, so rows written here hold null in that column.
        dataBase = this.getWritableDatabase();
        cValues = new ContentValues();

        cValues.put(NAME, name);
        cValues.put(SITE, site);
        cValues.put(TITLE, title);
        cValues.put(Time, time);
        cValues.put(FILELOCATION, filelocation);

        dataBase.insert(Download, null, cValues);

        dataBase.close();
    }

    //History inserting record
    public void inserRecord(String name, String site, String title,String time) {
        dataBase = this.getWritableDatabase();

        cValues = new ContentValues();

        cValues.put(NAME, name);
        cValues.put(SITE, site);
        cValues.put(TITLE, title);
        cValues.put(Time, time);


       dataBase.insert(History_table, null, cValues);

        dataBase.close();
    }


    //Bookmark inserting record
    public void inserfevrt(String name, String site, String title,String time) {
        dataBase = this.getWritableDatabase();

        cValues = new ContentValues();

        cValues.put(NAME, name);
        cValues.put(SITE, site);
        cValues.put(TITLE, title);
        cValues.put(Time, time);




        dataBase.insert(Bookmark_table, null, cValues);

        dataBase.close();
    }

    // updating the Bookmark table record of this site
    public void updateRecord(String name, String site, String title,String time) {
        dataBase = this.getWritableDatabase();

        cValues = new ContentValues();

        cValues.put(NAME, name);
        cValues.put(SITE, site);
        cValues.put(TITLE, title);
        cValues.put(Time, time);


        // Rows are matched by site, so every bookmark with that URL gets the new values and an
        // unknown URL changes nothing.
        dataBase.update(Bookmark_table, cValues, SITE + "=?", new String[]{site});

        dataBase.close();
    }

    // select recrod from History table
    public Cursor selecthistory() {
        dataBase = this.getReadableDatabase();

        cursor = dataBase.rawQuery("select * from "+ History_table, null);

        return cursor;
    }

    // select recrod from download table
    public Cursor selectdownload() {
        dataBase = this.getReadableDatabase();

        // Downloads reads name and fileloc from this cursor by column name, so those column names
        // must stay as defined above.
        cursor = dataBase.rawQuery("select * from "+ Download, null);

        return cursor;
    }

    // select recrod from Bookmark table
    public Cursor selectbkmrk() {
        dataBase = this.getReadableDatabase();

        cursor = dataBase.rawQuery("select * from "+ Bookmark_table, null);

        return cursor;
    }
//delet record in bookmarktable

    public void deleteRecord() {
        dataBase = this.getWritableDatabase();

        // A null where clause removes every bookmark row, not one site.
        dataBase.delete(Bookmark_table, null, null);
        
        dataBase.close();
    }



}
