package obfuscated

/**
 * Empty class annotated with @GeneratedClass.
 */
@GeneratedClass
class MessageBoardMarkerTwo
