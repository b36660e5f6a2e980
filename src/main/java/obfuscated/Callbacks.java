package obfuscated;

/**
 * Groups three empty callback interfaces and cannot be instantiated.
 * Also holds the empty Listener interface, and declares no methods itself.
 */
@ApiMarker
public final class Callbacks {
   private Callbacks() {
   }

   @ApiMarker
   public interface FirstCallback {
   }

   @ApiMarker
   public interface SecondCallback {
   }

   @ApiMarker
   public interface ThirdCallback {
   }

   public interface Listener {
   }
}
