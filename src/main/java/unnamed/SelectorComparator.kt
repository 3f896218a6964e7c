/*
 * Orders items by a selected key in descending delegate order, since compare passes b's key before
 * a's.
 */
package unnamed

internal class SelectorComparator<T>(
  private val delegate: Comparator<Any?>,
  private val keySelector: (T) -> Any?
) : Comparator<T> {

  override fun compare(a: T, b: T): Int {
    return delegate.compare(keySelector(b), keySelector(a))
  }
}
