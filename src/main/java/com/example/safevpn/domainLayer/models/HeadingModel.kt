/*
 * Immutable wrapper around one heading string, compared by value.
 */
package com.example.safevpn.domainLayer.models

data class HeadingModel(
    val heading: String
)
