/*
 * Mutable holder pairing an iv string with a value string.
 */
package com.example.safevpn.domainLayer.models

data class DModel(
    var iv: String = "",
    var value: String = ""
)
