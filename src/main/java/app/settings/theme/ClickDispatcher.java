/*
 * Routes a view click to one of nine kinds of action, casting the shared target to the type that
 * kind needs. Kind 0 dismisses a dialog, kind 1 opens the privacy policy for an activity, and
 * kinds 2, 4 and 5 forward the click and view to ad helpers. Kind 6 clears a text field, kind 7
 * forwards to an end icon controller, and the default toggles password masking. A target of the
 * wrong type for its kind fails with a ClassCastException on click.
 */
package app.settings.theme;

import dialogs.DialogFragmentHolder;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.example.safevpn.ui.settings.SettingsFragment;
import com.google.android.material.datepicker.l;
import com.inmobi.media.A2;
import com.inmobi.media.e9;

import textfield.ClearController;
import textfield.EndIconController;
import textfield.PasswordController;

public final class ClickDispatcher implements View.OnClickListener {
    // Selects which click action this instance performs.
    public final int kind;
    public final Object target;

    /**
     * Builds a kind 0 dispatcher whose target is the dialog holder.
     */
    public ClickDispatcher(SettingsFragment fragment, DialogFragmentHolder dialogFragmentHolder) {
        this.kind = 0;
        this.target = dialogFragmentHolder;
    }

    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DialogFragmentHolder dialogFragmentHolder = (DialogFragmentHolder) this.target;
                // Dismisses only when the dialog is showing. Any Throwable from the check or the
                // dismiss is caught and logged under the TryCatch tag, or dropped silently when it
                // has no localized message.
                try {
                    if (dialogFragmentHolder.isShowing()) {
                        dialogFragmentHolder.dismiss();
                        return;
                    }
                    return;
                } catch (Throwable th) {
                    String localizedMessage = th.getLocalizedMessage();
                    if (localizedMessage == null) {
                        return;
                    }
                    Log.d("TryCatch", localizedMessage);
                    return;
                }
            case 1:
                android.support.v4.media.session.AppHelpers.openPrivacyPolicy((FragmentActivity) this.target);
                return;
            case 2:
                MaxNativeAdView.b((MaxNativeAd) this.target, view);
                return;
            case 3:
                ((l) this.target).e();
                throw null;
            case 4:
                A2.a((A2) this.target, view);
                return;
            case 5:
                e9.a((e9) this.target, view);
                return;
            case 6:
                ClearController clearController = (ClearController) this.target;
                EditText editText = clearController.editText;
                // With no EditText attached, nothing happens, not even the icon refresh.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    // Runs after the text is emptied, so the icon state is recomputed against the
                    // now-empty field.
                    clearController.refreshIconState();
                    return;
                }
                return;
            case 7:
                ((EndIconController) this.target).onIconClicked();
                return;
            default:
                PasswordController passwordController = (PasswordController) this.target;
                EditText passwordField = passwordController.editText;
                if (passwordField != null) {
                    // The cursor position is read before the transformation changes and put back
                    // afterwards. getSelectionEnd returns -1 when there is no selection, and the
                    // check below skips that case.
                    int selectionEnd = passwordField.getSelectionEnd();
                    EditText currentField = passwordController.editText;
                    // Masks the field when it is unmasked and unmasks it when masked; for example,
                    // a field showing dots switches to plain text.
                    if (currentField == null || !(currentField.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        passwordController.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        passwordController.editText.setTransformationMethod(null);
                    }
                    if (selectionEnd >= 0) {
                        passwordController.editText.setSelection(selectionEnd);
                    }
                    passwordController.refreshIconState();
                    return;
                }
                return;
        }
    }
}
