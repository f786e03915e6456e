/*
 * Holds typed references to the views of the activity_capture layout through plain view binding,
 * with no variables or expressions. inflate builds the layout and passes its root to bind. bind
 * looks up each required child by id in a fixed order and fails on the first one that is absent.
 * The root must be a RelativeLayout, because bind casts it before calling the private constructor,
 * which only stores the references. getRoot returns that root so the caller can set it as content
 * or add it to a hierarchy.
 */
package com.dorsavio.paypon.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorsavio.paypon.R;
import com.dorsavio.paypon.qrcode.view.ViewfinderView;

public final class ActivityCaptureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat bottomLayouts;

  @NonNull
  public final View fakeStatusBarView;

  @NonNull
  public final TextView flashLightTvs;

  @NonNull
  public final ImageView imgScan;

  @NonNull
  public final ImageView imgUsageLogo;

  @NonNull
  public final SurfaceView previewView;

  @NonNull
  public final RelativeLayout rltBack;

  @NonNull
  public final RelativeLayout rltBg;

  @NonNull
  public final RelativeLayout rltHomeTitle;

  @NonNull
  public final TextView txtOk;

  @NonNull
  public final TextView txtScanTitle;

  /**
   * bind assigns the lookup result to a ViewfinderView, so a view of another type under
   * viewfinder_view makes bind throw ClassCastException.
   */
  @NonNull
  public final ViewfinderView viewfinderView;

  private ActivityCaptureBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat bottomLayouts, @NonNull View fakeStatusBarView,
      @NonNull TextView flashLightTvs, @NonNull ImageView imgScan, @NonNull ImageView imgUsageLogo,
      @NonNull SurfaceView previewView, @NonNull RelativeLayout rltBack,
      @NonNull RelativeLayout rltBg, @NonNull RelativeLayout rltHomeTitle, @NonNull TextView txtOk,
      @NonNull TextView txtScanTitle, @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.bottomLayouts = bottomLayouts;
    this.fakeStatusBarView = fakeStatusBarView;
    this.flashLightTvs = flashLightTvs;
    this.imgScan = imgScan;
    this.imgUsageLogo = imgUsageLogo;
    this.previewView = previewView;
    this.rltBack = rltBack;
    this.rltBg = rltBg;
    this.rltHomeTitle = rltHomeTitle;
    this.txtOk = txtOk;
    this.txtScanTitle = txtScanTitle;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the result is detached and carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added with
    // parent.addView, so parent must be non-null in that case or a NullPointerException follows.
    View root = inflater.inflate(R.layout.activity_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaptureBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a failed lookup it names exactly
    // the missing view.
    int id;
    // Each null result breaks out of this labeled block, which skips the constructor and falls
    // through to the error path; lookups stop at the first missing view.
    missingId: {
      id = R.id.bottomLayouts;
      LinearLayoutCompat bottomLayouts = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayouts == null) {
        break missingId;
      }

      id = R.id.fake_status_bar_view;
      View fakeStatusBarView = ViewBindings.findChildViewById(rootView, id);
      if (fakeStatusBarView == null) {
        break missingId;
      }

      id = R.id.flashLightTvs;
      TextView flashLightTvs = ViewBindings.findChildViewById(rootView, id);
      if (flashLightTvs == null) {
        break missingId;
      }

      id = R.id.img_scan;
      ImageView imgScan = ViewBindings.findChildViewById(rootView, id);
      if (imgScan == null) {
        break missingId;
      }

      id = R.id.img_usage_logo;
      ImageView imgUsageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgUsageLogo == null) {
        break missingId;
      }

      id = R.id.preview_view;
      SurfaceView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.rlt_back;
      RelativeLayout rltBack = ViewBindings.findChildViewById(rootView, id);
      if (rltBack == null) {
        break missingId;
      }

      id = R.id.rlt_bg;
      RelativeLayout rltBg = ViewBindings.findChildViewById(rootView, id);
      if (rltBg == null) {
        break missingId;
      }

      id = R.id.rlt_home_title;
      RelativeLayout rltHomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (rltHomeTitle == null) {
        break missingId;
      }

      id = R.id.txt_ok;
      TextView txtOk = ViewBindings.findChildViewById(rootView, id);
      if (txtOk == null) {
        break missingId;
      }

      id = R.id.txt_scan_title;
      TextView txtScanTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtScanTitle == null) {
        break missingId;
      }

      id = R.id.viewfinder_view;
      ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view; the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new ActivityCaptureBinding((RelativeLayout) rootView, bottomLayouts,
          fakeStatusBarView, flashLightTvs, imgScan, imgUsageLogo, previewView, rltBack, rltBg,
          rltHomeTitle, txtOk, txtScanTitle, viewfinderView);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the message; a
    // missing view is reported by throwing, never by returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
