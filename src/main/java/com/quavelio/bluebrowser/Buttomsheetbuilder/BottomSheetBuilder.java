package com.quavelio.bluebrowser.Buttomsheetbuilder;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.PopupMenu;

import java.util.ArrayList;

/**
 * Builds a dialog that shows the items of a menu resource as a grid at the bottom of the screen.
 * A tap closes the sheet and hands the item to the listener.
 */
public class BottomSheetBuilder {
    private Context context;
    private int theme;
    private Menu menu;
    private BottomSheetItemClickListener listener;

    public BottomSheetBuilder(Context context, int theme) {
        this.context = context;
        this.theme = theme;
    }

    /**
     * Browser asks for mode 1, the grid, which is the only layout this builder makes.
     */
    public BottomSheetBuilder setMode(int mode) {
        return this;
    }

    public BottomSheetBuilder setMenu(int menuRes) {
        PopupMenu popupMenu = new PopupMenu(context, new View(context));
        popupMenu.inflate(menuRes);
        menu = popupMenu.getMenu();
        return this;
    }

    public BottomSheetBuilder setItemClickListener(BottomSheetItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    public Dialog createDialog() {
        final Dialog dialog = new Dialog(context, theme);
        ArrayList<CharSequence> titles = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            titles.add(menu.getItem(i).getTitle());
        }
        GridView grid = new GridView(context);
        grid.setNumColumns(3);
        grid.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, titles));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                listener.onBottomSheetItemClick(menu.getItem(position));
            }
        });
        dialog.setContentView(grid);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }
}
