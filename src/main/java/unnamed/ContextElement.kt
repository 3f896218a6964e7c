package unnamed

/**
 * Base class for context elements that hold their own key.
 */
@SinceVersion(version = "1.3")
public abstract class ContextElement(public override val key: ExecutionContext.Key<*>) : ExecutionContext.Element {
    /**
     * These overrides only call the interface defaults, so behaviour matches any other element
     * with the same key.
     */
    override fun <R> fold(initial: R, operation: BinaryOperation<R, ExecutionContext.Element, R>): R = super.fold(initial, operation)
    override fun <E : ExecutionContext.Element> get(key: ExecutionContext.Key<E>): E? = super.get(key)
    override fun minusKey(key: ExecutionContext.Key<*>): ExecutionContext = super.minusKey(key)
    override fun plus(context: ExecutionContext): ExecutionContext = super.plus(context)
}
