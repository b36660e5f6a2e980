/*
 * VariantBase subclass whose private constructor prevents construction from outside.
 */
package obfuscated

class EmptyVariant private constructor() : VariantBase()
