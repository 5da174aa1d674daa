/*
 * Groups ServerItem entries under one cname and flag string, keeping list order.
 */
package com.example.safevpn.domainLayer.models

data class ServersArray(
    val cname: String,
    val flag: String,
    val list: List<ServerItem>
)
