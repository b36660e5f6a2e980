package obfuscated

/** One channel permission as the communication settings send it: its key and whether it is given. */
data class PermissionItem(val key: String, val enabled: Boolean)
