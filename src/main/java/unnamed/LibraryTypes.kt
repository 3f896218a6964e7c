package unnamed

/** Kotlin's own list base. */
typealias BaseList<E> = AbstractList<E>

/** Kotlin's lazy value. */
typealias LazyValue<T> = Lazy<T>

/** Makes a value. */
typealias Producer<T> = () -> T

/** Combines an accumulator with an element. */
typealias BinaryOperation<A, B, R> = (A, B) -> R

/**
 * A read-only map that also knows a default for absent keys.
 */
interface MapWithDefault<K, out V> : Map<K, V> {
    val map: Map<K, V>
    fun getOrImplicitDefault(key: K): V
}

/** Marks a value that is not yet made. */
internal object Uninitialized {
    @JvmField
    val VALUE = Any()
}

/** The version a declaration appeared in. */
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class SinceVersion(val version: String)

/** Marks a function meant to be inlined only. */
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.BINARY)
annotation class InlineOnly
