/*
 * Binds the item_ads layout for use as a list row. The root view is itself the native-ad
 * TemplateView, so there are no children to look up, and bind only casts what inflate produced.
 */
package com.ixderen.mod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.ads.nativetemplates.TemplateView;
import com.ixderen.mod.R;

/**
 * Binds the item_ads layout, whose root TemplateView shows one native ad.
 */
public final class ItemAdsBinding implements ViewBinding {
  @NonNull
  private final TemplateView rootView;

  private ItemAdsBinding(@NonNull TemplateView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TemplateView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdsBinding bind(@NonNull View rootView) {
    // There is no id check. A root of another type fails here with ClassCastException.
    return new ItemAdsBinding((TemplateView) rootView);
  }
}
