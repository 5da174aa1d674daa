/*
 * Inflates the feedback layout as a dialog and keeps its binding for later use. Once the view
 * exists, it attaches a show listener to the dialog. Only when hosted by MainActivity does it also
 * tint the submit button and icon with the accent color and wire both buttons to
 * FeedbackClickListener.
 */
package com.example.safevpn.ui.feedback

import databinding.FeedbackFragmentBinding
import app.settings.theme.DialogShowListener
import dialogs.DialogFragmentHolder
import feedbackactions.FeedbackClickListener
import base.BaseDialogFragment
import ads2.AdsConfig
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.example.safevpn.R
import com.example.safevpn.common.activities.MainActivity
import app.vpn2.setSafeOnClickListener

class FeedbackFragment : BaseDialogFragment() {
    /**
     * Null until onCreateView binds the inflated view, and onViewCreated stops early if it is
     * still null.
     */
    var binding: FeedbackFragmentBinding? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView:View =inflater.inflate(R.layout.feedback_fragment, container, false)
        binding = FeedbackFragmentBinding.bind(rootView)
        return rootView

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The dialog is cast without a check, so it must be a DialogFragmentHolder or this line
        // throws ClassCastException.
        dialog?.setOnShowListener(DialogShowListener(dialog as DialogFragmentHolder, requireActivity()))

        val activity = activity
        // With any other host the dialog still shows, but untinted and with neither button wired.
        if (activity == null || activity !is MainActivity) return
        val binding = binding ?: return

        val tint = ColorStateList.valueOf(AdsConfig.accentColor)
        binding.submitButton.backgroundTintList = tint
        binding.icon.imageTintList = tint

        // Both buttons use the same listener type, told apart by its second argument: 0 for submit
        // here and 1 for cancel below.
        binding.submitButton.setSafeOnClickListener(activity, "submit_feedback_clicked", onClick = FeedbackClickListener(this, 0))

        binding.cancelButton.setSafeOnClickListener(activity, "feedback_cancel_clicked", onClick = FeedbackClickListener(this, 1))

    }

}
