/*
 * Creates an OrientationListener for itself on construction. It also provides a shared map from
 * indices 0 to 3 to 0, 90, 180 and 270, so key 2 gives 180.
 */
package obfuscated

import android.content.Context

@ClassMarker
public class OrientationMonitor @ElementMarker public constructor(
  @NonNullAnnotation context: Context,
) {
  init {
    OrientationListener(context, this)
  }

  public companion object {
    @JvmField
    public val rotationMap: Map<Int, Int> = CollectionsKtHelper.mapOfPairs(SerializablePair(0, 0),
        SerializablePair(1, 90), SerializablePair(2, 180), SerializablePair(3, 270))
  }
}
