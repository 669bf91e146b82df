/*
 * Binds the activity_mod_download layout for typed access to its toolbar, banner ad, main image,
 * button list and native ad template. bind checks five required children in a fixed order and
 * either builds the binding from all of them or throws naming the first id that was missing.
 * img_main is not stored as a raw view: it is wrapped again by ItemImgBinding, so callers reach
 * its inner views through that nested binding.
 */
package com.ixderen.mod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.MaterialToolbar;
import com.ixderen.mod.R;

/**
 * Binds the activity_mod_download layout. img_main is an included item_img, bound through
 * ItemImgBinding.
 */
public final class ActivityModDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final AdView adBanner;

  @NonNull
  public final ItemImgBinding imgMain;

  @NonNull
  public final RecyclerView buttonRecView;

  @NonNull
  public final TemplateView native2;

  private ActivityModDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar topAppBar, @NonNull AdView adBanner, @NonNull ItemImgBinding imgMain,
      @NonNull RecyclerView buttonRecView, @NonNull TemplateView native2) {
    this.rootView = rootView;
    this.topAppBar = topAppBar;
    this.adBanner = adBanner;
    this.imgMain = imgMain;
    this.buttonRecView = buttonRecView;
    this.native2 = native2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mod_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModDownloadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are missing, because
      // the first failed check wins. For example, with both ad_banner and native_2 absent, the
      // message names ad_banner.
      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.ad_banner;
      AdView adBanner = ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }

      id = R.id.img_main;
      // Looked up as a plain View, because the typed access for an included layout comes from
      // ItemImgBinding and not from a widget class.
      View imgMain = ViewBindings.findChildViewById(rootView, id);
      if (imgMain == null) {
        break missingId;
      }
      // Any exception thrown inside ItemImgBinding.bind leaves this method directly; it is not
      // turned into the missing-id exception below.
      ItemImgBinding binding_imgMain = ItemImgBinding.bind(imgMain);

      id = R.id.button_rec_view;
      RecyclerView buttonRecView = ViewBindings.findChildViewById(rootView, id);
      if (buttonRecView == null) {
        break missingId;
      }

      id = R.id.native_2;
      TemplateView native2 = ViewBindings.findChildViewById(rootView, id);
      if (native2 == null) {
        break missingId;
      }

      return new ActivityModDownloadBinding((LinearLayout) rootView, topAppBar, adBanner,
          binding_imgMain, buttonRecView, native2);
    }
    // Only a break reaches here, and id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
