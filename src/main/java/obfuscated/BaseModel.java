/*
 * Empty public base class with no fields, methods or constructors declared.
 */
package obfuscated;

public class BaseModel {
}
