/*
 * Presenter contract for a NewMixEntry view, adding nothing to Presenter.
 */
package de.talvovio.meincongstar.features.options.mixer.newmix;

import de.talvovio.meincongstar.features.main.Presenter;

public interface NewMixEntryPresenter extends Presenter<NewMixEntry> {
}
