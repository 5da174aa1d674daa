package com.example.safevpn.common.utils

/**
 * The state of a fetch: loading, its data, or its error message.
 */
abstract class Resource<T>(val data: T? = null, val message: String? = null)
