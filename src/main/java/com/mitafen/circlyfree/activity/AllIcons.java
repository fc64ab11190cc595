/*
 * Collects the drawable ids of several icon array resources into one list, appending the arrays in
 * CATEGORIES order, and shows them all through a single DrawableAdapter grid.
 */
package com.mitafen.circlyfree.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;

import com.mitafen.circlyfree.R;
import com.mitafen.circlyfree.adapter.DrawableAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Every icon of the pack in one grid, category array after category array.
 */
public class AllIcons extends Activity {

    /**
     * Order here is grid order: each array's icons follow all icons of the arrays before it, so if
     * the first array lists 3 icons, the second array's first icon lands in cell 3.
     */
    static final int[] CATEGORIES = {R.array.latest_icons, R.array.apps_icons, R.array.google_icons,
            R.array.system_icons, R.array.games_icons, R.array.miscicons, R.array.dates_icons,
            R.array.appdrawer_icons};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all_icons_main);
        List<Integer> icons = new ArrayList<Integer>();
        for (int category : CATEGORIES) {
            DrawableAdapter.addAll(icons, getResources(), category);
        }
        ((GridView) findViewById(R.id.icon_grid)).setAdapter(new DrawableAdapter(this, R.layout.all_icons_layout, icons));
    }
}
