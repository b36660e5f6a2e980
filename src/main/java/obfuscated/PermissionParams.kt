/*
 * Groups what a permission request carries: permission names, a request code, and callbacks for
 * results and for cleanup.
 */
package obfuscated

data class PermissionParams(
    val permissions: List<String>,
    val requestCode: Int,
    val callback: (Any?) -> Unit,
    val rationaleDelegate: Any? = null,
    val cleanCallback: () -> Unit,
)
