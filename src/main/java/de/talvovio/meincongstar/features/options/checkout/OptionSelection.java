package de.talvovio.meincongstar.features.options.checkout;

import androidx.annotation.NonNull;

import de.talvovio.meincongstar.features.options.mars.OptionGroupType;
import de.talvovio.meincongstar.shared.database.Option;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

/**
 * Tracks the initial and current option per group and emits the groups whose choice changed.
 */
class OptionSelection {

    /**
     * Keeps the latest emission, so new subscribers get the current changes at once.
     */
    private final BehaviorSubject<Map<OptionGroupType, Option>> selectionSubject;
    /**
     * Initial option ids per group; only groups in here are ever reported as changed.
     */
    private final Map<OptionGroupType, String> selectedIds;
    private final Map<OptionGroupType, Option> selectedOptions;

    OptionSelection() {

        selectionSubject = BehaviorSubject.create();
        selectedIds = new HashMap<>();
        selectedOptions = new HashMap<>();
    }

    /**
     * Sets the current option of a group and emits the changed selections. The initial option of
     * the group is not changed; it has to be registered with {@link #selectOption} beforehand,
     * otherwise the group is not reported by {@link #changedSelections}.
     */
    void putSelection(@NonNull OptionGroupType type, Option newOption) {
        // Current option only; a group without an initial entry is stored but never reported.
        selectedOptions.put(type, newOption);
        selectionSubject.onNext(changedSelections());
    }

    /**
     * Registers the option as the initial selection of its group and makes it the current one.
     * A later call for the same group replaces the earlier initial selection.
     */
    void selectOption(@NonNull OptionGroupType type, Option newOption) {
        // "EMPTY" marks a group without an option
        selectedIds.put(type, newOption == null ? "EMPTY" : newOption.getId());
        // Setting both maps to the same option means the group starts out unchanged.
        selectedOptions.put(type, newOption);
    }

    /**
     * Clears the current options but keeps the initial ids, so every group with an initial option
     * shows up as changed to null.
     */
    void clearSelections() {
        selectedOptions.clear();
        selectionSubject.onNext(changedSelections());
    }

    Observable<Map<OptionGroupType, Option>> observeSelections() {
        // Emissions are delivered on the IO scheduler.
        return selectionSubject.subscribeOn(Schedulers.io()).asObservable();
    }

    /**
     * Returns the currently selected options that differ from the initial selections.
     *
     * @return A map of all changed selections
     */
    @NonNull
    Map<OptionGroupType, Option> changedSelections() {
        Map<OptionGroupType, Option> changedOptions = new HashMap<>();
        for (Map.Entry<OptionGroupType, String> entry : selectedIds.entrySet()) {
            Option selectedOption = selectedOptions.get(entry.getKey());
            // A null current option compares as "EMPTY", so a group that started and stays without
            // an option is not reported.
            if (entry.getValue().compareTo(selectedOption == null ? "EMPTY" : selectedOption.getId()) != 0) {
                changedOptions.put(entry.getKey(), selectedOption);
            }
        }
        return changedOptions;
    }
}
