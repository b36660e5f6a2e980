package obfuscated

/**
 * Empty class; its marker annotations are the only thing it carries.
 */
@KeepMarker
@DataClassAnnotation
class Placeholder6
