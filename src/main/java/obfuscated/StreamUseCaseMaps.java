/*
 * At class load, registers a long-typed tag for the stream use case. On API 33 and above, it then
 * fills two maps from use-case numbers to sets of use kinds.
 */
package obfuscated;

import android.os.Build;

import java.util.HashMap;
import java.util.HashSet;

public final class StreamUseCaseMaps {
  static {
    TagRegistry.INSTANCE.register(long.class, "camera2.streamSpec.streamUseCase");
    // These maps are built here but not kept.
    HashMap<Long, HashSet<EnumType.Kind>> map = new HashMap<>();
    HashMap<Long, HashSet<EnumType.Kind>> map2 = new HashMap<>();
    // Below API 33 both maps stay empty.
    if (Build.VERSION.SDK_INT >= 33) {
      HashSet<EnumType.Kind> copy = new HashSet<>();
      copy.add(EnumType.Kind.PREVIEW);
      copy.add(EnumType.Kind.METERING_REPEATING);
      map.put(4L, copy);
      // copy is reassigned before each key, so no set is shared between entries or maps.
      copy = new HashSet<>();
      copy.add(EnumType.Kind.PREVIEW);
      copy.add(EnumType.Kind.METERING_REPEATING);
      copy.add(EnumType.Kind.IMAGE_ANALYSIS);
      map.put(1L, copy);
      copy = new HashSet<>();
      copy.add(EnumType.Kind.IMAGE_CAPTURE);
      map.put(2L, copy);
      copy = new HashSet<>();
      copy.add(EnumType.Kind.VIDEO_CAPTURE);
      map.put(3L, copy);
      copy = new HashSet<>();
      copy.add(EnumType.Kind.PREVIEW);
      copy.add(EnumType.Kind.IMAGE_CAPTURE);
      copy.add(EnumType.Kind.VIDEO_CAPTURE);
      map2.put(4L, copy);
      copy = new HashSet<>();
      copy.add(EnumType.Kind.PREVIEW);
      copy.add(EnumType.Kind.VIDEO_CAPTURE);
      map2.put(3L, copy);
    }
  }

  /**
   * Private constructor: the class only does static initialization.
   */
  private StreamUseCaseMaps() {
  }
}
