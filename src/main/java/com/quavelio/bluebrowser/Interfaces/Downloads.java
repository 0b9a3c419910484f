/*
 * Lists download history: onCreate reads every row of the download table, turns each into text,
 * then hands the list to an ArrayAdapter bound to the list view.
 */
package com.quavelio.bluebrowser.Interfaces;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.quavelio.bluebrowser.DataHolder.DbHelper;
import com.quavelio.bluebrowser.R;

import java.util.ArrayList;

public class Downloads extends AppCompatActivity {
    ArrayList<String> data=new ArrayList<>();
    Listadapter adaptr;
    ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloads);

//        Getting listview from activity_downloads
        list=findViewById(R.id.downloadlistview);
        Cursor c=new DbHelper(getApplicationContext()).selectdownload();
        while (c.moveToNext()){
            // Each row becomes one string, the name and file location on two lines, e.g.
            // "a.pdf\n/sdcard/a.pdf".
            data.add(c.getString(c.getColumnIndex(DbHelper.NAME))+"\n"+c.getString(c.getColumnIndex(DbHelper.FILELOCATION)));
        }
        c.close();
        // Runs after the cursor loop, so the adapter gets the full list.
        loadlist();




    }


//    creating List item by Using Constructor
    private void loadlist()
    {
        adaptr =new Listadapter(Downloads.this,data);
        list.setAdapter(adaptr);


    }


//Extending adapter class to show Listview item

    private class Listadapter extends ArrayAdapter
    {
  Context context;
         ArrayList<String> list=new ArrayList<String>();

        public Listadapter(Context context, ArrayList<String> list)
        {
        // With only a layout id, ArrayAdapter needs downloadlist's root to be a TextView and fills
        // it with each string's toString.
        super(context,R.layout.downloadlist,list);

        }
    }

}
