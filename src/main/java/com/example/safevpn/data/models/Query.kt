package com.example.safevpn.data.models

/**
 * One query parameter of a [Url].
 */
data class Query(
    val key: String,
    val value: String
)
