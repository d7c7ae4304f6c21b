/*
 * Binds the main layout, whose root is a ConstraintLayout, to typed fields for its history and
 * info icons, the mode list and the subtitle. inflate inflates without attaching, optionally adds
 * the result to parent, then calls bind. bind looks the children up by id in the order ivHistory,
 * ivInfo, rvModes, tvSubtitle and throws at the first missing one, naming its resource. main is
 * the root reused, not a lookup.
 */
package uni.UNI100A807.cdmd.dmdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uni.UNI100A807.cdmd.dmdc.R;

/**
 * Binding for R.layout.activity_main. main is the root itself.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rvModes;

  @NonNull
  public final TextView tvSubtitle;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHistory, @NonNull ImageView ivInfo, @NonNull ConstraintLayout main, @NonNull RecyclerView rvModes, @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.ivHistory = ivHistory;
    this.ivInfo = ivInfo;
    this.main = main;
    this.rvModes = rvModes;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation; attachToParent only adds it afterwards, and
    // with a null parent that add throws.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id set to that view's id, so the message names only the
    // first missing view, even when several are absent.
    missingId: {
      id = R.id.ivHistory;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws a ClassCastException here rather than the
      // missing-id error.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rvModes;
      RecyclerView rvModes = ViewBindings.findChildViewById(rootView, id);
      if (rvModes == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, ivHistory, ivInfo, main, rvModes, tvSubtitle);
    }
    // getResourceName gives the id's full package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
