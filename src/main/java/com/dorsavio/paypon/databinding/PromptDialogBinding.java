/*
 * Gives typed access to the views of the prompt_dialog layout. Both inflate methods end in bind,
 * and bind can also be called on a root that was inflated elsewhere. bind looks up each required
 * child by ID and builds one holder whose fields are set once by the private constructor. Because
 * the constructor is private and bind returns only after every lookup succeeds, no holder ever
 * carries a null view. The root must be a RelativeLayout and must contain all twelve child IDs, or
 * bind throws.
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

public final class PromptDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgMachine;

  @NonNull
  public final ImageView imgTitleBack;

  @NonNull
  public final RelativeLayout lytBasicLayout;

  @NonNull
  public final RelativeLayout rltCancel;

  /**
   * Typed as LinearLayout, unlike the other rlt fields, so the view with ID rlt_machine must be a
   * LinearLayout or the lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rltMachine;

  @NonNull
  public final RelativeLayout rltOk;

  @NonNull
  public final RelativeLayout rltTitle;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtMachine;

  @NonNull
  public final TextView txtNote;

  @NonNull
  public final TextView txtNoteDesc;

  @NonNull
  public final TextView txtOk;

  @NonNull
  public final TextView txtTitle;

  private PromptDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgMachine,
      @NonNull ImageView imgTitleBack, @NonNull RelativeLayout lytBasicLayout,
      @NonNull RelativeLayout rltCancel, @NonNull LinearLayout rltMachine,
      @NonNull RelativeLayout rltOk, @NonNull RelativeLayout rltTitle, @NonNull TextView txtCancel,
      @NonNull TextView txtMachine, @NonNull TextView txtNote, @NonNull TextView txtNoteDesc,
      @NonNull TextView txtOk, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgMachine = imgMachine;
    this.imgTitleBack = imgTitleBack;
    this.lytBasicLayout = lytBasicLayout;
    this.rltCancel = rltCancel;
    this.rltMachine = rltMachine;
    this.rltOk = rltOk;
    this.rltTitle = rltTitle;
    this.txtCancel = txtCancel;
    this.txtMachine = txtMachine;
    this.txtNote = txtNote;
    this.txtNoteDesc = txtNoteDesc;
    this.txtOk = txtOk;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params built from a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static PromptDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromptDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When it attaches, it returns the parent rather
    // than the layout's root, and bind needs that root. The parent is still passed so the inflater
    // can build layout params for the root.
    View root = inflater.inflate(R.layout.prompt_dialog, parent, false);
    // A true attachToParent with a null parent fails here with a NullPointerException, so callers
    // that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromptDialogBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up at each step, so after a break the code below the block knows
    // which view was missing.
    int id;
    // Any null lookup breaks out of this block, and only a run with every view found reaches the
    // return inside it. The checks run in a fixed order, so only the first missing ID is reported.
    // For example, if img_machine and img_title_back exist but rlt_cancel does not, id is
    // R.id.rlt_cancel at the break.
    missingId: {
      id = R.id.img_machine;
      ImageView imgMachine = ViewBindings.findChildViewById(rootView, id);
      if (imgMachine == null) {
        break missingId;
      }

      id = R.id.img_title_back;
      ImageView imgTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (imgTitleBack == null) {
        break missingId;
      }

      // The root itself serves as lytBasicLayout. This cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      RelativeLayout lytBasicLayout = (RelativeLayout) rootView;

      id = R.id.rlt_cancel;
      RelativeLayout rltCancel = ViewBindings.findChildViewById(rootView, id);
      if (rltCancel == null) {
        break missingId;
      }

      id = R.id.rlt_machine;
      LinearLayout rltMachine = ViewBindings.findChildViewById(rootView, id);
      if (rltMachine == null) {
        break missingId;
      }

      id = R.id.rlt_ok;
      RelativeLayout rltOk = ViewBindings.findChildViewById(rootView, id);
      if (rltOk == null) {
        break missingId;
      }

      id = R.id.rlt_title;
      RelativeLayout rltTitle = ViewBindings.findChildViewById(rootView, id);
      if (rltTitle == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_machine;
      TextView txtMachine = ViewBindings.findChildViewById(rootView, id);
      if (txtMachine == null) {
        break missingId;
      }

      id = R.id.txt_note;
      TextView txtNote = ViewBindings.findChildViewById(rootView, id);
      if (txtNote == null) {
        break missingId;
      }

      id = R.id.txt_note_desc;
      TextView txtNoteDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtNoteDesc == null) {
        break missingId;
      }

      id = R.id.txt_ok;
      TextView txtOk = ViewBindings.findChildViewById(rootView, id);
      if (txtOk == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new PromptDialogBinding((RelativeLayout) rootView, imgMachine, imgTitleBack,
          lytBasicLayout, rltCancel, rltMachine, rltOk, rltTitle, txtCancel, txtMachine, txtNote,
          txtNoteDesc, txtOk, txtTitle);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a name of the form
    // package:id/entry, such as one ending in id/rlt_cancel, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
