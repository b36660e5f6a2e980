package de.talvovio.meincongstar.features.options.mixer

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import de.talvovio.injection.Injector
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.features.contracts.ContractModel
import de.talvovio.meincongstar.features.main.mars.OptionGroupType

/**
 * The mixer's option groups of the current contract (MixerViewModel): [bars] are the mixer's bars
 * (MixerBarsViewModel, shown by mixer_bars); the option a bar is moved to comes out of [selection],
 * which MixerViewModel hands to the checkout; [dispose] ends it with the screen.
 */
class OptionGroupModel(context: Context, private val contractModel: ContractModel, private val tracking: Tracking) {

    /** The option [optionId] picked in the group [groupType]; a null id picks no option there. */
    class Selection(private val groupType: OptionGroupType, private val optionId: String?) {
        fun groupType(): OptionGroupType = groupType
        fun optionId(): String? = optionId
    }

    private val selection = MutableLiveData<Selection?>()

    val bars = MixerBarsViewModel(context, Injector.get().get(), Injector.get().get())

    private val barSelection = Observer<OptionSelectedEvent> {
        selection.value = Selection(OptionGroupType.valueOf(it.optionGroupType.name), it.newOptionId)
    }

    init {
        bars.optionSelected.observeForever(barSelection)
    }

    fun selection(): LiveData<Selection?> = selection

    fun dispose() {
        bars.optionSelected.removeObserver(barSelection)
        selection.value = null
    }
}
