/*
 * Shows a grid of thirteen launcher entries. Tapping an entry tries to hand this app's package
 * name to that launcher's theme or icon-pack entry point, using an activity intent or a broadcast.
 * When the launcher is not installed, it opens a store page whose URI comes from a string
 * resource. onCreateView inflates the layout and keeps the grid, and onActivityCreated then fills
 * the grid and wires the click handlers, so the grid field and getView must already be set when it
 * runs. The cancel button closes the whole host activity.
 */
package com.mitafen.circlyfree.fragment;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.Toast;

import com.mitafen.circlyfree.R;
import com.mitafen.circlyfree.adapter.ApplyLauncherAdapter;

import java.util.ArrayList;
import java.util.List;

public class ApplyLauncherFragment extends Fragment {

    /**
     * Set in onCreateView and read in onActivityCreated, which the fragment lifecycle runs
     * afterwards; it stays null before the view is created.
     */
    GridView gridView;
    /**
     * Holds the values 0 to 12, each at the index equal to its value, so a grid position maps
     * straight onto the switch case with the same number.
     */
    final List<Integer> applyLauncher = new ArrayList<Integer>();
    /**
     * Looked up from the fragment's root view in onActivityCreated rather than in onCreateView.
     */
    Button btnCancel;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The superclass call comes first; the view from onCreateView already exists at this
        // point, so getView and gridView are usable below.
        super.onActivityCreated(savedInstanceState);

        // Thirteen entries, one per switch case below. Adding a launcher means appending the next
        // number here and adding a case with the same number, or the new tile has no action.
        applyLauncher.add(0);
        applyLauncher.add(1);
        applyLauncher.add(2);
        applyLauncher.add(3);
        applyLauncher.add(4);
        applyLauncher.add(5);
        applyLauncher.add(6);
        applyLauncher.add(7);
        applyLauncher.add(8);
        applyLauncher.add(9);
        applyLauncher.add(10);
        applyLauncher.add(11);
        applyLauncher.add(12);
        // The adapter gets the hosting activity as its context together with the position list.
        ApplyLauncherAdapter adapter = new ApplyLauncherAdapter(getActivity(), applyLauncher);

        // gridView was assigned in onCreateView; without that it would still be null here.
        gridView.setAdapter(adapter);

