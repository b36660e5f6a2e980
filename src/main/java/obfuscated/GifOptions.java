/*
 * Holds two decode options keyed by fixed strings: a decode format defaulting to
 * DecodeFormats.DEFAULT, and an animation-disable flag defaulting to false.
 */
package obfuscated;

public final class GifOptions {
    public static final DecodeOption DECODE_FORMAT = DecodeOption.create(DecodeFormats.DEFAULT, "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat");
    public static final DecodeOption DISABLE_ANIMATION = DecodeOption.create(Boolean.FALSE, "com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation");

    private GifOptions() {
    }
}
