/*
 * Binds the country code search screen, whose CoordinatorLayout root holds a list and a toolbar,
 * and exposes both as typed fields. Both inflate overloads end in bind. bind looks up the list,
 * then the toolbar, and constructs the object only when both exist.
 */
package jp.velnelin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.velnelin.android.R;

public final class PayjpSearchCountryCodeActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Found by payjp_country_code_recycler_view; the child must be a RecyclerView, since the lookup
   * result is assigned to that type.
   */
  @NonNull
  public final RecyclerView payjpCountryCodeRecyclerView;

  @NonNull
  public final Toolbar payjpSearchCountryCodeToolbar;

  private PayjpSearchCountryCodeActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView payjpCountryCodeRecyclerView,
      @NonNull Toolbar payjpSearchCountryCodeToolbar) {
    this.rootView = rootView;
    this.payjpCountryCodeRecyclerView = payjpCountryCodeRecyclerView;
    this.payjpSearchCountryCodeToolbar = payjpSearchCountryCodeToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayjpSearchCountryCodeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayjpSearchCountryCodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that inflate returns its own CoordinatorLayout root. It
    // is added to parent only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.payjp_search_country_code_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayjpSearchCountryCodeActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The list is checked first, so if both children are missing the exception names the
      // recycler view ID.
      id = R.id.payjp_country_code_recycler_view;
      RecyclerView payjpCountryCodeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (payjpCountryCodeRecyclerView == null) {
        break missingId;
      }

      id = R.id.payjp_search_country_code_toolbar;
      Toolbar payjpSearchCountryCodeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (payjpSearchCountryCodeToolbar == null) {
        break missingId;
      }

      // Because of this cast, bind accepts only a CoordinatorLayout root; any other root passes
      // both lookups and then throws ClassCastException here.
      return new PayjpSearchCountryCodeActivityBinding((CoordinatorLayout) rootView,
          payjpCountryCodeRecyclerView, payjpSearchCountryCodeToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
