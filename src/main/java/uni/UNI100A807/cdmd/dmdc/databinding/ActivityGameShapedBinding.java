/*
 * Binds the activity_game_shaped layout to typed fields for its views, following the same steps as
 * ActivityGameBinding but with no tvLevelTarget field or lookup. Either inflate overload inflates
 * the layout and calls bind. bind fetches each required child by ID and reaches the private
 * constructor only if all of them are present. Otherwise it throws a NullPointerException naming
 * the first missing ID.
 */
package uni.UNI100A807.cdmd.dmdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uni.UNI100A807.cdmd.dmdc.R;

public final class ActivityGameShapedBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnMute;

    @NonNull
    public final FrameLayout fl;

    @NonNull
    public final View gameGridBg;

    @NonNull
    public final FrameLayout gameGridContainer;

    @NonNull
    public final FrameLayout gameGridOverlay;

    @NonNull
    public final GridLayout gridLayout;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final LinearLayout swipeArea;

    @NonNull
    public final View swipeOverlay;

    @NonNull
    public final TextView tvScore;

    @NonNull
    public final TextView tvTimer;

    /**
     * Only bind calls this private constructor, after every view has been found; nothing is
     * validated here.
     */
    private ActivityGameShapedBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnMute,
                                      @NonNull FrameLayout fl, @NonNull View gameGridBg,
                                      @NonNull FrameLayout gameGridContainer,
                                      @NonNull FrameLayout gameGridOverlay,
                                      @NonNull GridLayout gridLayout, @NonNull ImageView ivBack,
                                      @NonNull ConstraintLayout main, @NonNull LinearLayout swipeArea,
                                      @NonNull View swipeOverlay,
                                      @NonNull TextView tvScore, @NonNull TextView tvTimer) {
        this.rootView = rootView;
        this.btnMute = btnMute;
        this.fl = fl;
        this.gameGridBg = gameGridBg;
        this.gameGridContainer = gameGridContainer;
        this.gameGridOverlay = gameGridOverlay;
        this.gridLayout = gridLayout;
        this.ivBack = ivBack;
        this.main = main;
        this.swipeArea = swipeArea;
        this.swipeOverlay = swipeOverlay;
        this.tvScore = tvScore;
        this.tvTimer = tvTimer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGameShapedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGameShapedBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; the parent, when given, only supplies layout params,
        // and attaching is done explicitly afterwards.
        View root = inflater.inflate(R.layout.activity_game_shaped, parent, false);
        if (attachToParent) {
            // With attachToParent true, a null parent throws here, so callers that want the view
            // attached must pass a container.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGameShapedBinding bind(@NonNull View rootView) {
        // Updated before every lookup so that, once a lookup returns null and breaks out, it names
        // the view that was missing.
        int id;
        // Any break jumps past the return to the throw after the block; the checks run in field
        // order and stop at the first absent view.
        missingId: {
            id = R.id.btnMute;
            // Only descendants of rootView are searched, not rootView itself.
            TextView btnMute = ViewBindings.findChildViewById(rootView, id);
            if (btnMute == null) {
                break missingId;
            }

            id = R.id.fl;
            FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
            if (fl == null) {
                break missingId;
            }

            id = R.id.gameGridBg;
            View gameGridBg = ViewBindings.findChildViewById(rootView, id);
            if (gameGridBg == null) {
                break missingId;
            }

            id = R.id.gameGridContainer;
            FrameLayout gameGridContainer = ViewBindings.findChildViewById(rootView, id);
            if (gameGridContainer == null) {
                break missingId;
            }

            id = R.id.gameGridOverlay;
            FrameLayout gameGridOverlay = ViewBindings.findChildViewById(rootView, id);
            if (gameGridOverlay == null) {
                break missingId;
            }

            id = R.id.gridLayout;
            GridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
            if (gridLayout == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            // Throws a ClassCastException instead of the missing-view error if the layout's root
            // is some other view type.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.swipeArea;
            LinearLayout swipeArea = ViewBindings.findChildViewById(rootView, id);
            if (swipeArea == null) {
                break missingId;
            }

            id = R.id.swipeOverlay;
            View swipeOverlay = ViewBindings.findChildViewById(rootView, id);
            if (swipeOverlay == null) {
                break missingId;
            }

            id = R.id.tvScore;
            TextView tvScore = ViewBindings.findChildViewById(rootView, id);
            if (tvScore == null) {
                break missingId;
            }

            id = R.id.tvTimer;
            TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
            if (tvTimer == null) {
                break missingId;
            }

            return new ActivityGameShapedBinding((ConstraintLayout) rootView, btnMute, fl,
                    gameGridBg, gameGridContainer, gameGridOverlay,
                    gridLayout, ivBack, main, swipeArea, swipeOverlay,
                    tvScore, tvTimer);
        }
        // Converts the numeric ID into its package:type/name form; for a missing tvTimer the
        // message ends in id/tvTimer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
