package obfuscated

/**
 * Internal, memberless class with only its marker annotations attached.
 */
@GeneratedMarker
@TypeMarker
internal class Placeholder83
