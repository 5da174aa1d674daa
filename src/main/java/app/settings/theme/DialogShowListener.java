/*
 * When the dialog is shown, looks up its bottom-sheet container and gives it the bg_bottom_sheet
 * drawable, clipping its content to that background's outline. If the container is not found,
 * nothing changes.
 */
package app.settings.theme;

import dialogs.DialogFragmentHolder;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.FragmentActivity;

import com.example.safevpn.R;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final DialogFragmentHolder dialog;
    public final FragmentActivity activity;

    public DialogShowListener(DialogFragmentHolder dialogFragmentHolder, FragmentActivity fragmentActivity) {
        this.dialog = dialogFragmentHolder;
        this.activity = fragmentActivity;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        View sheet = this.dialog.findViewById(R.id.design_bottom_sheet);
        if (sheet != null) {
            sheet.setBackground(AppCompatResources.getDrawable(this.activity, R.drawable.bg_bottom_sheet));
            // Clipping follows the outline the new background supplies, so children cannot draw
            // outside it.
            sheet.setClipToOutline(true);
        }
    }
}
