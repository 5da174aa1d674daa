/*
 * Holds a URL both as raw text and split into host, path, protocol and query parts.
 */
package com.example.safevpn.data.models

data class Url(
    val host: List<String>,
    val path: List<String>,
    val protocol: String,
    val query: List<Query>,
    val raw: String
)
