/*
 * Binds a list of launcher numbers to grid cells: each number indexes three parallel tables for
 * the logo, display name and package name, and each bind asks Utils whether that package is
 * installed to pick the status text. The list's order sets cell order, while its values pick the
 * launcher.
 */
package com.mitafen.circlyfree.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitafen.circlyfree.R;
import com.mitafen.circlyfree.util.Utils;

import java.util.List;

/**
 * The launchers of ApplyLauncherFragment, one cell per grid position, in the order of its click
 * switch: logo, name and whether the launcher is installed.
 */
public class ApplyLauncherAdapter extends BaseAdapter {

    /**
     * LOGOS, NAMES and PACKAGES are parallel: entry n of each describes the same launcher, so all
     * three must keep 13 entries in one order. A launcher number outside 0 to 12 throws
     * ArrayIndexOutOfBoundsException in getView. For example, launcher 1 takes entry 1 of each
     * table for its logo, name and package.
     */
    private static final int[] LOGOS = {R.drawable.icon_logo_apex, R.drawable.icon_logo_nova,
            R.drawable.icon_logo_aviate, R.drawable.icon_logo_adw, R.drawable.icon_logo_lg_home,
            R.drawable.icon_logo_nine, R.drawable.icon_logo_smart, R.drawable.icon_logo_next,
            R.drawable.icon_logo_go, R.drawable.icon_logo_solo, R.drawable.icon_logo_atom,
            R.drawable.icon_logo_inspire, R.drawable.icon_logo_kk};
    private static final int[] NAMES = {R.string.launcher_apex, R.string.launcher_nova,
            R.string.launcher_aviate, R.string.launcher_adw, R.string.launcher_lg_home,
            R.string.launcher_nine, R.string.launcher_smart, R.string.launcher_next,
            R.string.launcher_go, R.string.launcher_solo, R.string.launcher_atom,
            R.string.launcher_inspire, R.string.launcher_kk};
    private static final int[] PACKAGES = {R.string.launcher_apex_package, R.string.launcher_nova_package,
            R.string.launcher_aviate_package, R.string.launcher_adw_package, R.string.launcher_lg_home_package,
            R.string.launcher_nine_package, R.string.launcher_smart_package, R.string.launcher_next_package,
            R.string.launcher_go_package, R.string.launcher_solo_package, R.string.launcher_atom_package,
            R.string.launcher_inspire_package, R.string.launcher_kk_package};

    private final Context context;
    private final List<Integer> launchers;

    public ApplyLauncherAdapter(Context context, List<Integer> launchers) {
        this.context = context;
        this.launchers = launchers;
    }

    @Override
    public int getCount() {
        return launchers.size();
    }

    @Override
    public Integer getItem(int position) {
        return launchers.get(position);
    }

    /**
     * Returns the launcher number as the id, so a click listener learns which launcher was tapped
     * even if the list order differs from the table order.
     */
    @Override
    public long getItemId(int position) {
        return launchers.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled cell when the grid offers one; all three fields are set again below,
        // so nothing from its old launcher shows through.
        View cell = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.apply_launcher_item, parent, false);
        int launcher = launchers.get(position);
        ((ImageView) cell.findViewById(R.id.imgIcon)).setImageResource(LOGOS[launcher]);
        ((TextView) cell.findViewById(R.id.txtName)).setText(NAMES[launcher]);
        // The installed check runs on every bind, so the text reflects the package state when the
        // cell was last drawn.
        boolean installed = Utils.isPackageInstalled(context.getString(PACKAGES[launcher]), context);
        ((TextView) cell.findViewById(R.id.txtInstalled)).setText(installed ? R.string.installed : R.string.not_installed);
        return cell;
    }
}
