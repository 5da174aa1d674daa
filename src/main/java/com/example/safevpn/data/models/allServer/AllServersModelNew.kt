package com.example.safevpn.data.models.allServer

import java.io.Serializable

/**
 * Serializable, so every nested type (Server, VpnServer) must be Serializable too, or serialization
 * fails.
 */
data class AllServersModelNew(
    val active_servers: Int,
    val code: Int,
    val servers: List<Server>,
    val status: String
) : Serializable
