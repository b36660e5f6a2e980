package de.talvovio.meincongstar.features.currentmix;

import de.talvovio.meincongstar.features.main.Presenter;

/**
 * Presenter for the current mix view.
 */
public interface CurrentMixPresenter extends Presenter<CurrentMix> {
}
