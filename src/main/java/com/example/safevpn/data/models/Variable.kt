/*
 * Immutable key, type and value triple, with all three fields non-null strings.
 */
package com.example.safevpn.data.models

data class Variable(
    val key: String,
    val type: String,
    val value: String
)
