package com.hzhj.libs.sdk

import android.app.Activity
import android.app.Application
import com.lansafen.sdk.ILansaFenSDK
import com.lansafen.sdk.LansaFenSDK
import uni.UNI100A807.cdmd.dmdc.utils.mmkv

object SdkManager {
    /** Nothing to set up: whether the policy was agreed is read from mmkv.isFirstLaunch. */
    fun init(app: Application) {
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
        if (!mmkv.isFirstLaunch) {
            onAgree()
            return
        }
        val agree = {
            mmkv.isFirstLaunch = false
            onAgree()
        }
        // cancelable is left to its default (mask bit 32): the dialog is not cancelable.
        ILansaFenSDK.DefaultImpls.showPrivacyPolicyDialog(
            LansaFenSDK(onPolicy), activity, appName, agree, onRefuse, {}, false, 32, null
        )
    }
}
