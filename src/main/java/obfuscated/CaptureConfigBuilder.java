/*
 * A batch source whose createBatch first requires, through Validation.check, that exactly one
 * capture config is given.
 */
package obfuscated;

import java.util.ArrayList;

public class CaptureConfigBuilder extends BatchSource {
   public static final int NO_FLAGS;

   static {
      NO_FLAGS = 0;
   }

    @Override
    public final CaptureBatch createBatch(ArrayList list, int mode, int type) {
        Validation.check("Only support one capture config.", list.size() == 1);
        throw null;

    }

}
