package com.hzhj.libs.sdk

import android.app.Activity
import android.app.Application
import com.lansafen.sdk.ILansaFenSDK
import com.lansafen.sdk.LansaFenSDK
import uni.UNI100A807.cdmd.dmdc.utils.mmkv

object SdkManager {
    /** Whether the user has agreed to the privacy policy; kept as mmkv.isFirstLaunch. */
    private var privacyAgreed = false

    fun init(app: Application) {
        privacyAgreed = !mmkv.isFirstLaunch
    }

    /**
     * Shows the privacy-policy dialog naming [appName]. [onPolicy] runs from the policy link,
     * [onAgree] once agreed, [onRefuse] when refused. Once agreed, later calls run [onAgree] at
     * once.
     */
    fun showPrivacyPolicyDialog(
        activity: Activity,
        appName: String,
        onPolicy: () -> Unit,
        onAgree: () -> Unit,
        onRefuse: () -> Unit,
    ) {
        if (privacyAgreed) {
            onAgree()
            return
        }
        val agree = {
            mmkv.isFirstLaunch = false
            privacyAgreed = true
            onAgree()
        }
        // cancelable is left to its default (mask bit 32): the dialog is not cancelable.
        ILansaFenSDK.DefaultImpls.showPrivacyPolicyDialog(
            LansaFenSDK(onPolicy), activity, appName, agree, onRefuse, {}, false, 32, null
        )
    }
}
