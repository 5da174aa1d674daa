/*
 * Bundles a list of nullable exec strings with Packages and a type label.
 */
package com.example.safevpn.data.models

data class Script(
    val exec: List<String?>,
    val packages: Packages,
    val type: String
)
