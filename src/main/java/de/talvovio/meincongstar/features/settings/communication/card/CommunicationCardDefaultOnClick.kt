/*
 * Supplies the communication card's default click action, a reference to the view model's
 * navigation method.
 */
package de.talvovio.meincongstar.features.settings.communication.card

fun defaultOnClick(viewModel: CommunicationCardViewModel): () -> Unit =
    viewModel::navigateToCommunicationSettings
