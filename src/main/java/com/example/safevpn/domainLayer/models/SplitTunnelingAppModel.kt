/*
 * Pairs an app's display name with its package name.
 */
package com.example.safevpn.domainLayer.models

data class SplitTunnelingAppModel(
    val appName: String,
    val appPkgName: String,
)
