/*
 * View.OnClickListener implementation whose onClick receives the view that was clicked.
 */
package obfuscated;

import android.view.View;

final class ClickHandler3 implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        throw null;
    }
}
