/*
 * Holds mutable image options, namely flags and an aspect ratio. It also defines two annotations
 * kept only in source and an Option box with a single int value.
 */
package obfuscated;

import android.util.Rational;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class ImageSettings {
	public int flags;

	public Rational aspectRatio;

	@Retention(RetentionPolicy.SOURCE)
	@InternalApi
	public @interface Quality {
	}

	public static final class Option {
		public int value;
	}

	@Retention(RetentionPolicy.SOURCE)
	@InternalApi
	public @interface ScaleType {
	}
}
