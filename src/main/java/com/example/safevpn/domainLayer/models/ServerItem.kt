/*
 * Immutable server entry whose location, address, credential, protocol and tag fields are strings,
 * with an Int id and a domain typed as Any.
 */
package com.example.safevpn.domainLayer.models

data class ServerItem(
    val city_name: String,
    val country: String,
    val domain: Any,
    val flag: String,
    val id: Int,
    val ipaddress: String,
    val lat: String,
    val lng: String,
    val password: String,
    val protocol: String,
    val server_content: String,
    val server_type: String,
    val tags: String,
    val timezone: String,
    val type: String,
    val username: String
)
