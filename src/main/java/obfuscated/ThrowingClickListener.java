/*
 * Click listener whose onClick always throws a NullPointerException.
 */
package obfuscated;

import android.view.View;

class ThrowingClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        throw null;
    }
}
