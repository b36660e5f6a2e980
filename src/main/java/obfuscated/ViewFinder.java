/*
 * Abstract view lookup by integer id, plus a check of whether an implementation is ready.
 */
package obfuscated;

import android.view.View;

public abstract class ViewFinder {

    public abstract View findViewById(int drawerLayoutId);

    public abstract boolean isReady();
}
