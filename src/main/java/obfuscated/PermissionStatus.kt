/*
 * Lists three permission outcomes: GRANTED, RATIONAL and PERMANENTLY_DENIED.
 */
package obfuscated

enum class PermissionStatus {
	GRANTED,
	RATIONAL,
	PERMANENTLY_DENIED
}
