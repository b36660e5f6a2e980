/*
 * Abstract base for Android animation interpolators that declares no members of its own.
 */
package obfuscated;

import android.view.animation.Interpolator;

public abstract class AbstractInterpolator implements Interpolator {}
