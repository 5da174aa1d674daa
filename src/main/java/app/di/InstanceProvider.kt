/*
 * Supplies objects through the javax.inject Provider interface, and the kind field picks what get
 * returns. Instances made by of always use kind 1, so get hands back the stored instance
 * unchanged.
 */
package app.di

import javax.inject.Provider

// kind 0 builds a FunctionsComponent from a wrapped factory; any other kind returns the instance
class InstanceProvider(val instance: Any?, val kind: Int) : Provider<Any?>{

    companion object {
        @JvmStatic
        fun of(instance: Any?): InstanceProvider {
            if(instance == null){
                throw NullPointerException("instance cannot be null")
            }

            return InstanceProvider(instance, 1)
        }
    }

    override fun get(): Any? {
        return when (kind) {
            0 -> {
                // Kind 0 requires instance to be another InstanceProvider whose own instance is a
                // FunctionsFactory, otherwise the casts throw ClassCastException.
                val functionsFactory = (instance as InstanceProvider).instance as FunctionsFactory
                val component = FunctionsComponent()
                component
            }
            else -> instance
        }
    }
}
