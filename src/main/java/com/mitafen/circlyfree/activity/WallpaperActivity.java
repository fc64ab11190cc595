/*
 * Reads the wallpaper drawable ids from an array resource into one list that both the grid adapter
 * and the click listener use, so a tapped position maps to the same id its cell shows; a tap hands
 * that id to WallpaperManager and reports the result in a toast.
 */
package com.mitafen.circlyfree.activity;

import android.app.Activity;
import android.app.WallpaperManager;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.mitafen.circlyfree.R;
import com.mitafen.circlyfree.adapter.DrawableAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The pack's wallpapers (R.array.wallpapers) in a grid; a tap sets that one as the device wallpaper.
 */
public class WallpaperActivity extends Activity {

    final List<Integer> wallpapers = new ArrayList<Integer>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper);
        DrawableAdapter.addAll(wallpapers, getResources(), R.array.wallpapers);
        GridView grid = findViewById(R.id.grid);
        grid.setAdapter(new DrawableAdapter(this, R.layout.wallpaper_item, wallpapers));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // setResource can throw IOException, and that path shows the failure toast
                    // instead of the applied one; no other exception is caught here.
                    WallpaperManager.getInstance(WallpaperActivity.this).setResource(wallpapers.get(position));
                    Toast.makeText(WallpaperActivity.this, R.string.wall_apply, Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    Toast.makeText(WallpaperActivity.this, R.string.wall_failed, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