        // position is the tapped tile's index in the grid. Because the list holds 0..12 in order,
        // position 4, for example, runs case 4.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v,
                                    final int position, long id) {
                // Every case uses the same pattern. It tries the launcher's own theme hook, and if
                // the launcher is not present it opens that launcher's store page from a string
                // resource and shows a short toast naming it. With no app for the store page, the
                // click does nothing.
                switch (position) {
                    case 0:
                        // Starts an activity for this theme action. There is no setPackage, so any
                        // installed activity that declares the action can handle it.
                        Intent apex = new Intent("com.anddoes.launcher.SET_THEME");
                        // Sends the runtime package name from getPackageName, while most other
                        // cases send the package_name string resource instead.
                        apex.putExtra("com.anddoes.launcher.THEME_PACKAGE_NAME", getActivity().getPackageName());
                        // Adds NEW_TASK so the launcher's activity opens in its own task rather
                        // than on top of this activity's stack.
                        apex.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {
                            startActivity(apex);
                            // The long toast appears only if startActivity returned without
                            // throwing, so it never shows alongside the store fallback.
                            Toast.makeText(getActivity().getBaseContext(), getResources().getString(R.string.finish_and_finalize), Toast.LENGTH_LONG).show();
                        } catch (ActivityNotFoundException e) {
                            // Fallback used when no activity matches the theme action: a VIEW
                            // intent on a store URI taken from resources.
                            Intent apexMarket = new Intent(Intent.ACTION_VIEW);
                            apexMarket.setData(Uri.parse(getResources().getString(R.string.launcher_apex_market)));
                            try {
                                startActivity(apexMarket);
                                Toast.makeText(getActivity().getBaseContext(), getResources().getString(R.string.apex_market), Toast.LENGTH_SHORT).show();
                            } catch (ActivityNotFoundException noStore) {

                            }
                        }
                        break;
                    case 1:
                        // Action for applying an icon theme; setPackage below limits delivery to
                        // that one launcher package, so no other app can answer the intent.
                        Intent nova = new Intent("com.teslacoilsw.launcher.APPLY_ICON_THEME");
                        nova.setPackage("com.teslacoilsw.launcher");

                        // The theme type extra is the fixed string "GO", and the icon package
                        // comes from the package_name resource.
                        nova.putExtra("com.teslacoilsw.launcher.extra.ICON_THEME_TYPE","GO");
                        nova.putExtra("com.teslacoilsw.launcher.extra.ICON_THEME_PACKAGE", getResources().getString(R.string.package_name));
                        nova.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {
                            startActivity(nova);
                        } catch (ActivityNotFoundException e) {
                            Intent novaMarket = new Intent(Intent.ACTION_VIEW);
                            novaMarket.setData(Uri.parse(getResources().getString(R.string.launcher_nova_market)));
                            try {
                                startActivity(novaMarket);
                                Toast.makeText(getActivity().getBaseContext(), getResources().getString(R.string.nova_market), Toast.LENGTH_SHORT).show();
                            } catch (ActivityNotFoundException noStore) {

                            }
                        }
                        break;
                    case 2:
                        // Same shape as case 1: an action restricted by setPackage to one
                        // launcher, with the package_name resource as the theme package extra.
                        Intent aviate = new Intent("com.tul.aviate.SET_THEME");
                        aviate.setPackage("com.tul.aviate");
                        aviate.putExtra("THEME_PACKAGE", getResources().getString(R.string.package_name));
                        aviate.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {
                            startActivity(aviate);
                        } catch (ActivityNotFoundException e) {
                            Intent aviateMarket = new Intent(Intent.ACTION_VIEW);
                            aviateMarket.setData(Uri.parse(getResources().getString(R.string.launcher_aviate_market)));
                            try {
                                startActivity(aviateMarket);
                                Toast.makeText(getActivity().getBaseContext(), getResources().getString(R.string.aviate_market), Toast.LENGTH_SHORT).show();
                            } catch (ActivityNotFoundException noStore) {

                            }
                        }
                        break;
                    case 3:
                        // Like case 0, there is no setPackage here, and a long confirmation toast
                        // follows a successful start.
                        Intent adw = new Intent("org.adw.launcher.SET_THEME");
                        adw.putExtra("org.adw.launcher.theme.NAME", getResources().getString(R.string.package_name));
                        adw.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {
                            startActivity(adw);
                            Toast.makeText(getActivity().getBaseContext(), getResources().getString(R.string.finish_and_finalize), Toast.LENGTH_LONG).show();
                        } catch (ActivityNotFoundException e) {
                            Intent adwMarket = new Intent(Intent.ACTION_VIEW);
                            adwMarket.setData(Uri.parse(getResources().getString(R.string.launcher_adw_market)));
                            try {
                                startActivity(adwMarket);
                                Toast.makeText(getActivity().getBaseContext(), getResources().getString(R.string.adw_market), Toast.LENGTH_SHORT).show();
                            } catch (ActivityNotFoundException noStore) {

                            }
                        }
                        break;
                    case 4:
                        // Opens a named settings activity directly through an explicit
                        // ComponentName and passes no extras. If that activity is missing, the
                        // catch does nothing and there is no store fallback.
                        Intent lg_home = new Intent(Intent.ACTION_MAIN);
                        lg_home.setComponent(new ComponentName("com.lge.launcher2", "com.lge.launcher2.homesettings.HomeSettingsPrefActivity"));
                        try {
                            startActivity(lg_home);
                        } catch (ActivityNotFoundException e) {

                        }
                        break;
                    case 5:
                        // Delivered as a broadcast rather than an activity. It carries the icon
                        // package name and a launch flag set to true.
                        Intent nine = new Intent("com.gridappsinc.launcher.action.THEME");
                        nine.putExtra("iconpkg", getResources().getString(R.string.package_name)).putExtra("launch", true);
                        try {
                            // This sends the broadcast whether or not any receiver is registered,
                            // so no store page opens for this entry.
                            getActivity().sendBroadcast(nine);
                        } catch (ActivityNotFoundException e) {
                            Intent nineMarket = new Intent(Intent.ACTION_VIEW);
                            nineMarket.setData(Uri.parse(getResources().getString(R.string.launcher_nine_market)));
                            startActivity(nineMarket);
                            Toast.makeText(getActivity().getBaseContext(), getResources().getString(R.string.nine_market), Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case 6:
                        Intent smart = new Intent("ginlemon.smartlauncher.setGSLTHEME");
                        smart.putExtra("package", getResources().getString(R.string.package_name));
                        smart.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {
                            startActivity(smart);
                        } catch (ActivityNotFoundException e) {
                            Intent smartMarket = new Intent(Intent.ACTION_VIEW);
                            smartMarket.setData(Uri.parse(getResources().getString(R.string.launcher_smart_market)));
                            try {
                                startActivity(smartMarket);
                                Toast.makeText(getActivity().getBaseContext(), getResources().getString(R.string.smart_market), Toast.LENGTH_SHORT).show();
                            } catch (ActivityNotFoundException noStore) {

                            }
                        }
                        break;
                    case 7:
                        // getLaunchIntentForPackage returns null when the package has no
                        // launchable activity; this null check serves as the installed test,
                        // trying the full package first and then the trial package.
                        Intent next = getActivity().getPackageManager().getLaunchIntentForPackage("com.gtp.nextlauncher");
                        if(next==null)
                            next = getActivity().getPackageManager().getLaunchIntentForPackage("com.gtp.nextlauncher.trial");
                        if (next != null) {
                            // The same theme intent is both broadcast and started as an activity;
                            // the launch intent found above is only used for the null check.
                            final Intent nextApply = new Intent("com.gau.go.launcherex.MyThemes.mythemeaction");

                            // type 1 and pkgname use the runtime package name, whereas case 8
                            // sends the package_name resource.
                            nextApply.putExtra("type", 1);
                            nextApply.putExtra("pkgname", getActivity().getPackageName());
                            getActivity().sendBroadcast(nextApply);
                            startActivity(nextApply);

                            Toast.makeText(getActivity().getBaseContext(), getResources().getString(R.string.finish_next_apply), Toast.LENGTH_LONG).show();
                        } else {
                            Intent nextMarket = new Intent(Intent.ACTION_VIEW);
                            nextMarket.setData(Uri.parse(getResources().getString(R.string.launcher_next_market)));
                            try {
                                startActivity(nextMarket);
                                Toast.makeText(getActivity().getBaseContext(), getResources().getString(R.string.next_market), Toast.LENGTH_SHORT).show();
                            } catch (ActivityNotFoundException noStore) {

                            }
                        }
                        break;
                    case 8:
                        // A non-null launch intent means the launcher is installed. That intent is
                        // then used to open the launcher itself.
                        Intent goApply = getActivity().getPackageManager().getLaunchIntentForPackage("com.gau.go.launcherex");
                        if (goApply != null) {
                            final Intent go = new Intent("com.gau.go.launcherex.MyThemes.mythemeaction");

                            go.putExtra("type", 1);
                            go.putExtra("pkgname", getResources().getString(R.string.package_name));

                            // Opens the launcher first and then broadcasts the theme intent, so
                            // the broadcast goes out after the launcher has been asked to come
                            // forward.
                            startActivity(goApply);
                            getActivity().sendBroadcast(go);
                        } else {
                            Intent goMarket = new Intent(Intent.ACTION_VIEW);
                            goMarket.setData(Uri.parse(getResources().getString(R.string.launcher_go_market)));
                            try {
                                startActivity(goMarket);
                                Toast.makeText(getActivity().getBaseContext(), getResources().getString(R.string.go_market), Toast.LENGTH_SHORT).show();
                            } catch (ActivityNotFoundException noStore) {

                            }
                        }
                        break;
                    case 9:
                        PackageManager manager = getActivity().getPackageManager();
                        // Installed check only. The variable is then reused for a new broadcast
                        // intent, so the launch intent itself is never started.
                        Intent solo = manager.getLaunchIntentForPackage("home.solo.launcher.free");
                        if (solo != null) {
                            solo = new Intent("home.solo.launcher.free.APPLY_THEME");
                            // Passes both the package name and the theme_name resource, so the
                            // launcher gets a display name along with the package.
                            solo.putExtra("EXTRA_PACKAGENAME", getResources().getString(R.string.package_name));
                            solo.putExtra("EXTRA_THEMENAME", getResources().getString(R.string.theme_name));
                            solo.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // Applied by broadcast; the long toast follows at once because
                            // sendBroadcast gives no result to check.
                            getActivity().sendBroadcast(solo);
                            Toast.makeText(getActivity().getBaseContext(), getResources().getString(R.string.finish_apply), Toast.LENGTH_LONG).show();
                        } else {
                            Intent soloMarket = new Intent(Intent.ACTION_VIEW);
                            soloMarket.setData(Uri.parse(getResources().getString(R.string.launcher_solo_market)));
                            try {
                                startActivity(soloMarket);
                                Toast.makeText(getActivity().getBaseContext(), getResources().getString(R.string.solo_market), Toast.LENGTH_SHORT).show();
                            } catch (ActivityNotFoundException noStore) {

                            }
                        }
                        break;
                    case 10:
                        // Opens that launcher's theme settings screen; setPackage keeps the intent
                        // to that one package.
                        Intent atom = new Intent("com.dlto.atom.launcher.intent.action.ACTION_VIEW_THEME_SETTINGS");
                        atom.setPackage("com.dlto.atom.launcher");
                        atom.putExtra("packageName", getResources().getString(R.string.package_name));
                        atom.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {
                            startActivity(atom);
                            // Shown only if the settings screen opened, matching the confirmation
                            // used in cases 0 and 3.
                            Toast.makeText(getActivity().getBaseContext(), getResources().getString(R.string.finish_and_finalize), Toast.LENGTH_LONG).show();
                        } catch (ActivityNotFoundException e) {
                            Intent atomMarket = new Intent(Intent.ACTION_VIEW);
                            atomMarket.setData(Uri.parse(getResources().getString(R.string.launcher_atom_market)));
                            try {
                                startActivity(atomMarket);
                                Toast.makeText(getActivity().getBaseContext(), getResources().getString(R.string.atom_market), Toast.LENGTH_SHORT).show();
                            } catch (ActivityNotFoundException noStore) {

                            }
                        }
                        break;
                    case 11:
                        // Null means the launcher is not installed; the try block below turns that
                        // into the same store fallback the other cases use.
                        Intent inspireMain = getActivity().getPackageManager().getLaunchIntentForPackage("com.bam.android.inspirelauncher");
                        Intent inspire = new Intent("com.bam.android.inspirelauncher.action.ACTION_SET_THEME");
                        inspire.putExtra("icon_pack_name", getResources().getString(R.string.package_name));
                        inspire.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {
                            // Not installed: fall through to the market page
                            if (inspireMain == null) {
                                throw new ActivityNotFoundException();
                            }
                            // The order is: broadcast the theme intent, send a second broadcast
                            // aimed at the launcher's main component, then open the launcher
                            // through its launch intent.
                            getActivity().sendBroadcast(inspire);
                            Intent inspireComponent = new Intent();
                            // An intent with only an explicit component and no action; here it is
                            // sent by broadcast rather than started as an activity.
                            inspireComponent.setComponent(new ComponentName("com.bam.android.inspirelauncher", "com.bam.android.inspirelauncher.Launcher"));
                            inspireComponent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            getActivity().sendBroadcast(inspireComponent);
                            // Opens the launcher after both broadcasts, so its UI comes up once
                            // the theme request has been sent.
                            getActivity().startActivity(inspireMain);
                            Toast.makeText(getActivity().getBaseContext(), getResources().getString(R.string.finish_apply), Toast.LENGTH_LONG).show();
                        } catch (ActivityNotFoundException e) {
                            Intent inspireMarket = new Intent(Intent.ACTION_VIEW);
                            inspireMarket.setData(Uri.parse(getResources().getString(R.string.launcher_inspire_market)));
                            try {
                                startActivity(inspireMarket);
                                Toast.makeText(getActivity().getBaseContext(), getResources().getString(R.string.inspire_market), Toast.LENGTH_SHORT).show();
                            } catch (ActivityNotFoundException noStore) {

                            }
                        }
                        break;
                    case 12:
                        // Icon theme action with no setPackage. It sends the package_name resource
                        // and the app_name resource as the theme's package and name.
                        Intent kk = new Intent("com.kk.launcher.APPLY_ICON_THEME");
                        kk.putExtra("com.kk.launcher.theme.EXTRA_PKG", getResources().getString(R.string.package_name));
                        kk.putExtra("com.kk.launcher.theme.EXTRA_NAME", getResources().getString(R.string.app_name));
                        kk.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {
                            startActivity(kk);
                        } catch (ActivityNotFoundException e) {
                            Intent kkMarket = new Intent(Intent.ACTION_VIEW);
                            kkMarket.setData(Uri.parse(getResources().getString(R.string.launcher_kk_market)));
                            try {
                                startActivity(kkMarket);
                                Toast.makeText(getActivity().getBaseContext(), getResources().getString(R.string.kk_market), Toast.LENGTH_SHORT).show();
                            } catch (ActivityNotFoundException noStore) {

                            }
                        }
                        break;
                }

            }
        });
        // getView returns the root view built in onCreateView, so this lookup only works once that
        // has run.
        btnCancel = getView().findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the hosting activity itself, not just this fragment, so every screen in
                // that activity closes.
                getActivity().finish();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates with a null parent, so the layout root's own layout_ attributes are not
        // resolved against container; the fragment framework attaches the returned view to the
        // container afterwards.
        View v = inflater.inflate(R.layout.apply_launcher_layout, null);
        // Keeps the grid for onActivityCreated, which sets its adapter and click listener.
        gridView = v.findViewById(R.id.grid);
        return v;
    }
}
