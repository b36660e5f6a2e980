/*
 * Abstract indexed Float storage with a size, element get and set, clear and copy; subclasses
 * construct it through the public Int constructor.
 */
package obfuscated

@DataClassAnnotation2
public abstract class ScalarSeries private constructor() {
    public constructor(marker: Int) : this()

    public abstract val size: Int

    public abstract operator fun get(index: Int): Float

    public abstract operator fun set(index: Int, value: Float)

    public abstract fun clear()

    public abstract fun copy(): ScalarSeries
}
