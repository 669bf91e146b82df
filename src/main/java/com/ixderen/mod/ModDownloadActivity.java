/*
 * Shows download choices for one mod passed in the intent, downloads the chosen file through the
 * system DownloadManager and reports progress in a dialog, with banner, native and interstitial
 * ads around it. Tapping a file button stores it in modFileForAdapter and opens an install dialog.
 * Confirming runs the permission check, which is given startDownload as its callback.
 * startDownload enqueues the request and hands the download id to a single background worker,
 * which polls its status and posts UI changes back through a Handler. A shared-preference flag
 * makes the rating dialog appear only after the first successful download.
 */
package com.ixderen.mod;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_MEDIA_AUDIO;
import static android.Manifest.permission.READ_MEDIA_IMAGES;
import static android.Manifest.permission.READ_MEDIA_VIDEO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.os.Build.VERSION.SDK_INT;
import static android.os.Build.VERSION_CODES.TIRAMISU;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ixderen.mod.adapters.ButtonsAdapter;
import com.ixderen.mod.databinding.ActivityModDownloadBinding;
import com.ixderen.mod.databinding.ItemDialogViewBinding;
import com.ixderen.mod.databinding.ItemProgressBinding;
import com.ixderen.mod.databinding.ItemRatingBinding;
import com.ixderen.mod.models.ManagePermission;
import com.ixderen.modscontrollerlibrary.coontroller.ErrorController;
import com.ixderen.modscontrollerlibrary.coontroller.NotificationController;
import com.ixderen.modscontrollerlibrary.model.Mod;
import com.ixderen.modscontrollerlibrary.model.ModFileForAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ModDownloadActivity extends AppCompatActivity {

    /**
     * Read from the "item_mod" extra; onCreate finishes the screen when it is absent, so later
     * code treats it as set.
     */
    private Mod mod;
    /**
     * The file picked last in the button list; startDownload reads its link and name, so it must
     * be assigned before the install dialog leads to a download.
     */
    private ModFileForAdapter modFileForAdapter;

    private ActivityModDownloadBinding binding;
    private AdView adTopBanner;
    private AdRequest adRequest;
    private List<TemplateView> templateViews;
    /**
     * Holds the latest loaded interstitial, or null when none has loaded or the last load failed.
     */
    private InterstitialAd mInterstitialAd;

    private ManagePermission managePermission;
    /**
     * Only permission results carrying this code are handled in onRequestPermissionsResult.
     */
    private int permissionsRequestCode = 123;

    /**
     * Inflated once and reused by progressDialog for every download, which is why its progress and
     * success views are reset after each success.
     */
    private ItemProgressBinding progressBinding;
    private AlertDialog progressDialog;

    private SharedPreferences mSharedPreferences;
    /**
     * Preference key; while it has never been written, the first download has not happened yet.
     */
    private final String APP_FIRST_START = "first_start";

    /**
     * Single worker thread, so download status polls run one after another and never overlap. Shut
     * down when the screen is destroyed, which ends a poll still waiting.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(1);

    private String[] storagePermissions = new String[]{
            WRITE_EXTERNAL_STORAGE,
            READ_EXTERNAL_STORAGE
    };

    private String[] storagePermission33 = new String[]{
            READ_MEDIA_IMAGES,
            READ_MEDIA_AUDIO,
            READ_MEDIA_VIDEO
    };

    /**
     * Returns the media-type read permissions on API 33 (Android 13) and above, where they replace
     * the broad storage permissions, and the read/write storage pair below that.
     */
    private String[] permissions() {
        if (SDK_INT >= TIRAMISU) {
            return storagePermission33;
        } else {
            return storagePermissions;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityModDownloadBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        setSupportActionBar(binding.topAppBar);
        binding.topAppBar.setNavigationOnClickListener(view1 -> onBackPressed());

        // Stops before any ad or view setup when no mod arrives, since the rest of onCreate reads
        // it.
        mod = (Mod) getIntent().getSerializableExtra("item_mod");
        if (mod == null) {
            ErrorController.showFalseToast(this, "Mod is NULL...");
            finish();
            return;
        }

        // The first-download flag is kept in the preference file that NotificationController
        // returns.
        mSharedPreferences = NotificationController.getSharedPreferences(this);

        adRequest = new AdRequest.Builder().build();
        adTopBanner = binding.adBanner;
        adTopBanner.loadAd(adRequest);
        loadInterstitialAd(adRequest);

        templateViews = new ArrayList<>();
        templateViews.add(binding.native2);
        showNativeAds();

        setTitle(mod.getTitleFormat());

        Glide.with(this)
                .load(mod.getMainImgLink(this))
                .placeholder(R.drawable.placeholder)
                .into(binding.imgMain.img);

        ButtonsAdapter adapter = new ButtonsAdapter();
        binding.buttonRecView.setAdapter(adapter);
        adapter.setItems(mod.getModFileForAdapter(this));
        // The listener fires with the tapped file, which becomes the download target before the
        // dialog opens.
        adapter.setDownloadButtonListener(file -> {
            modFileForAdapter = file;
            showInstallDialog();
        });

        managePermission = new ManagePermission(this, permissions(), permissionsRequestCode);

        progressBinding = ItemProgressBinding.inflate(getLayoutInflater());
        // The padding arguments are left, top, right and bottom in pixels: the dp value times
        // screen density, so 20 dp on a 2.0-density screen is 40 px.
        progressDialog = new MaterialAlertDialogBuilder(this, R.style.PreviewDialog_App)
                        .setTitle(getString(R.string.download_progress))
                        .setView(progressBinding.getRoot(),
                                (int) (0 * getResources().getDisplayMetrics().density),
                                (int) (20 * getResources().getDisplayMetrics().density),
                                (int) (0 * getResources().getDisplayMetrics().density),
                                (int) (20 * getResources().getDisplayMetrics().density))
                        .create();
    }

    private boolean isFirstDownload() {
        // Defaults to true when the key has never been written.
        return mSharedPreferences.getBoolean(APP_FIRST_START, true);
    }

    private void setFirstDownload() {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean(APP_FIRST_START, false);
        // apply writes to disk asynchronously; later reads in this process already see false.
        editor.apply();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests a fresh interstitial on each resume, so the field is replaced when the new one
        // loads or set to null if the load fails.
        loadInterstitialAd(adRequest);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Interrupts a running poll, and the loop's isShutdown check then ends it.
        executor.shutdownNow();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == permissionsRequestCode) {
            // When processPermissionsResult reports success the download starts at once; otherwise
            // checkPermissions runs again with startDownload as its callback.
            if (managePermission.processPermissionsResult(requestCode, permissions, grantResults)) {
                startDownload();
            } else {
                managePermission.checkPermissions(this::startDownload);
            }
        }
    }

    private void loadInterstitialAd(AdRequest adRequest) {
        InterstitialAd.load(this, getString(R.string.interstitial_ads_key), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        mInterstitialAd = null;
                    }
                });
    }

    private void showInterstitialAd() {
        // Does nothing until an interstitial has loaded.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(ModDownloadActivity.this);
        }
    }

    private void showNativeAds() {
        // Each TemplateView gets its own AdLoader, and the loaded native ad is placed into that
        // view with default styling.
        for (TemplateView templateView: templateViews) {
            AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.native_banner_ads_key))
                    .forNativeAd(nativeAd -> {
                        NativeTemplateStyle styles = new
                                NativeTemplateStyle.Builder().build();

                        templateView.setStyles(styles);
                        templateView.setNativeAd(nativeAd);

                    }).build();

            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }

    public void showInstallDialog() {
        ItemDialogViewBinding dialogViewBinding = ItemDialogViewBinding.inflate(getLayoutInflater());

        float density = getResources().getDisplayMetrics().density;

        AlertDialog dialog = new MaterialAlertDialogBuilder(this, R.style.PreviewDialog_App)
                .setView(dialogViewBinding.getRoot(),
                        (int) (0 * density),
                        (int) (20 * density),
                        (int) (0 * density),
                        (int) (10 * density))
                .create();

        // Buttons are wired when the dialog is shown: closing shows an interstitial if one is
        // ready, while OK starts the permission check and download.
        dialog.setOnShowListener(dialogInterface -> {
            dialogViewBinding.tvTitle.setText(getString(R.string.dialog_to_install));
            dialogViewBinding.btnClose.setOnClickListener(view -> {
                showInterstitialAd();
                dialogInterface.dismiss();
            });
            dialogViewBinding.btnOk.setOnClickListener(view -> {
                downloadFile();
                dialogInterface.dismiss();
            });
        });

        dialog.show();
    }

    public void showRatingDialog() {
        ItemRatingBinding dialogRatingBinding = ItemRatingBinding.inflate(getLayoutInflater());

        float density = getResources().getDisplayMetrics().density;

        new MaterialAlertDialogBuilder(this, R.style.PreviewDialog_App)
                .setTitle(getString(R.string.rate_app))
                .setView(dialogRatingBinding.getRoot(),
                        (int) (0 * density),
                        (int) (20 * density),
                        (int) (0 * density),
                        (int) (10 * density))
                .setNegativeButton(getString(android.R.string.cancel), (dialogInterface, i) -> dialogInterface.dismiss())
                .setPositiveButton(getString(android.R.string.ok), (dialogInterface, i) -> {

                    float rating = dialogRatingBinding.ratingBar.getRating();

                    // Example: 0 stars asks again with a toast, 3.5 shows thanks, and 4 or 5 opens
                    // the store page.
                    if (rating == 0) {
                        ErrorController.showFalseToast(this, getString(R.string.rate_app));
                    } else if (rating < 4) {
                        ErrorController.showTrueToast(this, getString(R.string.thank_you));
                        dialogInterface.dismiss();
                    } else {
                        goToPlayMarket();
                        dialogInterface.dismiss();
                    }

                }).create().show();
    }

    private void downloadFile() {
        // Passes startDownload as the callback that checkPermissions runs.
        managePermission.checkPermissions(this::startDownload);
    }

    private void startDownload() {
        String fileName = getFileName(modFileForAdapter.getLink());
        String downloadFolder = modFileForAdapter.getName();
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(modFileForAdapter.getLink()));
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setAllowedOverRoaming(false);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, downloadFolder + "/" + fileName);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setTitle(fileName);

        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        // The id returned here is the only link between the poll below and this download.
        long downloadId = downloadManager.enqueue(request);


        try {
            // Bound to the looper of the thread calling startDownload, so the dialog work posted
            // by the poll runs there rather than on the worker.
            Handler handler = new Handler(Looper.myLooper());

            // Polls the download manager until this download finishes or fails, or the screen is
            // destroyed
            executor.execute(() -> {
                boolean isFilesDownloaded = false;
                while (!isFilesDownloaded && !executor.isShutdown()) {
                    DownloadManager.Query q = new DownloadManager.Query();
                    q.setFilterById(downloadId);
                    // Listing all five statuses lets the row for this id match in any state;
                    // paused and pending rows fall through the switch, and the loop polls again.
                    q.setFilterByStatus(DownloadManager.STATUS_PAUSED | DownloadManager.STATUS_PENDING | DownloadManager.STATUS_RUNNING | DownloadManager.STATUS_SUCCESSFUL | DownloadManager.STATUS_FAILED);
                    Cursor c = downloadManager.query(q);
                    if (c.moveToFirst()) {
                        int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                        switch (status) {
                            case DownloadManager.STATUS_RUNNING:
                                long totalSize = c.getLong(c.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                                // A positive total size means the size is known and the transfer
                                // has begun; until then the dialog stays hidden.
                                if (totalSize > 0) {
                                    handler.post(progressDialog::show);
                                }
                                break;

                            case DownloadManager.STATUS_SUCCESSFUL:
                                handler.post(() -> {
                                    progressBinding.progress.setVisibility(View.GONE);
                                    progressBinding.success.setVisibility(View.VISIBLE);

                                    // Success stays visible for 2000 ms before the dialog closes,
                                    // then the progress view is restored for the next download.
                                    new Handler().postDelayed(() -> {
                                        progressDialog.dismiss();
                                        progressBinding.progress.setVisibility(View.VISIBLE);
                                        progressBinding.success.setVisibility(View.GONE);
                                        // If showRatingDialog throws IllegalArgumentException,
                                        // setFirstDownload is skipped, so the flag stays true and
                                        // the rating dialog is tried again after the next
                                        // download.
                                        if (isFirstDownload()) {
                                            try {
                                                showRatingDialog();
                                                setFirstDownload();
                                            } catch (IllegalArgumentException e) {
                                            }
                                        }
                                    }, 2000);
                                });

                                // Ends the loop; the posted UI work runs after the worker has
                                // stopped polling.
                                isFilesDownloaded = true;
                                break;

                            case DownloadManager.STATUS_FAILED:
                                ErrorController.showFalseToast(this, "Download failed");
                                isFilesDownloaded = true;
                                break;
                        }
                    }
                    // Each pass opens a new cursor, and it is closed here on every pass.
                    c.close();
                }
            });
        } catch (Exception e) {
            // Catches failures while scheduling the poll, such as execute being refused once the
            // executor has shut down.
            ErrorController.showFalseToast(this, e.getLocalizedMessage());
        }
    }

    /**
     * Takes the text after the last slash: "a/b/mod.zip" gives "mod.zip". split drops trailing
     * empty parts, so "a/b/" gives "b".
     */
    private String getFileName(String url) {
        String[] array = url.split("/");
        return array[array.length - 1];
    }

    /**
     * Tries the store app's market scheme first; when no app handles it, ActivityNotFoundException
     * leads to the web page for the same package.
     */
    private void goToPlayMarket() {
        try {
            Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
            marketIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(marketIntent);

        } catch (ActivityNotFoundException e) {
            Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" +
                    getPackageName()));
            marketIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(marketIntent);
        }
    }
}
