/*
 * Binds the views of the fault_picture_item layout. inflate turns the layout into a view tree and
 * hands its root to bind, which looks up five child views by id and stores them with the root in a
 * final holder. The root must be a RelativeLayout, because bind casts it, and every lookup must
 * succeed or bind throws. Callers then reach each view through the public fields instead of
 * searching by id again.
 */
package com.dorsavio.paypon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavio.paypon.R;

public final class FaultPictureItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCamera;

  @NonNull
  public final ImageView imgPicture;

  @NonNull
  public final ImageView imgPictureDelete;

  @NonNull
  public final RelativeLayout rltCamera;

  @NonNull
  public final RelativeLayout rltPicture;

  private FaultPictureItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgCamera,
      @NonNull ImageView imgPicture, @NonNull ImageView imgPictureDelete,
      @NonNull RelativeLayout rltCamera, @NonNull RelativeLayout rltPicture) {
    this.rootView = rootView;
    this.imgCamera = imgCamera;
    this.imgPicture = imgPicture;
    this.imgPictureDelete = imgPictureDelete;
    this.rltCamera = rltCamera;
    this.rltPicture = rltPicture;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaultPictureItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaultPictureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the attach is done by hand afterwards; with
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fault_picture_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaultPictureItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.img_camera;
      ImageView imgCamera = ViewBindings.findChildViewById(rootView, id);
      if (imgCamera == null) {
        break missingId;
      }

      id = R.id.img_picture;
      ImageView imgPicture = ViewBindings.findChildViewById(rootView, id);
      if (imgPicture == null) {
        break missingId;
      }

      id = R.id.img_picture_delete;
      ImageView imgPictureDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgPictureDelete == null) {
        break missingId;
      }

      id = R.id.rlt_camera;
      RelativeLayout rltCamera = ViewBindings.findChildViewById(rootView, id);
      if (rltCamera == null) {
        break missingId;
      }

      id = R.id.rlt_picture;
      RelativeLayout rltPicture = ViewBindings.findChildViewById(rootView, id);
      if (rltPicture == null) {
        break missingId;
      }

      // Reached only when all five lookups found their view; the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new FaultPictureItemBinding((RelativeLayout) rootView, imgCamera, imgPicture,
          imgPictureDelete, rltCamera, rltPicture);
    }
    // id still holds the last id tried, the one whose lookup returned null, so the message names
    // that view's resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
