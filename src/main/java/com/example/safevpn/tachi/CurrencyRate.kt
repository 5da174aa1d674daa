/*
 * Holds a currency-rate response: a data payload, a message and a status.
 */
package com.example.safevpn.tachi

data class CurrencyRate(
    val `data`: Data,
    val message: Any,
    val status: String
)
