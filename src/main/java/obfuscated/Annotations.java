/*
 * Declares an interface holding a nested annotation kept only in source.
 */
package obfuscated;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Keep2
public interface Annotations
{
	@Retention(RetentionPolicy.SOURCE)
	@interface SourceRetained
	{
	}
}
