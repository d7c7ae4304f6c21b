/*
 * Binds success_toast_layout, whose LinearLayout root holds a Lottie animation view and a message
 * TextView. Unlike the other bindings, bind does no lookup for layout_2 and sets it to the root
 * itself, so only two IDs can ever be reported missing.
 */
package uni.UNI100A807.cdmd.dmdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import uni.UNI100A807.cdmd.dmdc.R;

public final class SuccessToastLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final TextView message;

  private SuccessToastLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout_2,
      @NonNull LottieAnimationView lottie, @NonNull TextView message) {
    this.rootView = rootView;
    this.layout_2 = layout_2;
    this.lottie = lottie;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuccessToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuccessToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.success_toast_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuccessToastLayoutBinding bind(@NonNull View rootView) {
    // id starts unassigned; it is set before every break, which is what makes reading it after the
    // block legal.
    int id;
    missingId: {
      // The root layout itself is also exposed as layout_2.
      LinearLayout layout2 = (LinearLayout) rootView;

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      // The message view uses the platform ID android.R.id.message rather than an app ID, so the
      // layout must declare it with that framework ID.
      id = android.R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as layout_2, so both fields refer to the same
      // LinearLayout.
      return new SuccessToastLayoutBinding((LinearLayout) rootView, layout2, lottie, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
