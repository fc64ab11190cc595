package com.mitafen.circlyfree.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

/**
 * Grid cells that each show one drawable, in a cell layout whose root is an ImageView: the
 * wallpapers screen and the all-icons screen.
 */
public class DrawableAdapter extends BaseAdapter {

    private final Context context;
    private final int cellLayout;
    private final List<Integer> drawables;

    public DrawableAdapter(Context context, int cellLayout, List<Integer> drawables) {
        this.context = context;
        this.cellLayout = cellLayout;
        this.drawables = drawables;
    }

    /**
     * Adds the drawable ids that an array resource lists, in order.
     */
    public static void addAll(List<Integer> drawables, Resources resources, int array) {
        TypedArray items = resources.obtainTypedArray(array);
        for (int i = 0; i < items.length(); i++) {
            drawables.add(items.getResourceId(i, 0));
        }
        items.recycle();
    }

    @Override
    public int getCount() {
        return drawables.size();
    }

    @Override
    public Integer getItem(int position) {
        return drawables.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView cell = (ImageView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(cellLayout, parent, false));
        cell.setImageResource(drawables.get(position));
        return cell;
    }
}
