/*
 * Builds the saved-files list once on create and starts one interstitial load alongside it. The
 * back key goes through the ad whenever interstitialAd holds one.
 */
package ralbedor.andhrapradesh.landrecord;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;

import app.screens.FilelistLoadCallback;
import app.screens.appserver.AppConfig;

/**
 * Lists the PDFs the app has saved: with the SDK flag at 1 those in getFilesDir(), else those in
 * DCIM/APLand. Back shows the interstitial while one is loaded, else the screen finishes.
 */
public class filelist extends AppCompatActivity {
    public InterstitialAd interstitialAd;
    public SharedPreferences.Editor prefsEditor;
    public RecyclerView recyclerView;
    public TextView emptyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filelist);
        getSupportActionBar().setTitle("Saved Files");
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        emptyView = findViewById(R.id.emptyView);
        prefsEditor = getSharedPreferences("v_choice", MODE_PRIVATE).edit();
        loadFiles();
        InterstitialAd.load(this, getString(R.string.intertial), new AdRequest.Builder().build(),
                new FilelistLoadCallback(this));
    }

    /** (Re)builds the list from the folder; the files folder also holds the map's work files. */
    public void loadFiles() {
        File folder;
        // The flag picks app-private storage or the shared DCIM folder; the same listing code runs
        // for both.
        if (AppConfig.getSdkFlag() == 1) {
            folder = getFilesDir();
        } else {
            folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/APLand/");
        }
        // Only direct children ending in ".pdf" are kept, so subfolders and files such as map.json
        // never show; the check is case-sensitive, so ".PDF" is skipped.
        File[] files = folder.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return name.endsWith(".pdf");
            }
        });
        // listFiles returns null when the folder is missing or cannot be read; an empty array
        // makes the screen show the empty view instead.
        if (files == null) {
            files = new File[0];
        }
        // File sorts by path name, so rows appear in name order, with a.pdf before b.pdf.
        Arrays.sort(files);
        String[] names = new String[files.length];
        String[] paths = new String[files.length];
        for (int i = 0; i < files.length; i++) {
            names[i] = files[i].getName();
            paths[i] = files[i].getAbsolutePath();
        }
        // names and paths share indexes, so row i shows names[i] and acts on paths[i].
        recyclerView.setAdapter(new FileAdapter(this, names, paths));
        emptyView.setVisibility(files.length == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            finish();
        }
    }
}
