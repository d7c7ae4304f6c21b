/*
 * Screen with no view setup of its own; its only behavior is closing itself when the ivBack view
 * in its binding is tapped.
 */
package uni.UNI100A807.cdmd.dmdc.ui;

import uni.UNI100A807.cdmd.dmdc.base.BaseActivity;
import uni.UNI100A807.cdmd.dmdc.databinding.ActivityIntroBinding;

public final class IntroActivity extends BaseActivity<ActivityIntroBinding> {

  @Override // uni.UNI100A807.cdmd.dmdc.base.BaseActivity
  public void initViews() {
  }

  @Override // uni.UNI100A807.cdmd.dmdc.base.BaseActivity
  public void initListeners() {
    getBinding().ivBack.setOnClickListener(view -> finish());
  }

}
