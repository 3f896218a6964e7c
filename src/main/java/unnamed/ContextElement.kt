/*
 * Abstract coroutine context element that takes its key through the constructor. Each override
 * forwards to the interface's default behaviour, so lookup, folding, removal and combining work as
 * for any single element.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Base class for context elements that hold their own key.
 */
@SinceKotlin(version = "1.3")
public abstract class ContextElement(public override val key: CoroutineContext.Key<*>) : CoroutineContext.Element {
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R = super.fold(initial, operation)
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? = super.get(key)
    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext = super.minusKey(key)
    override fun plus(context: CoroutineContext): CoroutineContext = super.plus(context)
}
