package obfuscated

import androidx.annotation.Keep

/**
 * Empty class; its marker annotations are the only thing it carries.
 */
@Keep
@DataClassAnnotation
class Placeholder6
