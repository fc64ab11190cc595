package com.mitafen.circlyfree.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.mitafen.circlyfree.R;
import com.mitafen.circlyfree.fragment.MainFragment;

/**
 * Launcher activity: hosts the home grid of MainFragment.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gridview_main);
        // A restored activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, new MainFragment()).commit();
        }
    }
}
