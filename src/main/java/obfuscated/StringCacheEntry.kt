/*
 * Declares an abstract String-typed base on TaggedItemBase carrying the PhoneApi annotation.
 */
package obfuscated

@PhoneApi
public abstract class StringCacheEntry : TaggedItemBase<String>()
