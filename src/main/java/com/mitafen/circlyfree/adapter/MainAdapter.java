/*
 * Adapts a list of AdapterItem values to home grid tiles, filling each tile's title and
 * description views; the item's own id, not its position, is what getItemId reports to a click
 * listener.
 */
package com.mitafen.circlyfree.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mitafen.circlyfree.R;

import java.util.List;

/**
 * The home grid's tiles: each shows its item's title and description.
 */
public class MainAdapter extends BaseAdapter {

    /**
     * One tile; its id is the position that MainFragment's click switch keys on.
     */
    public static class AdapterItem {
        final String title;
        final String description;
        final int id;

        public AdapterItem(String title, String description, int id) {
            this.title = title;
            this.description = description;
            this.id = id;
        }
    }

    private final Context context;
    private final List<AdapterItem> items;

    public MainAdapter(Context context, List<AdapterItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public AdapterItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the stored id, so an item with id 4 placed at position 0 reports 4 as its id.
        return items.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled tile gets both texts overwritten, so reuse never shows a stale title.
        View tile = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.gridview_layout, parent, false);
        AdapterItem item = items.get(position);
        ((TextView) tile.findViewById(R.id.title)).setText(item.title);
        ((TextView) tile.findViewById(R.id.description)).setText(item.description);
        return tile;
    }
}
