/*
 * Lists the allowed state values 1, 2, 3 and 7. It also declares four marker annotations with
 * source retention, so they leave nothing in compiled classes.
 */
package obfuscated;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;
import java.util.List;

public abstract class SupportedStates {
   /**
    * Arrays.asList returns a fixed-size list, so calling add or remove throws
    * UnsupportedOperationException.
    */
   public static final List<Integer> ALLOWED_STATES = Arrays.asList(new Integer[]{1, 2, 3, 7});

   @Retention(RetentionPolicy.SOURCE)
   @zT6
   public @interface MarkerA {
   }

   @Retention(RetentionPolicy.SOURCE)
   @zT6
   public @interface MarkerB {
   }

   @Retention(RetentionPolicy.SOURCE)
   @zT6
   public @interface MarkerC {
   }

   @Retention(RetentionPolicy.SOURCE)
   @zT6
   public @interface MarkerD {
   }
}
