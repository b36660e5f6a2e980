package obfuscated;

/**
 * Groups three empty callback interfaces and cannot be instantiated.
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
}
