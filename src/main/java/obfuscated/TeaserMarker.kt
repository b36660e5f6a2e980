/*
 * Interface with no members of its own, extending BaseComponent and carrying four qualifiers.
 */
package obfuscated

@ScopeQualifier
@BindingQualifier
@ApiQualifier
@ComponentQualifier
public interface TeaserMarker : BaseComponent
