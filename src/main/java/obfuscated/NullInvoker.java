/*
 * Function that ignores its argument and always returns null, whatever it is given.
 */
package obfuscated;

import kotlin.jvm.functions.Function1;

final class NullInvoker implements Function1 {
	public static final int index;

	static {
		index = 0;
		new NullInvoker();
	}

	public NullInvoker() {
	}

	@Override
	public final Object invoke(Object itemType) {
		return null;
	}
}
