/*
 * Immutable value holding a selection handle's kind, position, anchor and visibility, with
 * field-wise equality, hashing and a readable toString.
 */
package obfuscated

@DataClassAnnotation
class SelectionHandleInfo(handle: HandleKind, position: NoopBudget, anchor: HandleAnchor, visible: Boolean) {
    val handle: HandleKind
    val position: NoopBudget
    val anchor: HandleAnchor
    val visible: Boolean

    init {
        this.handle = handle
        this.position = position
        this.anchor = anchor
        this.visible = visible
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SelectionHandleInfo) {
            return false
        }
        // handle and anchor are compared by identity and position by equals, so distinct but equal
        // handle or anchor objects make the instances unequal.
        if (handle !== other.handle) {
            return false
        }
        if (position != other.position) {
            return false
        }
        if (anchor !== other.anchor) {
            return false
        }
        return visible == other.visible
    }

    /**
     * Folds the fields in declaration order with multiplier 31, as ((h*31 + p)*31 + a)*31 + v.
     */
    override fun hashCode(): Int {
        var result = handle.hashCode() * 31
        result = (result + position.hashCode()) * 31
        result = (anchor.hashCode() + result) * 31
        return visible.hashCode() + result
    }

    override fun toString(): String {
        return "SelectionHandleInfo(handle=$handle, position=$position, anchor=$anchor, visible=$visible)"
    }
}
