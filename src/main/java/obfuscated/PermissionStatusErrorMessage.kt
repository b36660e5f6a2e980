package obfuscated

/** Log message for a permission whose status could not be read. */
internal class PermissionStatusErrorMessage(
    private val permission: AppPermission
) : LambdaBase<String>(0), () -> String {

    /**
     * The permission is rendered with its own toString.
     */
    override fun invoke(): String =
        "Failed to get status for permission $permission"
}
