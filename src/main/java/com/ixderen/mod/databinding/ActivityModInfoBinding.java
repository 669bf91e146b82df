/*
 * Binds the activity_mod_info layout for the details screen: toolbar, banner, main image, title
 * and description texts, two native ad templates, an image list and a next-page button. inflate
 * inflates the layout and hands the root to bind, which finds eight required children by id one
 * after another. The first lookup that returns null ends the search and bind throws naming that
 * id. Otherwise every field is filled and none is null.
 */
package com.ixderen.mod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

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
 * Binds the activity_mod_info layout. img_main is an included item_img, bound through
 * ItemImgBinding.
 */
public final class ActivityModInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final AdView adBanner;

  @NonNull
  public final ItemImgBinding imgMain;

  @NonNull
  public final TextView title;

  @NonNull
  public final TemplateView native1;

  @NonNull
  public final TextView descript;

  @NonNull
  public final RecyclerView imgRecView;

  @NonNull
  public final TemplateView native2;

  @NonNull
  public final Button nextPage;

  private ActivityModInfoBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar topAppBar,
      @NonNull AdView adBanner, @NonNull ItemImgBinding imgMain, @NonNull TextView title,
      @NonNull TemplateView native1, @NonNull TextView descript, @NonNull RecyclerView imgRecView,
      @NonNull TemplateView native2, @NonNull Button nextPage) {
    this.rootView = rootView;
    this.topAppBar = topAppBar;
    this.adBanner = adBanner;
    this.imgMain = imgMain;
    this.title = title;
    this.native1 = native1;
    this.descript = descript;
    this.imgRecView = imgRecView;
    this.native2 = native2;
    this.nextPage = nextPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mod_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the fixed order below. With several ids missing, only the first one checked
      // is reported, so a second gap shows up only after the first is fixed.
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
      // Fetched as a plain View and then wrapped by ItemImgBinding.bind, so this null check covers
      // only the included view itself, not the views inside it.
      View imgMain = ViewBindings.findChildViewById(rootView, id);
      if (imgMain == null) {
        break missingId;
      }
      // Runs before title and the rest are looked up. An exception thrown from it leaves this
      // method without reaching the missing-id report.
      ItemImgBinding binding_imgMain = ItemImgBinding.bind(imgMain);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // native_1 and native_2 are separate ids, each bound to its own TemplateView field.
      id = R.id.native_1;
      TemplateView native1 = ViewBindings.findChildViewById(rootView, id);
      if (native1 == null) {
        break missingId;
      }

      id = R.id.descript;
      TextView descript = ViewBindings.findChildViewById(rootView, id);
      if (descript == null) {
        break missingId;
      }

      id = R.id.img_rec_view;
      RecyclerView imgRecView = ViewBindings.findChildViewById(rootView, id);
      if (imgRecView == null) {
        break missingId;
      }

      id = R.id.native_2;
      TemplateView native2 = ViewBindings.findChildViewById(rootView, id);
      if (native2 == null) {
        break missingId;
      }

      id = R.id.next_page;
      Button nextPage = ViewBindings.findChildViewById(rootView, id);
      if (nextPage == null) {
        break missingId;
      }

      // The root cast expects the layout's top view to be a LinearLayout. A different root type
      // throws ClassCastException here rather than the missing-id exception.
      return new ActivityModInfoBinding((LinearLayout) rootView, topAppBar, adBanner,
          binding_imgMain, title, native1, descript, imgRecView, native2, nextPage);
    }
    // id keeps the value from the failing lookup. For example, if next_page alone is absent, every
    // earlier check passed and the message names next_page.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
