/*
 * Runs once when the app process starts: it initializes MMKV key-value storage first, then the
 * library initializer, SDK manager and config manager, in that order.
 */
package uni.UNI100A807.cdmd.dmdc.app;

import android.app.Application;

import com.hzhj.libs.config.ConfigManager;
import com.hzhj.libs.init.LibInitializer;
import com.hzhj.libs.sdk.SdkManager;
import com.tencent.mmkv.MMKV;

public final class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        MMKV.initialize(this);
        LibInitializer.init(this);
        SdkManager.INSTANCE.init(this);
        ConfigManager.INSTANCE.init(this);
    }
}
