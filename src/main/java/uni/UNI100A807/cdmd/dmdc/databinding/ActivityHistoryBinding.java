/*
 * Binds the history screen's layout to typed fields. inflate inflates the layout without attaching
 * it, adds it to parent only when asked, and hands the view to bind. bind looks up each required
 * child by id in field order and stops at the first missing one with an error naming that id. main
 * is the root view itself, not a looked-up child.
 */
package uni.UNI100A807.cdmd.dmdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uni.UNI100A807.cdmd.dmdc.R;

/**
 * Binding for R.layout.activity_history. main is the root itself.
 */
public final class ActivityHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final TextView tvHistoryDesc;

  private ActivityHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull LinearLayout main, @NonNull RecyclerView rvHistory, @NonNull TextView tvHistoryDesc) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.main = main;
    this.rvHistory = rvHistory;
    this.tvHistoryDesc = tvHistoryDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards lets the parent supply layout params without
    // attaching during inflation; attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left at the first lookup that returns null, with id still holding that
    // view's id for the message below.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast with a
      // ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rvHistory;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.tvHistoryDesc;
      TextView tvHistoryDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryDesc == null) {
        break missingId;
      }

      return new ActivityHistoryBinding((LinearLayout) rootView, ivBack, main, rvHistory, tvHistoryDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
