/*
 * Binds the item_dialog_view layout, which MainActivity inflates as the body of its preview
 * dialog. bind looks up the title TextView, then the close button, then the OK button. It either
 * returns a binding with all three or throws naming the first id it did not find. MainActivity
 * fills in the title and wires both buttons only once the dialog is shown.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixderen.mod.R;

/**
 * Binds the item_dialog_view layout: a title with close and OK buttons.
 */
public final class ItemDialogViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnOk;

  private ItemDialogViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle,
      @NonNull Button btnClose, @NonNull Button btnOk) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.btnClose = btnClose;
    this.btnOk = btnOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only the OK button missing, the first two checks pass and the exception names btn_ok.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // btnClose and btnOk are typed as Button, so a view of any Button subclass satisfies them.
      return new ItemDialogViewBinding((LinearLayout) rootView, tvTitle, btnClose, btnOk);
    }
    // id still holds the lookup that returned null, so the message names that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
