/*
 * Three Resource subclasses, one per state: loading, data, or error message.
 */
package app.prefs

import com.example.safevpn.common.utils.Resource

class LoadingResource<T> : Resource<T>()

class SuccessResource<T>(data: T) : Resource<T>(data)

class ErrorResource<T>(message: String?) : Resource<T>(message = message)
