package obfuscated

/** Marks a class whose instances do not change once made (equality from its fields); it carries no behaviour. */
annotation class StableMarker
