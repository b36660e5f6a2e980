/*
 * Declares a codec class for UByteCollection that adds nothing beyond ArrayCodec apart from its
 * three annotations.
 */
package obfuscated

@ProductPreviewAnnotation
@OptInMarker
@ExperimentalApi2
class SettingsHolder3 : ArrayCodec<UByteCollection>()
