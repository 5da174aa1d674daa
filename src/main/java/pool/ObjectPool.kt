package pool

/**
 * A simple fixed-size object pool backed by an array.
 */
class ObjectPool(maxSize: Int = 256) {
    /**
     * Slots 0 until size hold pooled instances; slots from size up are always null.
     */
    val items: Array<Any?>

    var size = 0

    init {
        require(maxSize > 0) { "The max pool size must be > 0" }
        items = arrayOfNulls(maxSize)
    }

    /**
     * Get an instance from the pool.
     * @return the instance or null if no items in the pool.
     */
    fun acquire(): Any? {
        // Takes from the top of the stack, so the most recently released instance comes back
        // first.
        if (size > 0) {
            val index = size - 1
            val item = items[index] as Any
            items[index] = null
            size = index
            return item
        }
        return null
    }

    /**
     * Release an instance
     * @param instance the instance
     */
    fun release(instance: Any) {
        // When the pool is full the instance is dropped silently, with no error.
        if (size < items.size) {
            items[size] = instance
            size += 1
        }
    }

    /**
     * Releases an instance after checking that it is not already in the pool.
     *
     * @param instance the instance.
     * @return `true` if the instance has been released; otherwise `false`.
     * @throws IllegalStateException if the instance is already in the pool.
     */
    fun releaseUnique(instance: Any): Boolean {
        // Identity scan over the occupied slots, so cost grows with size; equal but distinct
        // objects may both be pooled.
        for (i in 0..<size) {
            if (items[i] === instance) {
                throw IllegalStateException("Already in the pool!")
            }
        }
        if (size < items.size) {
            items[size] = instance
            size += 1
            return true
        }

        return false
    }
}
