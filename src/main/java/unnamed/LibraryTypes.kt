package unnamed

/**
 * A read-only map that also knows a default for absent keys.
 */
interface MapWithDefault<K, out V> : Map<K, V> {
    val map: Map<K, V>
    fun getOrImplicitDefault(key: K): V
}

/** Marks a function meant to be inlined only. */
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.BINARY)
annotation class InlineOnly
