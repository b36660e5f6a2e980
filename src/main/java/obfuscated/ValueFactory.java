/*
 * AutoValue-annotated abstract factory with one method, create, returning an Object.
 */
package obfuscated;

@AutoValue
public abstract class ValueFactory {
    public abstract Object create();
}
