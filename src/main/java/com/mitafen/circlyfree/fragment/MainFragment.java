/*
 * Builds the home screen's tile menu: once the activity exists, it fills a list of seven titled
 * tiles from string resources, hands that list to a MainAdapter shown in a grid, and maps each
 * tapped grid position to an action. Positions 0, 1 and 3 open in-app screens, 2 starts an email
 * to an address from resources, and 4, 5 and 6 open links in whatever app claims them. The tile
 * list and the grid are fields shared between setup and the click listener. The position numbers
 * in the listener depend on the order in which tiles are added.
 */
package com.mitafen.circlyfree.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.mitafen.circlyfree.R;
import com.mitafen.circlyfree.activity.AllIcons;
import com.mitafen.circlyfree.activity.ApplyLauncherMain;
import com.mitafen.circlyfree.activity.WallpaperActivity;
import com.mitafen.circlyfree.adapter.MainAdapter;

import java.util.ArrayList;
import java.util.List;

import view.ScrollGridView;

public class MainFragment extends Fragment {

    /**
     * Tile order is the contract with the click listener: the first item added sits at grid
     * position 0, so with seven adds the website tile, added last, is position 6.
     */
    final List<MainAdapter.AdapterItem> tiles = new ArrayList<>();
    /**
     * Assigned only in onActivityCreated, so it is null before that callback runs.
     */
    ScrollGridView gridView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // getView() is non-null here because onCreateView has already returned the inflated layout
        // before onActivityCreated runs. isTablet is a boolean resource, so its value follows the
        // device's resource qualifiers.
        if (getResources().getBoolean(R.bool.isTablet)) {
            //normal tablet functionality
            gridView = getView().findViewById(R.id.grid);
            // The third constructor argument is passed to MainAdapter and, for each of these adds,
            // equals the list index the tile ends up at.
            tiles.add(new MainAdapter.AdapterItem(getResources().getString(R.string.title_apply), getResources().getString(R.string.desc_apply), 0));
            tiles.add(new MainAdapter.AdapterItem(getResources().getString(R.string.title_walls), getResources().getString(R.string.desc_walls), 1));
            tiles.add(new MainAdapter.AdapterItem(getResources().getString(R.string.title_request), getResources().getString(R.string.desc_request), 2));
            tiles.add(new MainAdapter.AdapterItem(getResources().getString(R.string.title_all_icons), getResources().getString(R.string.desc_all_icons), 3));
            tiles.add(new MainAdapter.AdapterItem(getResources().getString(R.string.title_fullversion), getResources().getString(R.string.desc_fullversion), 4));
            tiles.add(new MainAdapter.AdapterItem(getResources().getString(R.string.title_morefromdev), getResources().getString(R.string.desc_morefromdev), 5));
            tiles.add(new MainAdapter.AdapterItem(getResources().getString(R.string.title_website), getResources().getString(R.string.desc_website), 6));
            tiles.remove(new MainAdapter.AdapterItem(getResources().getString(R.string.title_info), getResources().getString(R.string.desc_info), 7));
        } else {
            gridView = getView().findViewById(R.id.grid);
            tiles.add(new MainAdapter.AdapterItem(getResources().getString(R.string.title_apply), getResources().getString(R.string.desc_apply), 0));
            tiles.add(new MainAdapter.AdapterItem(getResources().getString(R.string.title_walls), getResources().getString(R.string.desc_walls), 1));
            tiles.add(new MainAdapter.AdapterItem(getResources().getString(R.string.title_request), getResources().getString(R.string.desc_request), 2));
            tiles.add(new MainAdapter.AdapterItem(getResources().getString(R.string.title_all_icons), getResources().getString(R.string.desc_all_icons), 3));
            tiles.add(new MainAdapter.AdapterItem(getResources().getString(R.string.title_fullversion), getResources().getString(R.string.desc_fullversion), 4));
            tiles.add(new MainAdapter.AdapterItem(getResources().getString(R.string.title_morefromdev), getResources().getString(R.string.desc_morefromdev), 5));
            tiles.add(new MainAdapter.AdapterItem(getResources().getString(R.string.title_website), getResources().getString(R.string.desc_website), 6));
            tiles.remove(new MainAdapter.AdapterItem(getResources().getString(R.string.title_info), getResources().getString(R.string.desc_info), 7));
        }


