/*
 * Handles each pager event from a flow. It moves the view model to the event's index and applies
 * that page's properties, then schedules the page's steps, and last pauses or resumes progress.
 * The one step returned by PagerUtils.findTimedStep drives a progress timer and a job stored on
 * the view model. Every other step runs at once when its delay is 0, or is queued as a started
 * pending timer.
 */
package obfuscated

internal class PagerEventCollector<T>(val viewModel: PagerViewModel) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        handleEvent(value as PagerEvents.Event)
    }

    suspend fun handleEvent(d1: PagerEvents.Event) {
        viewModel.updateIndex(d1.index)

        // The cast throws when the page key has no entry, because the lookup then yields null.
        val pageConfig = viewModel.pageConfigs[d1.key] as PagerViewModel.PageConfig
        viewModel.applyProperties(pageConfig.properties)

        val processSteps = pageConfig.steps
        processSteps?.let { steps ->
            val timedStep = PagerUtils.findTimedStep(steps)
            timedStep?.let {
                // Seconds to milliseconds; e.g. a delay of 5 gives 5000.
                val totalProgressTime = it.delaySeconds * 1000L

                val ai = PagerTimer(viewModel, it, totalProgressTime)
                ai.start()
                val cj = PagerJob(viewModel, ai, null)
                // The timer is started before the job is launched, and both are kept on the view
                // model.
                viewModel.progressJob = viewModel.coroutineScope.launch(block = cj)
                viewModel.progressTimer = ai
            }

            // Every step that differs from the timed one is kept here, so all steps are kept when
            // none is timed.
            val hotspotSteps = steps.filter { it != PagerUtils.findTimedStep(steps) }
            hotspotSteps.forEach { step ->
                val delay = step.delaySeconds
                when {
                    delay == 0 -> {
                        step.actions?.let { viewModel.handleActions(it) }
                        step.properties?.let { viewModel.applyProperties(it) }
                        viewModel.runStep(
                            step,
                            viewModel.pagerState.currentEvent.value
                        )
                    }
                    else -> {
                        val pendingWork: StepTimer = PendingWork(
                            viewModel,
                            step,
                            delay * 1000L
                        )
                        viewModel.pendingTimers.add(pendingWork)
                        pendingWork.start()
                    }
                }
            }
        }

        // True when any step holds a pause or resume action; a page without steps gives false.
        val pauseResume = pageConfig.steps?.any {
            it.actions?.contains(PagerAction.PAGER_PAUSE) == true ||
                    it.actions?.contains(PagerAction.PAGER_RESUME) == true
        } ?: false

        when {
            d1.stop -> {
                viewModel.pauseProgress()
            }
            d1.pause -> {
                viewModel.pauseProgress()
            }
            // Stop and pause are checked first and both pause; otherwise progress resumes on an
            // explicit resume, or when no step will pause or resume it.
            d1.resume || !pauseResume -> {
                viewModel.resumeProgress()
            }
        }
    }
}
