/*
 * Exposes an IntArray as a Sequence that can be iterated repeatedly, each time in index order.
 */
package unnamed

internal class IntArrayIterable(val values: IntArray) : Sequence<Int> {
    override fun iterator(): Iterator<Int> = values.iterator()
}
