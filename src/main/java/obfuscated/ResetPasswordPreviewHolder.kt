/*
 * Empty class carrying only the @WR7 annotation, with no members.
 */
package obfuscated

@WR7
class ResetPasswordPreviewHolder
