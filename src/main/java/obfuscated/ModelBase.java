/*
 * Concrete Model subclass with no added members, annotated @Keep.
 */
package obfuscated;

@Keep
public class ModelBase extends Model {
}
