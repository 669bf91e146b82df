/*
 * Shows one mod's details (main image, title, description and screenshots) from the "item_mod" and
 * "mod_category" extras, surrounded by a banner and two native ads. ModInfoViewModel, built
 * through its factory with the mod and category, supplies the description as observable data that
 * fills the text view whenever it changes. The next button opens ModDownloadActivity with the same
 * mod and closes this screen, so going back does not return here.
 */
package com.ixderen.mod;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.ixderen.mod.adapters.ImageAndAdsAdapter;
import com.ixderen.mod.databinding.ActivityModInfoBinding;
import com.ixderen.mod.view_models.ModInfoViewModel;
import com.ixderen.mod.view_models.ModInfoViewModelFactory;
import com.ixderen.modscontrollerlibrary.coontroller.ErrorController;
import com.ixderen.modscontrollerlibrary.model.Mod;

import java.util.ArrayList;
import java.util.List;

public class ModInfoActivity extends AppCompatActivity {

    private Mod mod;
    private String modCategory;
    private ActivityModInfoBinding binding;

    private ModInfoViewModel viewModel;
    private AdView adTopBanner;
    private AdRequest adRequest;
    private List<TemplateView> templateViews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityModInfoBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        setSupportActionBar(binding.topAppBar);
        setTitle("");
        binding.topAppBar.setNavigationOnClickListener(view1 -> onBackPressed());

        // Both extras are checked below; a missing mod finishes the screen before any setup.
        mod = (Mod) getIntent().getSerializableExtra("item_mod");
        modCategory = getIntent().getStringExtra("mod_category");

        if (mod == null) {
            ErrorController.showFalseToast(this, "Mod is NULL...");
            finish();
            return;
        } else if (modCategory == null) {
            ErrorController.showFalseToast(this, "ModCategory is NULL...");
            finish();
        }

        // The factory passes the mod and category into the view model, and ViewModelProvider keeps
        // the same instance across configuration changes.
        viewModel = new ViewModelProvider(this, new ModInfoViewModelFactory(getApplication(),
                mod, modCategory)).get(ModInfoViewModel.class);

        adRequest = new AdRequest.Builder().build();
        adTopBanner = binding.adBanner;
        adTopBanner.loadAd(adRequest);

        templateViews = new ArrayList<>();
        templateViews.add(binding.native1);
        templateViews.add(binding.native2);
        showNativeAds();

        Glide.with(this)
                .load(mod.getMainImgLink(this))
                .placeholder(R.drawable.placeholder)
                .into(binding.imgMain.img);

        binding.title.setText(mod.getTitleFormat());

        // The observer is tied to this activity's lifecycle, so updates stop when the activity is
        // destroyed.
        viewModel.getDescription().observe(this, s -> binding.descript.setText(s));

        ImageAndAdsAdapter adapter = new ImageAndAdsAdapter();
        binding.imgRecView.setAdapter(adapter);
        adapter.setItems(mod.getImagesForAdapter(this));

        binding.nextPage.setOnClickListener(view1 -> goToModDownloadActivity());
    }

    private void showNativeAds() {
        // Uses one AdLoader per TemplateView, and each loader places its loaded native ad into its
        // own view with default styles.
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

    private void goToModDownloadActivity() {
        if (mod != null) {
            Intent downloadIntent = new Intent(this, ModDownloadActivity.class);
            downloadIntent.putExtra("item_mod", mod);
            startActivity(downloadIntent);
        } else {
            ErrorController.showFalseToast(this, "mod is null");
        }
        // Runs in both branches, so this screen closes whether or not the download screen was
        // opened.
        finish();
    }

}
