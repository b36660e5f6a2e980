/*
 * Click listener that does nothing; the nested Callback declares no methods.
 */
package obfuscated;

import android.view.View;

public final class ClickHandler4 implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
    }

    public interface Callback {
    }
}
