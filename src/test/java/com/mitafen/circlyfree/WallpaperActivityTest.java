/*
 * Opens WallpaperActivity under Robolectric and checks that the grid shows the three wallpaper
 * drawables in array order. It then taps the second and checks that it became the device wallpaper
 * with the applied toast.
 */
package com.mitafen.circlyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import com.mitafen.circlyfree.activity.WallpaperActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WallpaperActivityTest {

    @Test
    public void showsTheWallpapersAndSetsTheTappedOne() {
        WallpaperActivity activity = Robolectric.buildActivity(WallpaperActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = activity.findViewById(R.id.grid);
        int[] wallpapers = {R.drawable.wallpaper_01, R.drawable.wall0, R.drawable.img_wallpaper};
        assertEquals(wallpapers.length, grid.getChildCount());
        for (int i = 0; i < wallpapers.length; i++) {
            // getCreatedFromResId names the resource a drawable was loaded from, which is how each
            // cell is matched to its id.
            assertEquals(wallpapers[i], shadowOf(((ImageView) grid.getChildAt(i)).getDrawable()).getCreatedFromResId());
        }

        grid.performItemClick(grid.getChildAt(1), 1, grid.getAdapter().getItemId(1));
        // The shadow WallpaperManager records the resource passed to setResource, so this confirms
        // the tapped position mapped to its id.
        assertTrue(WallpaperManager.getInstance(activity).hasResourceWallpaper(R.drawable.wall0));
        assertEquals(activity.getString(R.string.wall_apply), ShadowToast.getTextOfLatestToast());
    }
}
