/*
 * Provides four composable icon slots for a date picker: edit, date range, previous month and next
 * month. Each slot skips when the composer allows; otherwise it builds its vector image on first
 * use from path commands, keeps it in its own cache holder and reuses it afterwards. The image is
 * then rendered with a localized description read from string resources through the composer.
 * Building and rendering share one lambda, so only the first drawing pays for path construction
 * and later ones just read the cache.
 */
package obfuscated

import androidx.compose.runtime.Composer
import de.talvovio.meincongstar.R

object DatePickerIcons {
    /**
     * Builds and shows the edit image, described as switching to input mode.
     */
    val EditIcon = KeyedComposableLambda(1244569435, { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            // Reached when the low two bits of changed equal 2 and the composer is skipping, e.g.
            // changed 2; with changed 3 the icon is always drawn.
            composer.skipToGroupEnd()
        } else {
            // A null cache means no earlier call has built this image yet.
            var icon = EditIconCache.cached
            if (icon == null) {
                // Path coordinates below lie on the 24 by 24 grid given to the builder.
                val builder = VectorImage.Builder("Filled.Edit", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val fill = SolidBrush(ColorConstants.defaultFill)
                val fillType = FillTypes.defaultType
                val path = PathDataBuilder()
                with(path) {
                    // First subpath: (3,17.25) down to (3,21), right 3.75 to (6.75,21), on to
                    // (17.81,9.94), back 3.75 on both axes to (14.06,6.19), then closed at the
                    // start.
                    moveTo(3.0f, 17.25f)
                    nodes.add(PathNodes.VerticalTo(21.0f))
                    horizontalLineToRelative(3.75f)
                    lineTo(17.81f, 9.94f)
                    lineToRelative(-3.75f, -3.75f)
                    lineTo(3.0f, 17.25f)
                    close()
                    // Second subpath starts at (20.71,7.04) and uses relative moves with two small
                    // curves before closing at that start.
                    moveTo(20.71f, 7.04f)
                    curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f)
                    lineToRelative(-2.34f, -2.34f)
                    curveToRelative(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f)
                    lineToRelative(-1.83f, 1.83f)
                    lineToRelative(3.75f, 3.75f)
                    lineToRelative(1.83f, -1.83f)
                    close()
                }
                // All collected nodes become one path with the default fill and fill type.
                VectorImage.Builder.addPath(builder, path.nodes, fill, fillType)
                icon = builder.build()
                // Storing the image lets every later call bypass the whole build block.
                EditIconCache.cached = icon
            }
            // The description comes from the string resource for switching to input mode; the
            // other arguments are fixed constants.
            VectorIconView.render(
                icon,
                StringResources.get(R.string.m3c_date_picker_switch_to_input_mode, composer),
                null,
                0L,
                composer,
                0,
                12
            )
        }
    }, false)

    /**
     * Same flow as EditIcon with its own key and cache, described as switching to calendar mode.
     */
    val DateRangeIcon = KeyedComposableLambda(668820324, { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            var icon = DateRangeIconCache.cached
            if (icon == null) {
                val builder = VectorImage.Builder("Filled.DateRange", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val fill = SolidBrush(ColorConstants.defaultFill)
                val fillType = FillTypes.defaultType
                val path = PathDataBuilder()
                with(path) {
                    // Three closed 2 by 2 squares follow, spanning x 7 to 9, 11 to 13 and 15 to
                    // 17, all between y 11 and 13.
                    moveTo(9.0f, 11.0f)
                    lineTo(7.0f, 11.0f)
                    verticalLineToRelative(2.0f)
                    horizontalLineToRelative(2.0f)
                    verticalLineToRelative(-2.0f)
                    close()
                    moveTo(13.0f, 11.0f)
                    horizontalLineToRelative(-2.0f)
                    verticalLineToRelative(2.0f)
                    horizontalLineToRelative(2.0f)
                    verticalLineToRelative(-2.0f)
                    close()
                    moveTo(17.0f, 11.0f)
                    horizontalLineToRelative(-2.0f)
                    verticalLineToRelative(2.0f)
                    horizontalLineToRelative(2.0f)
                    verticalLineToRelative(-2.0f)
                    close()
                    // Outer outline from (19,4): tabs reach y 2 over x 16 to 18 and 6 to 8,
                    // corners round with radius about 2, and the bottom edge sits at y 22.
                    moveTo(19.0f, 4.0f)
                    horizontalLineToRelative(-1.0f)
                    lineTo(18.0f, 2.0f)
                    horizontalLineToRelative(-2.0f)
                    verticalLineToRelative(2.0f)
                    lineTo(8.0f, 4.0f)
                    lineTo(8.0f, 2.0f)
                    lineTo(6.0f, 2.0f)
                    verticalLineToRelative(2.0f)
                    lineTo(5.0f, 4.0f)
                    curveToRelative(-1.11f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
                    lineTo(3.0f, 20.0f)
                    curveToRelative(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f)
                    horizontalLineToRelative(14.0f)
                    curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                    lineTo(21.0f, 6.0f)
                    curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                    close()
                    // Inner rectangle from x 5 to 19 and y 9 to 20 forms its own subpath.
                    moveTo(19.0f, 20.0f)
                    lineTo(5.0f, 20.0f)
                    lineTo(5.0f, 9.0f)
                    horizontalLineToRelative(14.0f)
                    verticalLineToRelative(11.0f)
                    close()
                }
                VectorImage.Builder.addPath(builder, path.nodes, fill, fillType)
                icon = builder.build()
                DateRangeIconCache.cached = icon
            }
            VectorIconView.render(
                icon,
                StringResources.get(R.string.m3c_date_picker_switch_to_calendar_mode, composer),
                null,
                0L,
                composer,
                0,
                12
            )
        }
    }, false)

    /**
     * Same flow for the previous-month arrow; its builder gets true where the edit and date-range
     * builders pass false.
     */
    val PreviousMonthIcon = KeyedComposableLambda(1233169686, { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            var icon = KeyboardArrowLeftIconCache.cached
            if (icon == null) {
                val builder = VectorImage.Builder(
                    "AutoMirrored.Filled.KeyboardArrowLeft", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96
                )
                val fill = SolidBrush(ColorConstants.defaultFill)
                val fillType = FillTypes.defaultType
                val path = PathDataBuilder()
                with(path) {
                    // Chevron outline: (15.41,16.59) to (10.83,12), up to (15.41,7.41) and (14,6),
                    // then to (8,12), (14,18) and back to the start.
                    moveTo(15.41f, 16.59f)
                    lineTo(10.83f, 12.0f)
                    lineToRelative(4.58f, -4.59f)
                    lineTo(14.0f, 6.0f)
                    lineToRelative(-6.0f, 6.0f)
                    lineToRelative(6.0f, 6.0f)
                    lineToRelative(1.41f, -1.41f)
                    close()
                }
                VectorImage.Builder.addPath(builder, path.nodes, fill, fillType)
                icon = builder.build()
                KeyboardArrowLeftIconCache.cached = icon
            }
            VectorIconView.render(
                icon,
                StringResources.get(R.string.m3c_date_picker_switch_to_previous_month, composer),
                null,
                0L,
                composer,
                0,
                12
            )
        }
    }, false)

    /**
     * Same flow for the next-month arrow, with its own key, cache and description.
     */
    val NextMonthIcon = KeyedComposableLambda(412350847, { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            var icon = KeyboardArrowRightIconCache.cached
            if (icon == null) {
                val builder = VectorImage.Builder(
                    "AutoMirrored.Filled.KeyboardArrowRight", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96
                )
                val fill = SolidBrush(ColorConstants.defaultFill)
                val fillType = FillTypes.defaultType
                val path = PathDataBuilder()
                with(path) {
                    // Mirrored chevron: (8.59,16.59) to (13.17,12) to (8.59,7.41) and (10,6), then
                    // to (16,12), (10,18) and back to the start.
                    moveTo(8.59f, 16.59f)
                    lineTo(13.17f, 12.0f)
                    lineTo(8.59f, 7.41f)
                    lineTo(10.0f, 6.0f)
                    lineToRelative(6.0f, 6.0f)
                    lineToRelative(-6.0f, 6.0f)
                    lineToRelative(-1.41f, -1.41f)
                    close()
                }
                VectorImage.Builder.addPath(builder, path.nodes, fill, fillType)
                icon = builder.build()
                KeyboardArrowRightIconCache.cached = icon
            }
            VectorIconView.render(
                icon,
                StringResources.get(R.string.m3c_date_picker_switch_to_next_month, composer),
                null,
                0L,
                composer,
                0,
                12
            )
        }
    }, false)
}
