/*
 * Declares the entry point that shows the privacy-policy dialog. It also provides a static helper
 * that fills in an omitted cancelable argument from a bit mask and then calls the implementation.
 */
package com.lansafen.sdk;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public interface ILansaFenSDK {
    /**
     * 弹出隐私政策弹窗
     */
    void showPrivacyPolicyDialog(Context context, String content,
                                 Function0 agreeFun, Function0 refuseFun,
                                 Function0 dismissFun,
                                 boolean cancelable);

    public final static class DefaultImpls {

        public static void showPrivacyPolicyDialog(ILansaFenSDK sdk, Context context, String content,
                                                   Function0 agreeFun, Function0 refuseFun, Function0 dismissFun, boolean cancelable, int mask, Object obj) {
            // A non-null trailing object is refused outright, so the helper only ever serves
            // direct calls.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showPrivacyPolicyDialog");
            }
            // Bit 32 is 1<<5, the sixth parameter (cancelable). When it is set, the caller left
            // that argument out and it defaults to false.
            if ((mask & 32) != 0) {
                cancelable = false;
            }

            sdk.showPrivacyPolicyDialog(context, content, agreeFun, refuseFun, dismissFun, cancelable);
        }
    }
}
