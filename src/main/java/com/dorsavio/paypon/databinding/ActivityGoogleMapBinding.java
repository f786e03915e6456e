/*
 * Binds the views of the activity_google_map layout through plain view binding: a status bar
 * spacer, a back control, a title bar, and a GIF area made of a GifImageView and a message
 * TextView. inflate builds the layout and always goes through bind, which resolves all seven
 * required children by id and throws if any is absent.
 */
package com.dorsavio.paypon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavio.paypon.R;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityGoogleMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View fakeStatusBarView;

  /**
   * The type comes from the pl.droidsonroids.gif package; a view of another type under giv_pic
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final GifImageView givPic;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RelativeLayout rltBack;

  @NonNull
  public final RelativeLayout rltBgGif;

  @NonNull
  public final RelativeLayout rltTitle;

  @NonNull
  public final TextView txtGifMsg;

  private ActivityGoogleMapBinding(@NonNull RelativeLayout rootView, @NonNull View fakeStatusBarView,
      @NonNull GifImageView givPic, @NonNull ImageView imgBack, @NonNull RelativeLayout rltBack,
      @NonNull RelativeLayout rltBgGif, @NonNull RelativeLayout rltTitle,
      @NonNull TextView txtGifMsg) {
    this.rootView = rootView;
    this.fakeStatusBarView = fakeStatusBarView;
    this.givPic = givPic;
    this.imgBack = imgBack;
    this.rltBack = rltBack;
    this.rltBgGif = rltBgGif;
    this.rltTitle = rltTitle;
    this.txtGifMsg = txtGifMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoogleMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoogleMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachment off and then added by hand, so passing a null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_google_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoogleMapBinding bind(@NonNull View rootView) {
    int id;
    // id records the lookup in progress, and the first null breaks out of the block to the error
    // path with that id still set.
    missingId: {
      id = R.id.fake_status_bar_view;
      View fakeStatusBarView = ViewBindings.findChildViewById(rootView, id);
      if (fakeStatusBarView == null) {
        break missingId;
      }

      id = R.id.giv_pic;
      GifImageView givPic = ViewBindings.findChildViewById(rootView, id);
      if (givPic == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.rlt_back;
      RelativeLayout rltBack = ViewBindings.findChildViewById(rootView, id);
      if (rltBack == null) {
        break missingId;
      }

      id = R.id.rlt_bg_gif;
      RelativeLayout rltBgGif = ViewBindings.findChildViewById(rootView, id);
      if (rltBgGif == null) {
        break missingId;
      }

      id = R.id.rlt_title;
      RelativeLayout rltTitle = ViewBindings.findChildViewById(rootView, id);
      if (rltTitle == null) {
        break missingId;
      }

      id = R.id.txt_gif_msg;
      TextView txtGifMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtGifMsg == null) {
        break missingId;
      }

      // All seven views were found; the root itself must be a RelativeLayout for this cast to
      // succeed.
      return new ActivityGoogleMapBinding((RelativeLayout) rootView, fakeStatusBarView, givPic,
          imgBack, rltBack, rltBgGif, rltTitle, txtGifMsg);
    }
    // The exception message carries the missing view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
