/*
 * Builds MainActivity under Robolectric and drives its home grid. It checks the seven tiles' texts
 * in order, and that tapping tiles 0, 1 and 3 starts the apply, wallpaper and all-icons screens.
 * It also checks that tile 2 starts a mail intent and tiles 4 to 6 view links, and that a
 * tablet-width configuration gives the same tiles and taps.
 */
package com.mitafen.circlyfree;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.mitafen.circlyfree.activity.AllIcons;
import com.mitafen.circlyfree.activity.ApplyLauncherMain;
import com.mitafen.circlyfree.activity.MainActivity;
import com.mitafen.circlyfree.activity.WallpaperActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {

    MainActivity activity;
    GridView grid;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainFragment is added with an asynchronous commit, so the main looper is drained before
        // the grid can be found.
        shadowOf(Looper.getMainLooper()).idle();
        grid = activity.findViewById(R.id.grid);
    }

    Intent tap(int position) {
        // Passes the adapter's id for the position, as a real tap would, and returns null if no
        // activity was started.
        grid.performItemClick(grid.getChildAt(position), position, grid.getAdapter().getItemId(position));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startShowsSevenTilesInOrderWithDescriptions() {
        String[][] tiles = {{"Apply", "Apply the icons to your launcher"},
                {"Wallpapers", "Set one of the pack's wallpapers"}, {"Request", "Ask for icons that are missing"},
                {"All icons", "Browse every icon in the pack"}, {"Full version", "Get the full icon pack"},
                {"More from the developer", "Other apps by the same developer"},
                {"Website", "Visit the developer's website"}};
        assertEquals(tiles.length, grid.getChildCount());
        for (int i = 0; i < tiles.length; i++) {
            assertEquals(tiles[i][0], ((TextView) grid.getChildAt(i).findViewById(R.id.title)).getText().toString());
            assertEquals(tiles[i][1], ((TextView) grid.getChildAt(i).findViewById(R.id.description)).getText().toString());
        }
    }

    @Test
    public void screenTilesOpenTheirActivities() {
        assertEquals(ApplyLauncherMain.class.getName(), tap(0).getComponent().getClassName());
        assertEquals(WallpaperActivity.class.getName(), tap(1).getComponent().getClassName());
        assertEquals(AllIcons.class.getName(), tap(3).getComponent().getClassName());
    }

    @Test
    public void linkTilesViewTheirUrisAndRequestMailsTheDeveloper() {
        Intent request = tap(2);
        assertEquals(Intent.ACTION_SENDTO, request.getAction());
        assertEquals("mailto:requests@icon-studio.example", request.getDataString());
        String[] uris = {activity.getString(R.string.market_fullversion), activity.getString(R.string.dev_link),
                "http://www.icon-studio.example"};
        for (int i = 0; i < uris.length; i++) {
            // The link tiles follow each other, so tap(4 + i) pairs tile 4 with the full-version
            // link, tile 5 with the developer link and tile 6 with the website.
            Intent link = tap(4 + i);
            assertEquals(Intent.ACTION_VIEW, link.getAction());
            assertEquals(uris[i], link.getDataString());
        }
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void tabletBuildsTheSameTilesAndTaps() {
        assertEquals(7, grid.getChildCount());
        assertEquals(WallpaperActivity.class.getName(), tap(1).getComponent().getClassName());
        assertEquals("http://www.icon-studio.example", tap(6).getDataString());
    }
}
