/*
 * Mutable record of an app's nullable icon, name, package and tunneling flag.
 */
package com.example.safevpn.domainLayer.models

import android.graphics.drawable.Drawable

data class InstalledAppsModel(
    var appIcon: Drawable?,
    var appName: String,
    var appPkgName: String,
    var isTunneling: Boolean,
)
