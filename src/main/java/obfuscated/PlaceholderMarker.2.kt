package obfuscated

/**
 * Member-less class; its annotation is all it carries.
 */
@SystemGenerated
class PlaceholderMarker
