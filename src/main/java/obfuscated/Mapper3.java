/*
 * Function1 subinterface from P to R that adds no methods.
 */
package obfuscated;

import kotlin.jvm.functions.Function1;

public interface Mapper3<P, R> extends Function1<P, R> {
}
