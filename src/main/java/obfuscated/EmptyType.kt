package obfuscated

/**
 * Empty marker class; nothing but the ClassTag annotation is declared here.
 */
@ClassTag
class EmptyType
