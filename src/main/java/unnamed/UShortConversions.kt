@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

/** Converts this [Byte] value to [UShort]. */
@SinceKotlin("1.3")
@ExperimentalUnsignedTypes
@InlineOnly
public inline fun Byte.toUShort(): UShort = UShort(toShort())

/** Converts this [Short] value to [UShort]. */
@SinceKotlin("1.3")
@ExperimentalUnsignedTypes
@InlineOnly
public inline fun Short.toUShort(): UShort = UShort(this)

/** Converts this [Int] value to [UShort], keeping its lowest 16 bits. */
@SinceKotlin("1.3")
@ExperimentalUnsignedTypes
@InlineOnly
public inline fun Int.toUShort(): UShort = UShort(toShort())

/** Converts this [Long] value to [UShort], keeping its lowest 16 bits. */
@SinceKotlin("1.3")
@ExperimentalUnsignedTypes
@InlineOnly
public inline fun Long.toUShort(): UShort = UShort(toShort())
