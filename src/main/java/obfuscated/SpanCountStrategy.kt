/*
 * Defines strategies that turn an available size and a spacing into a new list of span sizes in
 * pixels. FixedCountStrategy asks SpanCalculator for a fixed number of spans. AutoCountStrategy
 * works out that number from how many unit widths plus spacing fit, then asks SpanCalculator too.
 * ItemCountStrategy builds the list itself from equal unit-width spans, and falls back to a single
 * span covering all the space when not even one unit fits. Each strategy takes the unit width from
 * the density for a zero dp value.
 */
package obfuscated

import java.util.ArrayList

@InterfaceAnnotation
interface SpanCountStrategy {

    /**
     * Выполняет расчет ширины спанов для данной стратегии
     * @param density Плотность дисплея (информация по пискелям и тп)
     * @param availableSize Доступное пространство
     * @param spacing Расстояние между спанами
     */
    fun computeSpans(density: DisplayDensity, availableSize: Int, spacing: Int): ArrayList<Int>

    /**
     * Указывает на фиксированное значение количества спанов на строку.
     */
    @DataClassAnnotation
    class FixedCountStrategy(@JvmField val count: Int) : SpanCountStrategy {
        // Checks at construction, before any span is computed: a count of 3 passes, while 0 or a
        // negative count goes to Failures.invalidArgument.
        init {
            if (count <= 0) {
               Failures.invalidArgument("Provided count should be larger than zero")
            }
        }

        override fun computeSpans(density: DisplayDensity, availableSize: Int, spacing: Int): ArrayList<Int> {
            return SpanCalculator.calculateSpans(availableSize, count, spacing)
        }

        override fun equals(other: Any?): Boolean {
            if (other is FixedCountStrategy) {
                if (count == other.count) {
                    return true
                }
            }
            return false
        }

        // The negated count keeps hashCode consistent with equals, so two strategies with count 3
        // both hash to -3.
        override fun hashCode(): Int {
            return -count
        }
    }



    /**
     * Спаны фиксированной ширины; их количество зависит от доступного пространства.
     */
    @DataClassAnnotation
    class ItemCountStrategy : SpanCountStrategy {

        override fun computeSpans(
            density: DisplayDensity,
            availableSize: Int,
            spacing: Int
        ): ArrayList<Int> {
            // The unit width in whole pixels from the density, used for every span in the result.
            val roundToPx = density.roundDpToPx(0.0f)
            val minimumUnitPlusSpacing = roundToPx + spacing
            val totalSpace = availableSize + spacing
            // Adding the spacing to both sides counts one gap per unit. With a unit of 40, a
            // spacing of 8 and a size of 200, 48 < 208, so 208 / 48 gives 4 spans of 40 each.
            return if (minimumUnitPlusSpacing < totalSpace) {
                val itemCount = totalSpace / minimumUnitPlusSpacing
                ArrayList<Int>(itemCount).apply {
                    repeat((0 until itemCount).count()) { index ->
                        add(roundToPx)
                    }
                }
            } else {
                // When not even one unit plus spacing fits, the whole available size becomes the
                // only span.
                ArrayList<Int>(1).apply {
                    add(availableSize)
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (other is ItemCountStrategy) {
                if (DpValue.isEqual(0.0f, 0.0f)) {
                    return true
                }
            }
            return false
        }

        /**
         * Every instance hashes alike, as the hash of 0.0f.
         */
        override fun hashCode(): Int {
            return 0.0f.hashCode()
        }
    }

    /**
     * Указывает на использование минимальной ширины итема;
     * количество спанов подбирается по доступному пространству, но не меньше одного.
     */
    @DataClassAnnotation
    class AutoCountStrategy : SpanCountStrategy {
        override fun computeSpans(
            density: DisplayDensity,
            availableSize: Int,
            spacing: Int
        ): ArrayList<Int> {
            // The span count never drops below one. With a size of 200, a spacing of 8 and a unit
            // of 40, (200 + 8) / (40 + 8) is 4. With a size of 20, the quotient 0 is raised to 1.
            return SpanCalculator.calculateSpans(
                availableSize,
                Math.max((availableSize + spacing) / (density.roundDpToPx(0.0f) + spacing), 1),
                spacing
            )
        }

        override fun equals(other: Any?): Boolean {
            if (other is AutoCountStrategy) {
                if (DpValue.isEqual(0.0f, 0.0f)) {
                    return true
                }
            }
            return false
        }

        override fun hashCode(): Int {
            return 0.0f.hashCode()
        }
    }
}
