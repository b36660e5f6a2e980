package obfuscated

/** Marks a plain value type (equality from its fields); it carries no behaviour. */
annotation class ValueMarker
