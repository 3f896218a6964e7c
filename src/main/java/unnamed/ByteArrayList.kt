/*
 * Wraps a byte array as a read-only List<Byte> without copying it, so later writes to the array
 * show up in the list; every query reads the array directly.
 */
package unnamed

import java.util.RandomAccess

class ByteArrayList(val bytes: ByteArray) : AbstractList<Byte>(), RandomAccess {
    override val size get() = bytes.size
    override fun isEmpty() = bytes.isEmpty()
    override fun contains(element: Byte) = bytes.contains(element)
    override operator fun get(index: Int) = bytes[index]
    override fun indexOf(element: Byte) = bytes.indexOf(element)
    override fun lastIndexOf(element: Byte) = bytes.lastIndexOf(element)
}
