/*
 * Exposes two shared function singletons that the static initializer sets once: a one-argument
 * leadingTransform and a three-argument trailingTransform.
 */
package obfuscated;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class LambdaHolder {
	public static final Function1 leadingTransform;
	public static final Function3 trailingTransform;

	// the index reads force initialization of the lambda classes
	static {
		int index = StartLambda.index;
		leadingTransform = AlwaysTrueFilter.INSTANCE;
		index = NullInvoker.index;
		index = MiddleLambda.index;
		index = EndLambda.index;
		trailingTransform = TrailingTransform.INSTANCE;
	}
}
