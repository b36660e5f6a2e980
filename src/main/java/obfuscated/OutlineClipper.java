/*
 * PathShape2 subclass whose private main-thread helper installs a new OutlineProvider on the view
 * it is given.
 */
package obfuscated;

import android.view.View;

@SingletonAnnotation
class OutlineClipper extends PathShape2 {
	@MainThreadOnly
	private void applyOutline(View view) {
		view.setOutlineProvider(new OutlineProvider());
	}
}
