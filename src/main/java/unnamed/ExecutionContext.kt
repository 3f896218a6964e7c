package unnamed

/**
 * A set of elements indexed by their keys; adding an element replaces the one with the same key.
 */
interface ExecutionContext {
    operator fun <E : Element> get(key: Key<E>): E?

    fun <R> fold(initial: R, operation: BinaryOperation<R, Element, R>): R

    fun minusKey(key: Key<*>): ExecutionContext

    /** The elements of both, those of [context] winning on equal keys. */
    operator fun plus(context: ExecutionContext): ExecutionContext =
        if (context === EmptyExecutionContext) this else
            context.fold(this) { acc, element ->
                val rest = acc.minusKey(element.key)
                if (rest === EmptyExecutionContext) element else CombinedExecutionContext(rest, element)
            }

    interface Key<E : Element>

    /** A context that holds only itself. */
    interface Element : ExecutionContext {
        val key: Key<*>

        @Suppress("UNCHECKED_CAST")
        override operator fun <E : Element> get(key: Key<E>): E? = if (this.key == key) this as E else null

        override fun <R> fold(initial: R, operation: BinaryOperation<R, Element, R>): R = operation(initial, this)

        override fun minusKey(key: Key<*>): ExecutionContext = if (this.key == key) EmptyExecutionContext else this
    }
}

/** The context with no elements. */
object EmptyExecutionContext : ExecutionContext {
    override fun <E : ExecutionContext.Element> get(key: ExecutionContext.Key<E>): E? = null
    override fun <R> fold(initial: R, operation: BinaryOperation<R, ExecutionContext.Element, R>): R = initial
    override fun minusKey(key: ExecutionContext.Key<*>): ExecutionContext = this
    override fun plus(context: ExecutionContext): ExecutionContext = context
}

/** A context of [left]'s elements plus [element]. */
internal class CombinedExecutionContext(
    private val left: ExecutionContext,
    private val element: ExecutionContext.Element
) : ExecutionContext {
    override fun <E : ExecutionContext.Element> get(key: ExecutionContext.Key<E>): E? =
        element[key] ?: left[key]

    override fun <R> fold(initial: R, operation: BinaryOperation<R, ExecutionContext.Element, R>): R =
        operation(left.fold(initial, operation), element)

    override fun minusKey(key: ExecutionContext.Key<*>): ExecutionContext {
        if (element[key] != null) return left
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            newLeft === EmptyExecutionContext -> element
            else -> CombinedExecutionContext(newLeft, element)
        }
    }
}
