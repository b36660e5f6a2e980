/*
 * Declares an empty class annotated with Keep, so minification does not remove it.
 */
package obfuscated

import androidx.annotation.Keep

@Keep
class MarkedEmptyToken
