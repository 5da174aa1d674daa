/*
 * Holds a server list response: the list of servers, an active-server count, a code and a status.
 */
package com.example.safevpn.domainLayer.models

data class ServersObject(
    val activeServers: Int,
    val code: Int,
    val servers: List<ServersArray>,
    val status: String
)
