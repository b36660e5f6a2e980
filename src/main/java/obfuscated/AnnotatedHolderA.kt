/*
 * Empty class marked Keep so code shrinking retains it.
 */
package obfuscated

import androidx.annotation.Keep

@Keep
class AnnotatedHolderA
