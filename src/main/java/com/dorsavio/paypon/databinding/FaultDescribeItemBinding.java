/*
 * Holds direct references to the two views of the fault-describe item layout, looked up by ID once
 * in bind so callers avoid repeated searches. Both inflate overloads end in bind, which throws as
 * soon as either view is missing.
 */
package com.dorsavio.paypon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavio.paypon.R;

public final class FaultDescribeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rltDescribe;

  @NonNull
  public final TextView txtDescribe;

  private FaultDescribeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rltDescribe, @NonNull TextView txtDescribe) {
    this.rootView = rootView;
    this.rltDescribe = rltDescribe;
    this.txtDescribe = txtDescribe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaultDescribeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaultDescribeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params; attaching happens afterwards and needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fault_describe_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaultDescribeItemBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labeled block leaves id holding the first ID that was not found, which
    // the error message below turns into a resource name.
    missingId: {
      id = R.id.rlt_describe;
      RelativeLayout rltDescribe = ViewBindings.findChildViewById(rootView, id);
      if (rltDescribe == null) {
        break missingId;
      }

      id = R.id.txt_describe;
      TextView txtDescribe = ViewBindings.findChildViewById(rootView, id);
      if (txtDescribe == null) {
        break missingId;
      }

      // The root view must itself be a RelativeLayout, or this cast throws.
      return new FaultDescribeItemBinding((RelativeLayout) rootView, rltDescribe, txtDescribe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
