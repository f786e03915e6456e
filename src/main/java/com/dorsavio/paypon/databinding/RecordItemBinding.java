/*
 * Gives typed access to the views of the record_item layout, which has a LinearLayout root and six
 * required children. The inflate methods create the root and pass it to bind. bind can also be
 * called directly on an existing root, for example one already inflated elsewhere. Either way the
 * result is a holder with every field non-null, or an exception naming the first missing child ID.
 */
package com.dorsavio.paypon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavio.paypon.R;

public final class RecordItemBinding implements ViewBinding {
  /**
   * The layout's root; there is no separate public field for it, so callers reach it only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgNew;

  @NonNull
  public final RelativeLayout rltDate;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtTitle;

  private RecordItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgArrow,
      @NonNull ImageView imgNew, @NonNull RelativeLayout rltDate, @NonNull TextView txtContent,
      @NonNull TextView txtDate, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.imgNew = imgNew;
    this.rltDate = rltDate;
    this.txtContent = txtContent;
    this.txtDate = txtDate;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent, so the root has no layout params taken from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, which keeps bind working on the layout root and not the parent.
    // A given parent only supplies layout params.
    View root = inflater.inflate(R.layout.record_item, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordItemBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that after a break it holds the ID of the missing view.
    int id;
    // Lookups run img_arrow, img_new, rlt_date, txt_content, txt_date, txt_title, and the first
    // null one ends the block. For example, with both images present but rlt_date missing, id is
    // R.id.rlt_date at the break.
    missingId: {
      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.img_new;
      ImageView imgNew = ViewBindings.findChildViewById(rootView, id);
      if (imgNew == null) {
        break missingId;
      }

      id = R.id.rlt_date;
      RelativeLayout rltDate = ViewBindings.findChildViewById(rootView, id);
      if (rltDate == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast here only after all six children are found; a root that is not a
      // LinearLayout throws ClassCastException at this point.
      return new RecordItemBinding((LinearLayout) rootView, imgArrow, imgNew, rltDate, txtContent,
          txtDate, txtTitle);
    }
    // The message holds the resource name, of the form package:id/entry, for the first missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
