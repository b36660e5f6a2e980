package obfuscated

/** What the full-screen dialog shows: a title, an HTML content and its link colour (0: the theme's). */
data class FullScreenDialogUiState(
    val title: String,
    val content: String,
    val linkTextColor: Int,
)
