/*
 * Shows the layout and, on a first start only, adds an ApplyLauncherFragment into its container.
 */
package com.mitafen.circlyfree.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.mitafen.circlyfree.R;
import com.mitafen.circlyfree.fragment.ApplyLauncherFragment;

/**
 * Hosts ApplyLauncherFragment, the list of launchers the pack can be applied to.
 */
public class ApplyLauncherMain extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.apply_launcher_main);
        // Skipped when restored, since the fragment manager then brings the fragment back and a
        // second add would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, new ApplyLauncherFragment()).commit();
        }
    }
}
