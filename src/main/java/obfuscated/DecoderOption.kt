/*
 * A memberless type usable wherever an OptionRegistry option is expected.
 */
package obfuscated

@TypeMarker
class DecoderOption : OptionRegistry.Option
