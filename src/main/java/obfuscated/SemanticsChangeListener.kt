/*
 * A BaseNode notified when semantics change; by default it reports not hidden, enabled and not
 * read-only.
 */
package obfuscated

interface SemanticsChangeListener : BaseNode {
    fun onSemanticsChanged(scope: SemanticsScope)
    
    fun isHidden(): Boolean {
        return false
    }
    
    fun isEnabled(): Boolean {
        return true
    }
    
    fun isReadOnly(): Boolean {
        return false
    }
}
