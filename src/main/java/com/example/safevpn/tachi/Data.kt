/*
 * Maps currency codes to rates against a base currency.
 */
package com.example.safevpn.tachi

data class Data(
    val base: String,
    val rates: Map<String, Double>
)
