/*
 * Binds the intro screen's layout: the root, kept both as rootView and as main, and the back
 * button found by id. inflate inflates without attaching, adds the view to parent only when asked,
 * and calls bind. bind fails with an error naming the id when the back button is absent.
 */
package uni.UNI100A807.cdmd.dmdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uni.UNI100A807.cdmd.dmdc.R;

/**
 * Binding for R.layout.activity_intro. main is the root itself.
 */
public final class ActivityIntroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout main;

  private ActivityIntroBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    // attachToParent with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ivBack is the only looked-up child, so it is the only id the error can name.
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; otherwise bind throws a ClassCastException
      // before reaching the constructor.
      LinearLayout main = (LinearLayout) rootView;

      return new ActivityIntroBinding((LinearLayout) rootView, ivBack, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
