/*
 * Binds the fragment_base layout, giving its user a typed handle on the ConstraintLayout root and
 * the RecyclerView that lists mods. inflate passes the new root to bind, which requires
 * mods_rec_view and throws naming it if the layout lacks that id.
 */
package com.ixderen.mod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixderen.mod.R;

/**
 * Binds the fragment_base layout, a ConstraintLayout holding the mods list.
 */
public final class FragmentBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView modsRecView;

  private FragmentBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView modsRecView) {
    this.rootView = rootView;
    this.modsRecView = modsRecView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required child. It still goes through the labelled block, so a miss takes
      // the same error path as in the bindings with more children.
      id = R.id.mods_rec_view;
      RecyclerView modsRecView = ViewBindings.findChildViewById(rootView, id);
      if (modsRecView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentBaseBinding((ConstraintLayout) rootView, modsRecView);
    }
    // Reached only when mods_rec_view was not found under the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
