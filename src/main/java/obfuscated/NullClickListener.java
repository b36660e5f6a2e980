/*
 * Click listener whose onClick throws a NullPointerException on every click.
 */
package obfuscated;

import android.view.View;

class NullClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        throw null;
    }
}
