/*
 * Checks which cancelable value the interface's default-argument bridge passes on to the
 * implementation.
 */
package com.lansafen.sdk

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class ILansaFenSDKTest {
    @Test
    fun privacyDialogDefaultsLeaveItNotCancelableAndRefuseSuperCalls() {
        val cancelables = mutableListOf<Boolean>()
        val sdk = object : ILansaFenSDK {
            override fun showPrivacyPolicyDialog(
                context: Context?, content: String?, agreeFun: Function0<Any?>?,
                refuseFun: Function0<Any?>?, dismissFun: Function0<Any?>?,
                cancelable: Boolean,
            ) {
                cancelables += cancelable
            }
        }
        // Mask 32 sets bit 5, the sixth parameter, cancelable, so the passed true is replaced by
        // its default and false is recorded; mask 31 leaves that bit clear, so true passes
        // through.
        ILansaFenSDK.DefaultImpls.showPrivacyPolicyDialog(sdk, null, "2048", null, null, null, true, 32, null)
        ILansaFenSDK.DefaultImpls.showPrivacyPolicyDialog(sdk, null, "2048", null, null, null, true, 31, null)
        assertEquals(listOf(false, true), cancelables)
        // A non-null final argument makes the bridge throw before the method runs, which the size
        // check below confirms.
        assertThrows(UnsupportedOperationException::class.java) {
            ILansaFenSDK.DefaultImpls.showPrivacyPolicyDialog(sdk, null, "2048", null, null, null, true, 32, Any())
        }
        assertEquals(2, cancelables.size)
    }
}
