/*
 * Describes one VPN endpoint: address, port, user load, speeds and status flags. Because encrypt
 * is typed Any, the object it holds must itself be Serializable, or serializing the enclosing
 * models fails.
 */
package com.example.safevpn.data.models.allServer

import java.io.Serializable

data class VpnServer(
    val active_users: Int,
    val city_name: String,
    val country: String,
    val encrypt: Any,
    val flag_url: String,
    val incoming_speed: Double,
    val ipaddress: String,
    val is_active: Boolean,
    val is_fastest: Boolean,
    val max_users: Int,
    val outgoing_speed: Double,
    val port: Int,
    val premium: Boolean,
    val server_content: String
):Serializable
