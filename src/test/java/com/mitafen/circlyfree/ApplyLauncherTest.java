/*
 * Runs ApplyLauncherMain under Robolectric with a controlled package manager. Helpers register
 * other apps' activities or whole launcher packages, open the screen, and tap a grid position,
 * returning the started intent. Each test sets up packages before opening, since the adapter
 * checks installation while binding cells. Taps at positions 1, 4, 9 and 11 cover an
 * activity-intent launcher, a launcher that does nothing when missing, a broadcast launcher and a
 * store-page fallback.
 */
package com.mitafen.circlyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitafen.circlyfree.activity.ApplyLauncherMain;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ApplyLauncherTest {

    ShadowPackageManager packages;
    ActivityController<ApplyLauncherMain> controller;
    GridView grid;

    @Before
    public void setUp() {
        packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // With activity checking on, starting an intent that no registered activity answers throws
        // instead of being recorded, which is why setUp registers a store app for market links
        // before any test taps.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // The app store, another app: it views market:// pages.
        handle("com.android.vending", Intent.ACTION_VIEW, Intent.CATEGORY_DEFAULT, "market");
    }

    /** Installs an activity of another app that answers the action, category and optional scheme. */
    void handle(String pkg, String action, String category, String scheme) {
        // The action's hash in the class name gives each action a package answers its own
        // component, so a launcher's main activity and its theme activity don't collide.
        ComponentName component = new ComponentName(pkg, pkg + ".Handler" + action.hashCode());
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(category);
        if (scheme != null) {
            filter.addDataScheme(scheme);
        }
        packages.addActivityIfNotPresent(component);
        packages.addIntentFilterForActivity(component, filter);
    }

    /** Installs a launcher app: its package, with a launch activity. */
    void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        packages.installPackage(info);
        handle(pkg, Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER, null);
    }

    void open() {
        controller = Robolectric.buildActivity(ApplyLauncherMain.class).setup();
        // Lets the fragment's queued commit run so the grid exists before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        grid = controller.get().findViewById(R.id.grid);
    }

    Intent tap(int position) {
        // The id comes from the adapter, so for these cells it is the launcher number; the result
        // is null when the tap started no activity.
        grid.performItemClick(grid.getChildAt(position), position, grid.getAdapter().getItemId(position));
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    String string(int id) {
        return controller.get().getString(id);
    }

    @Test
    public void listsThirteenLaunchersWithNameLogoAndInstalledState() {
        install("com.teslacoilsw.launcher");
        open();
        String[] names = {"Apex Launcher", "Nova Launcher", "Aviate", "ADW Launcher", "LG Home", "Nine Launcher",
                "Smart Launcher", "Next Launcher", "GO Launcher", "Solo Launcher", "Atom Launcher",
                "Inspire Launcher", "KK Launcher"};
        assertEquals(names.length, grid.getAdapter().getCount());
        for (int i = 0; i < names.length; i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            assertEquals(names[i], ((TextView) cell.findViewById(R.id.txtName)).getText().toString());
            assertTrue(((ImageView) cell.findViewById(R.id.imgIcon)).getDrawable() != null);
            // Only the package for launcher 1 was installed before opening, so only cell 1 reads
            // Installed.
            assertEquals(i == 1 ? "Installed" : "Not installed",
                    ((TextView) cell.findViewById(R.id.txtInstalled)).getText().toString());
        }
    }

    @Test
    public void installedActivityLauncherGetsTheThemeIntent() {
        // Registers only an activity for the theme action, with no package record, and expects the
        // tap to start that action carrying this app's package name as an extra.
        handle("com.teslacoilsw.launcher", "com.teslacoilsw.launcher.APPLY_ICON_THEME", Intent.CATEGORY_DEFAULT, null);
        open();
        Intent apply = tap(1);
        assertEquals("com.teslacoilsw.launcher.APPLY_ICON_THEME", apply.getAction());
        assertEquals("com.mitafen.circlyfree", apply.getStringExtra("com.teslacoilsw.launcher.extra.ICON_THEME_PACKAGE"));
    }

    @Test
    public void missingActivityLauncherOpensItsStorePage() {
        open();
        // Nothing is registered for launcher 1, so the tap opens its store page and shows that
        // launcher's store toast.
        assertEquals("market://details?id=com.teslacoilsw.launcher", tap(1).getDataString());
        assertEquals(string(R.string.nova_market), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void installedBroadcastLauncherGetsTheThemeBroadcast() {
        install("home.solo.launcher.free");
        open();
        // No activity starts for this launcher; the assertions expect a broadcast carrying this
        // app's package name and the finish toast instead.
        assertNull(tap(9));
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals("home.solo.launcher.free.APPLY_THEME", sent.getAction());
        assertEquals("com.mitafen.circlyfree", sent.getStringExtra("EXTRA_PACKAGENAME"));
        assertEquals(string(R.string.finish_apply), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void missingBroadcastLauncherOpensItsStorePage() {
        open();
        assertEquals("market://details?id=home.solo.launcher.free", tap(9).getDataString());
        // Without the package no broadcast goes out; the store page and its toast replace it.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty());
        assertEquals(string(R.string.solo_market), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void missingLgHomeDoesNothing() {
        open();
        assertNull(tap(4));
        // For launcher 4 with nothing installed, neither an activity nor a toast is expected.
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void missingInspireThrowsToItsStorePage() {
        open();
        assertEquals("market://details?id=com.bam.android.inspirelauncher", tap(11).getDataString());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty());
        assertEquals(string(R.string.inspire_market), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelClosesTheScreen() {
        open();
        ((Button) controller.get().findViewById(R.id.btnCancel)).performClick();
        assertTrue(controller.get().isFinishing());
    }
}