        // The adapter is given the tiles list, so the grid shows the entries in the order they
        // were added above.
        final MainAdapter mainAdapter = new MainAdapter(getActivity(), tiles);
        gridView.setAdapter(mainAdapter);
        gridView.setExpanded(true);

        // The listener reaches back into the fragment for resources and startActivity, so it only
        // acts while the fragment is attached.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The tablet flag is read again at tap time rather than kept from setup.
                if (getResources().getBoolean(R.bool.isTablet)) {
                    // position is the tapped cell's index in tiles. For example, tapping the fifth
                    // tile gives 4 and opens the full-version link. Any position outside 0 to 6
                    // matches no case, and the tap does nothing.
                    switch (position) {
                        case 0:
                            Intent intentLauncher = new Intent(getActivity(), ApplyLauncherMain.class);
                            startActivity(intentLauncher);
                            break;
                        case 1:
                            Intent intentWallpaper = new Intent(getActivity(), WallpaperActivity.class);
                            startActivity(intentWallpaper);
                            break;
                        case 2:
                            try {
                                // SENDTO with a mailto: URI is offered only to apps that handle
                                // email addresses, and the address is read from a string resource.
                                // If no such app exists, the exception is swallowed and the tap
                                // has no visible effect.
                                startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getResources().getString(R.string.request_email))));
                            } catch (ActivityNotFoundException e) {

                            }
                            break;
                        case 3:
                            Intent intentAllIcons = new Intent(getActivity(), AllIcons.class);
                            startActivity(intentAllIcons);
                            break;
                        case 4:
                            // ACTION_VIEW hands the resource URI to whichever installed app
                            // handles it. startActivity throws ActivityNotFoundException if no app
                            // does, and the tap then does nothing.
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(getResources().getString(R.string.market_fullversion))));
                            } catch (ActivityNotFoundException e) {

                            }
                            break;
                        case 5:
                            try {
                                // The developer link works like the full-version link above: it
                                // comes from a string resource and is opened by any app that
                                // handles that URI.
                                startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(getResources().getString(R.string.dev_link))));
                            } catch (ActivityNotFoundException e) {

                            }
                            break;
                        case 6:
                            try {
                                // Unlike the other links, this web address is fixed in code
                                // instead of being read from resources.
                                startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("http://www.icon-studio.example")));
                            } catch (ActivityNotFoundException e) {

                            }
                            break;
                    }
                } else {
                    switch (position) {
                        case 0:
                            Intent intentLauncher = new Intent(getActivity(), ApplyLauncherMain.class);
                            startActivity(intentLauncher);
                            break;
                        case 1:
                            Intent intentWallpaper = new Intent(getActivity(), WallpaperActivity.class);
                            startActivity(intentWallpaper);
                            break;
                        case 2:
                            try {
                                startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getResources().getString(R.string.request_email))));
                            } catch (ActivityNotFoundException e) {

                            }
                            break;
                        case 3:
                            Intent intentAllIcons = new Intent(getActivity(), AllIcons.class);
                            startActivity(intentAllIcons);
                            break;
                        case 4:
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(getResources().getString(R.string.market_fullversion))));
                            } catch (ActivityNotFoundException e) {

                            }
                            break;
                        case 5:
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(getResources().getString(R.string.dev_link))));
                            } catch (ActivityNotFoundException e) {

                            }
                            break;
                        case 6:
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("http://www.icon-studio.example")));
                            } catch (ActivityNotFoundException e) {

                            }
                            break;
                    }
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no parent passed, the root's layout_ attributes are not applied at inflation. The
        // fragment manager adds the returned view to the container itself.
        return inflater.inflate(R.layout.gridview_behind, null);
    }
}
