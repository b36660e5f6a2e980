package obfuscated

/**
 * A function of six arguments.
 *
 * @param [P1] the type of the first argument
 * @param [P2] the type of the second argument
 * @param [P3] the type of the third argument
 * @param [P4] the type of the fourth argument
 * @param [P5] the type of the fifth argument
 * @param [P6] the type of the sixth argument
 * @param [R] the return type
 */
interface SixArgFunction<P1, P2, P3, P4, P5, P6, R> : TypedFunction<R> {

    /**
     * Applies this function to the given six arguments.
     *
     * @param p1 the first function argument
     * @param p2 the second function argument
     * @param p3 the third function argument
     * @param p4 the fourth function argument
     * @param p5 the fifth function argument
     * @param p6 the sixth function argument
     * @return the function result
     */
    fun apply(p1: P1, p2: P2, p3: P3, p4: P4, p5: P5, p6: P6): R
}
