/*
 * Mutable language entry with an integer flag, an id, two names and four booleans; isDownloaded
 * defaults to false.
 */
package com.example.safevpn.domainLayer.models

data class LanguageModel(
    var flag: Int,
    var id: String,
    var name: String,
    var fullName: String,
    var sound: Boolean,
    var selected: Boolean,
    var textDetectable: Boolean,
    var isDownloaded: Boolean = false
)
