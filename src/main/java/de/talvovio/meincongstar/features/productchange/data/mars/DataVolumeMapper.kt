/*
 * Converts a DataVolumeDto into a DataVolumeUiState by copying unit, min and max field by field.
 */
package de.talvovio.meincongstar.features.productchange.data.mars

import obfuscated.DataVolumeUiState

object DataVolumeMapper {
    fun mapDataVolume(dto: DataVolumeDto) : DataVolumeUiState {
        return DataVolumeUiState(
            actual = DataVolumeUiState.Range(
                unit = dto.actual.unit,
                min = dto.actual.min,
                max = dto.actual.max,
            ),
            original = dto.original?.let {
                DataVolumeUiState.Range(
                    unit = it.unit,
                    min = it.min,
                    max = it.max,
                )
            },
            false
        )
    }
}
