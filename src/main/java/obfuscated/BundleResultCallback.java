/*
 * Binder callback interface delivering either a result bundle or an error bundle.
 */
package obfuscated;

import android.os.Bundle;
import android.os.IInterface;

public interface BundleResultCallback extends IInterface {
  void onResultReceived(Bundle bundle);

  void onErrorReceived(Bundle bundle);
}
