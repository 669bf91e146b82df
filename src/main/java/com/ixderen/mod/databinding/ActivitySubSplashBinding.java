/*
 * Hands the inflated activity_sub_splash root back as a FrameLayout. The binding makes no child
 * lookups, so bind is a single cast, and it fails only on a root of another type. The one-argument
 * inflate gives a detached view that an activity can pass to setContentView.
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
 * Binds the activity_sub_splash layout, whose button calls goToMainActivity itself.
 */
public final class ActivitySubSplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivitySubSplashBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sub_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubSplashBinding bind(@NonNull View rootView) {
    // No ids are checked, so the layout binds whatever children it holds.
    return new ActivitySubSplashBinding((FrameLayout) rootView);
  }
}
