/*
 * Holds a shared composable lambda that renders placeholder text whose length is chosen by an
 * integer. The lambda builds one string by appending paragraphs cumulatively, with each later
 * paragraph guarded by a higher index threshold. It then passes the string to TextBlock. Its
 * Dimension parameter is ignored.
 */
package obfuscated

import androidx.compose.runtime.Composable

/**
 * Because this is an object, the lambda is created once and every caller reuses the same instance.
 */
internal object LoremIpsumSingletons {
    // Shows one to four paragraphs of placeholder text, depending on the index.
    val LoremIpsum: @Composable (Int, Dimension) -> Unit = { index, _ ->
        val text = buildString {
            // The first paragraph is unconditional, so any index, including zero or a negative
            // value, yields at least this text. It ends with a blank-line separator.
            append(
                "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Phasellus sit " +
                  "amet nibh sit amet urna congue pharetra. Morbi et venenatis nibh. " +
                  "Nulla facilisi. Nulla molestie lectus nec orci sodales, vulputate " +
                  "lacinia nibh molestie. Morbi ornare, ante in dapibus ultrices, metus" +
                  " risus rutrum erat, et finibus mi risus non lectus. Cras maximus, nisl et" +
                  " euismod fringilla, risus mi elementum ante, eget tincidunt est nisl ut arcu. " +
                  "Vestibulum eu lacus ornare, dapibus urna quis, elementum mauris. Duis sed pla" +
                  "cerat orci. Proin rhoncus pretium ex ut cursus. Quisque imperdiet tellus eu est" +
                  " laoreet, in volutpat mauris venenatis. Nam feugiat ex lectus, ut faucibus urna " +
                  "faucibus vitae.\n\n"
            )
            // The thresholds are strict: index 2 adds this second paragraph, while index 1 stops
            // after the first.
            if (index > 1) {
                append(
                    "Aenean gravida nec sem non convallis. Morbi vestibulum urna orci, ac semper tort" +
                      "or sollicitudin quis. Ut aliquam consectetur nulla, id auctor erat convallis ac." +
                      " Suspendisse blandit dictum lectus, id maximus dolor convallis quis. Sed congue " +
                      "sem et nisi porttitor gravida. Nunc varius erat ac malesuada lacinia. Mauris ac" +
                      " arcu mi. Donec ac lorem scelerisque, sagittis ligula a, fringilla sem. Nam risu" +
                      "s dolor, fermentum in ultrices non, scelerisque in mi.\n\n"
                )
            }
            // Index 3 reaches here, giving three paragraphs that still end with a trailing blank
            // line.
            if (index > 2) {
                append(
                    "Ut tincidunt lorem gravida, rhoncus dui ut, convallis purus. Fusce sodales pharetra" +
                      " ante, nec mattis tortor tristique a. Curabitur sed diam neque. Praesent congue lo" +
                      "rem et mauris sodales sollicitudin. Duis tincidunt, enim eu ullamcorper feugiat, lec" +
                      "tus lorem semper odio, id tincidunt ligula ante ut nisi. In facilisis nisl ante, vi" +
                      "tae commodo odio dapibus eget. Nullam et pharetra justo. Nunc ornare luctus nisi, v" +
                      "el imperdiet felis tincidunt sit amet. Aenean id sapien id neque hendrerit tincidunt" +
                      ". Fusce quis eleifend metus, id vulputate ipsum. Suspendisse potenti. Morbi auctor ma" +
                      "ttis turpis sed feugiat. Integer vitae convallis lectus.\n\n"
                )
            }
            // Index 4 or any larger value adds this last paragraph, which has no trailing
            // newlines. Indexes above 4 add nothing more.
            if (index > 3) {
                append(
                    "Donec tempor massa lorem, et fermentum lectus dictum ut. Integer quis sapien tem" +
                      "pus, tempor nulla vel, porta enim. Nam a rhoncus ex. Duis posuere sem et suscip" +
                      "it luctus. Pellentesque habitant morbi tristique senectus et netus et malesuada" +
                      " fames ac turpis egestas. Ut sed venenatis orci. Ut at aliquet sapien, quis ves" +
                      "tibulum libero. Proin a erat dictum, luctus tortor eget, placerat nulla. In pel" +
                      "lentesque ante arcu, quis vehicula sem dictum sed. Donec non metus condimentum," +
                      " laoreet tortor gravida, condimentum urna. Morbi massa diam, volutpat ut rhoncus" +
                      " nec, porttitor tincidunt justo. Pellentesque placerat urna arcu, a mollis nulla" +
                      " vulputate ac. Sed nec turpis eget risus pharetra egestas ac quis velit. Nullam" +
                      " elementum vehicula mi, eu semper erat venenatis eu."
                )
            }
        }

        TextBlock(
            text = text
        )
    }
}
