package com.example.safevpn.ui.language

import androidx.fragment.app.Fragment

/**
 * The language choice screen.
 */
class LanguageFragment : Fragment()
