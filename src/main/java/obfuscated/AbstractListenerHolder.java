/*
 * Abstract contract for adding a HolderListener and returning listeners as an ArrayList.
 */
package obfuscated;

import java.util.ArrayList;

@Keep2
@ApiMarker
public abstract class AbstractListenerHolder {
    public abstract void registerListener(HolderListener listener);

    public abstract ArrayList getListeners();
}
