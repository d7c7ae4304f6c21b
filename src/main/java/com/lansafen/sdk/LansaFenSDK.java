/*
 * Shows a privacy-policy dialog built from its binding layout. The policy phrase inside the
 * agreement text becomes a clickable span that runs the function given at construction. The agree
 * and refuse buttons each dismiss the dialog and then run their own callback. The dismiss listener
 * runs dismissFun on every dismiss, so agreeing or refusing also fires it.
 */
package com.lansafen.sdk;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.lansafen.sdk.databinding.DialogPrivacyPolicyBinding;

import kotlin.jvm.functions.Function0;

/**
 * The privacy-policy dialog. The words R.string.privacy_policy in the text are a link that runs
 * policyFun.
 */
public final class LansaFenSDK implements ILansaFenSDK {
    private final Function0<?> policyFun;

    public LansaFenSDK(Function0<?> policyFun) {
        this.policyFun = policyFun;
    }

    /**
     * content is the app's name, put into R.string.agreement_content. Agree and refuse dismiss
     * the dialog before their function runs; dismissFun runs on every dismiss.
     */
    @Override
    public void showPrivacyPolicyDialog(Context context, String content, Function0 agreeFun,
                                        Function0 refuseFun, Function0 dismissFun,
                                        boolean cancelable) {
        DialogPrivacyPolicyBinding binding = DialogPrivacyPolicyBinding.inflate(LayoutInflater.from(context));
        Dialog dialog = new Dialog(context, R.style.dialog_center);
        dialog.setContentView(binding.getRoot());
        // Both the back key and taps outside follow cancelable; a cancel also dismisses the
        // dialog, so only dismissFun runs then.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);

        binding.title.setText(R.string.privacy_policy_title);
        String text = context.getString(R.string.agreement_content, content);
        String policy = context.getString(R.string.privacy_policy);
        SpannableString span = new SpannableString(text);
        // If the formatted text does not contain the policy phrase, no link is set and the text
        // shows as plain.
        int start = text.indexOf(policy);
        if (start >= 0) {
            span.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    policyFun.invoke();
                }
            }, start, start + policy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        binding.content.setText(span);
        // LinkMovementMethod routes taps to the ClickableSpan; without it the span never fires.
        binding.content.setMovementMethod(LinkMovementMethod.getInstance());

        binding.btnAgree.setOnClickListener(v -> {
            dialog.dismiss();
            agreeFun.invoke();
        });
        binding.btnRefuse.setOnClickListener(v -> {
            dialog.dismiss();
            refuseFun.invoke();
        });
        dialog.setOnDismissListener(d -> dismissFun.invoke());
        dialog.show();
    }
}
