/*
 * Groups VpnServer entries under a cname and flag; lockForAd defaults to false when omitted.
 */
package com.example.safevpn.data.models.allServer

import java.io.Serializable

data class Server(
    val cname: String,
    val flag: String,
    val list: List<VpnServer>,
    val lockForAd : Boolean = false
):Serializable
