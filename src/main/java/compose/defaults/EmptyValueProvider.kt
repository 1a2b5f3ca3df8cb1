/*
 * A shared function object that always returns null.
 */
package compose.defaults

internal object EmptyValueProvider : () -> Nothing? {
    override fun invoke(): Nothing? = null
}
