package obfuscated

import androidx.annotation.Keep

/**
 * Empty class; its Keep annotation is the only thing it carries.
 */
@Keep
class PlaceholderZero
