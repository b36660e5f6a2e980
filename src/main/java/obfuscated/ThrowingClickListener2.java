/*
 * Package-private View click listener whose onClick ends by throwing rather than returning.
 */
package obfuscated;

import android.view.View;

class ThrowingClickListener2 implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        throw null;
    }
}
