/*
 * Wraps a read-only map and forwards every Map member to it, adding getOrImplicitDefault, which
 * computes a fallback through the supplied function for absent keys.
 */
package unnamed

internal class DefaultReadOnlyMap<K, out V>(
  override val map: Map<K, V>,
  private val defaultValue: (K) -> V
) : MapWithDefault<K, V> {
  override fun containsKey(key: K): Boolean = map.containsKey(key)

  override fun containsValue(value: @UnsafeVariance V): Boolean = map.containsValue(value)

  override val entries: Set<Map.Entry<K, V>>
    get() = map.entries

  /**
   * Equality, hashing and toString come from the wrapped map, so the wrapper compares equal to a
   * plain map with the same entries.
   */
  override fun equals(other: Any?): Boolean = map.equals(other)

  override fun get(key: K): V? = map.get(key)

  override fun hashCode(): Int = map.hashCode()

  override fun isEmpty(): Boolean = map.isEmpty()

  override fun getOrImplicitDefault(key: K): V {
    // the default is used only for keys that are absent, not for keys mapped to null
    val value = map.get(key)
    // Example: for {a=null}, key a gives null and key b gives defaultValue(b); containsKey runs
    // only when get returned null.
    return if (value == null && !map.containsKey(key)) defaultValue(key) else value as V
  }

  override val keys: Set<K>
    get() = map.keys

  override fun toString(): String = map.toString()

  override val size: Int get() = map.size
  override val values: Collection<V> get() = map.values
}
