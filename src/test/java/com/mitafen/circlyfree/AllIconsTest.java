/*
 * Builds AllIcons under Robolectric and checks that the grid's cells show every icon of the eight
 * arrays in their order, then that the adapter has no cells beyond them.
 */
package com.mitafen.circlyfree;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.TypedArray;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import com.mitafen.circlyfree.activity.AllIcons;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AllIconsTest {

    @Test
    public void showsEveryIconOfTheArraysInOrder() {
        AllIcons activity = Robolectric.buildActivity(AllIcons.class).setup().get();
        // Drains queued main-thread tasks so setup has fully finished before the grid is read.
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = activity.findViewById(R.id.icon_grid);
        int[] arrays = {R.array.latest_icons, R.array.apps_icons, R.array.google_icons, R.array.system_icons,
                R.array.games_icons, R.array.miscicons, R.array.dates_icons, R.array.appdrawer_icons};
        // One counter runs across all arrays, so after a 3-icon first array the next array's first
        // icon is checked at cell 3; its final value is the expected cell total.
        int cell = 0;
        for (int array : arrays) {
            TypedArray icons = activity.getResources().obtainTypedArray(array);
            for (int i = 0; i < icons.length(); i++, cell++) {
                ImageView view = (ImageView) grid.getAdapter().getView(cell, null, grid);
                assertEquals(icons.getResourceId(i, 0), shadowOf(view.getDrawable()).getCreatedFromResId());
            }
            icons.recycle();
        }
        assertEquals(cell, grid.getAdapter().getCount());
    }
}
