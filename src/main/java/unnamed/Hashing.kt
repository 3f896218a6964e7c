/*
 * Gives a hash code for a nullable receiver, with zero for null.
 */
package unnamed

@SinceKotlin("1.3")
@InlineOnly
fun Any?.hashCodeOrZero(): Int = this?.hashCode() ?: 0
