/*
 * Builds the theme rows in code. Each entry in accents becomes a TextView in themeList, with an
 * oval swatch of its colour drawn at its start. A row is highlighted when its colour exactly
 * equals AdsConfig.accentColor. A tap stores that colour and navigates up, and screens pick up the
 * colour when they next build their views.
 */
package com.example.safevpn.ui.theme

import ads2.AdsConfig
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import app.vpn2.UiHelpers
import app.vpn2.trackClick
import base.BaseFragment
import com.example.safevpn.R
import com.example.safevpn.common.activities.MainActivity
import databinding.FragmentThemeBinding

/**
 * The theme screen: the accent colours to pick from, the current one marked. The pick becomes
 * the app's accent colour ([AdsConfig.accentColor]), which the screens read when their views are made.
 */
class ThemeFragment : BaseFragment() {

    /**
     * Display order is list order. Each hex must be a form Color.parseColor accepts, or building
     * the view throws IllegalArgumentException.
     */
    private val accents = listOf(
        R.string.theme_sky to "#3fbaed",
        R.string.theme_green to "#2e7d32",
        R.string.theme_orange to "#ef6c00",
        R.string.theme_purple to "#6a1b9a"
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_theme, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        UiHelpers.logEvent(this, "theme_screen_display")
        // The display event is logged before this check, so it is recorded even under other hosts.
        val activity = activity as? MainActivity ?: return
        val binding = FragmentThemeBinding.bind(view)
        binding.backButton.trackClick(activity, "theme_back_clicked") { findNavController().navigateUp() }
        // 32dp converted to pixels. For example, a density of 2.75 gives 88 px.
        val size = (32 * resources.displayMetrics.density).toInt()
        for ((name, hex) in accents) {
            val color = Color.parseColor(hex)
            val swatch = GradientDrawable().apply { shape = GradientDrawable.OVAL; setColor(color); setSize(size, size) }
            val row = TextView(activity).apply {
                setText(name)
                gravity = Gravity.CENTER_VERTICAL
                // With an 88 px swatch, this gives a minimum row height of 154 px, 44 px between
                // the swatch and the text, and 22 px of side padding.
                minHeight = size * 7 / 4
                compoundDrawablePadding = size / 2
                setPadding(size / 4, 0, size / 4, 0)
                setCompoundDrawablesRelativeWithIntrinsicBounds(swatch, null, null, null)
                // The int comparison is exact and the parsed colours are opaque. An accent colour
                // set to anything outside this list leaves every row unmarked.
                if (color == AdsConfig.accentColor) setBackgroundResource(R.drawable.bg_language_selected)
            }
            row.trackClick(activity, "theme_color_clicked") {
                // Set before navigating up, so the screen shown next reads the new colour when its
                // views are built.
                AdsConfig.accentColor = color
                findNavController().navigateUp()
            }
            // The layout is inflated fresh on each onViewCreated, so rows are added only once to
            // each new list.
            binding.themeList.addView(row, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        }
    }
}
