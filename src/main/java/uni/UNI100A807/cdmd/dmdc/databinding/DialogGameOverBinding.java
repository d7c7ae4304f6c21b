/*
 * Inflates the game-over dialog layout or wraps an existing view, and gives typed access to its
 * two button texts and its title and message texts. The inflate overloads inflate detached, add
 * the view to parent only when asked, then call bind. bind looks the four TextViews up in turn and
 * throws a NullPointerException naming the first one missing. The root is cast to LinearLayout
 * without a check, so another root type fails with a ClassCastException.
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

import uni.UNI100A807.cdmd.dmdc.R;

/**
 * Binding for R.layout.dialog_game_over.
 */
public final class DialogGameOverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBackHome;

  @NonNull
  public final TextView btnPlayAgain;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private DialogGameOverBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBackHome, @NonNull TextView btnPlayAgain, @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBackHome = btnBackHome;
    this.btnPlayAgain = btnPlayAgain;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameOverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching the view; attaching is done
    // by hand just below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_game_over, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameOverBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it runs, so a break reports exactly the view that failed: a
    // layout lacking tvMessage names tvMessage, even if tvTitle is missing too.
    missingId: {
      id = R.id.btnBackHome;
      TextView btnBackHome = ViewBindings.findChildViewById(rootView, id);
      if (btnBackHome == null) {
        break missingId;
      }

      id = R.id.btnPlayAgain;
      TextView btnPlayAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayAgain == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogGameOverBinding((LinearLayout) rootView, btnBackHome, btnPlayAgain, tvMessage, tvTitle);
    }
    // getResourceName gives the id's full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
