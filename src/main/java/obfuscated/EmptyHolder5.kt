package obfuscated

/** Marker class with no fields and no methods. */
class EmptyHolder5
