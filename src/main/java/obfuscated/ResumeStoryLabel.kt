/*
 * Singleton function object that always returns the fixed label text.
 */
package obfuscated

public object ResumeStoryLabel : () -> String {
	public override fun invoke(): String = "resume story"
}
