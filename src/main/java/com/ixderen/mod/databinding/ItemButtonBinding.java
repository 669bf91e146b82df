/*
 * Binds the item_button layout, a row made of a single MaterialButton. The button is both the root
 * and the view exposed as nextPage, so bind needs no lookup and casts the root once for each of
 * the two fields.
 */
package com.ixderen.mod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.ixderen.mod.R;

/**
 * Binds the item_button layout, whose root MaterialButton also serves as the nextPage field.
 */
public final class ItemButtonBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  @NonNull
  public final MaterialButton nextPage;

  private ItemButtonBinding(@NonNull MaterialButton rootView, @NonNull MaterialButton nextPage) {
    this.rootView = rootView;
    this.nextPage = nextPage;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemButtonBinding bind(@NonNull View rootView) {
    // Both fields hold the same object, so a listener set on nextPage is also a listener on
    // getRoot().
    return new ItemButtonBinding((MaterialButton) rootView, (MaterialButton) rootView);
  }
}
