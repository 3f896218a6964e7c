/*
 * Lazy value built at most once through double-checked locking. A volatile read of _value serves
 * the fast path once the value is set; otherwise the synchronized block checks again before it
 * runs the initializer and publishes the result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import java.io.Serializable
import kotlin.InitializedLazyImpl

internal class SafeLazy<T>(initializer: () -> T, lock: Any? = null) : Lazy<T>, Serializable {
    private var initializer: (() -> T)? = initializer

    @Volatile
    private var _value: Any? = UNINITIALIZED_VALUE
    /**
     * With no lock given, the instance itself is the monitor.
     */
    private val lock = lock ?: this

    override val value: T
        get() {
            val _v1 = _value
            if (_v1 !== UNINITIALIZED_VALUE) {
                @Suppress("UNCHECKED_CAST")
                return _v1 as T
            }

            return synchronized(lock) {
                val _v2 = _value
                if (_v2 !== UNINITIALIZED_VALUE) {
                    @Suppress("UNCHECKED_CAST") (_v2 as T)
                } else {
                    // If this throws, _value stays uninitialized and the initializer is kept, so
                    // the next access tries again.
                    val typedValue = initializer!!()
                    _value = typedValue
                    // This clears the initializer only after _value is set, so no later read can
                    // reach the !! call above.
                    initializer = null
                    typedValue
                }
            }
        }

    override fun isInitialized(): Boolean = _value !== UNINITIALIZED_VALUE

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."

    /**
     * Serialization stores an already initialized lazy, and computing value here first forces the
     * initializer to run if it has not yet.
     */
    private fun writeReplace(): Any = InitializedLazyImpl(value)
}
