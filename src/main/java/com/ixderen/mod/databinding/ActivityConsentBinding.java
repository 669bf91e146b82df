/*
 * Wraps the inflated activity_consent view and returns it as a typed FrameLayout root. The layout
 * has no child views to look up, so bind only casts the root, and it can fail only if the root is
 * some other type.
 */
package com.ixderen.mod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixderen.mod.R;

/**
 * Binds the activity_consent layout, a bare FrameLayout root.
 */
public final class ActivityConsentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityConsentBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false and added afterwards, so a non-null parent still
    // supplies layout params while attachToParent alone decides whether to add the view. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsentBinding bind(@NonNull View rootView) {
    return new ActivityConsentBinding((FrameLayout) rootView);
  }
}
