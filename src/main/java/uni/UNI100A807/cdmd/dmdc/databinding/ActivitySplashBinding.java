/*
 * Inflates the splash layout or wraps an existing view, and exposes its root and its one looked-up
 * child, fl. Both inflate overloads inflate detached, add the view to parent themselves when
 * attachToParent is true, and then hand it to bind. bind throws a NullPointerException naming the
 * resource when fl is absent.
 */
package uni.UNI100A807.cdmd.dmdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uni.UNI100A807.cdmd.dmdc.R;

/**
 * Binding for R.layout.activity_splash. main is the root itself; fl holds the splash ad.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final FrameLayout main;

  private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fl, @NonNull FrameLayout main) {
    this.rootView = rootView;
    this.fl = fl;
    this.main = main;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block with id still holding the view that was not found, skipping the
    // return and reaching the throw below.
    missingId: {
      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      FrameLayout main = (FrameLayout) rootView;

      return new ActivitySplashBinding((FrameLayout) rootView, fl, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
