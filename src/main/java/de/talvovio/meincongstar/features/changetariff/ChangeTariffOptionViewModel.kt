package de.talvovio.meincongstar.features.changetariff

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.lifecycle.MutableLiveData

/**
 * One option of the configurator: its group label (shown on the group's first option), name, price
 * and selection; a selected option of a single-choice group also gets a conflict hint in a bubble.
 */
class ChangeTariffOptionViewModel(
    val option: ChangeTariffData.Option,
    val isFirstInGroup: Boolean,
    @param:ColorInt val color: Int,
    val label: String,
    val icon: Drawable,
    isSelected: Boolean,
    val isYellow: Boolean,
    val optionName: String,
    val priceString: CharSequence,
    val pricePeriodString: String,
    @param:ColorInt val linkColor: Int,
    @param:ColorInt val textColor: Int,
    val showFootnotes: ((Context) -> Unit)?,
    @param:ColorInt val linkColor2: Int,
    val showOptionDetails: (Context) -> Unit
) {
    val id: String? get() = option.id

    val isSelected = MutableLiveData(isSelected)

    val conflictText = MutableLiveData<CharSequence>()
    val bubbleBackground = MutableLiveData<Drawable>()
    val bubbleColor = MutableLiveData<Int>()
    val infoIcon = MutableLiveData<Drawable>()
    val infoColor = MutableLiveData<Int>()
}
