package uni.UNI100A807.cdmd.dmdc.ui;

import android.view.View;

import uni.UNI100A807.cdmd.dmdc.base.BaseActivity;
import uni.UNI100A807.cdmd.dmdc.databinding.ActivityIntroBinding;

public final class IntroActivity extends BaseActivity<ActivityIntroBinding> {

  /**
   * Static so the click lambda can call it. The view argument is unused.
   */
  public static final void closeOnClick(IntroActivity activity, View view) {
    activity.finish();
  }

  /**
   * No views need setup; this screen only wires its back button.
   */
  @Override // uni.UNI100A807.cdmd.dmdc.base.BaseActivity
  public void initViews() {
  }

  @Override // uni.UNI100A807.cdmd.dmdc.base.BaseActivity
  public void initListeners() {
    getBinding().ivBack.setOnClickListener(view -> closeOnClick(this, view));
  }

}
