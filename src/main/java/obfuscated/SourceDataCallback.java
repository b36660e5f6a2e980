/*
 * Handles the outcome of one data fetch for its load runner. It acts only while that fetch's load
 * data is still the runner's current one, so results for a cleared or replaced load are ignored.
 * Successful data goes to the runner's decode task: cacheable data is stored on the runner and the
 * task is scheduled again, and any other data is handed over for decoding at once. A failure goes
 * to the task's failure handler.
 */
package obfuscated;

class SourceDataCallback implements DataFetcher.DataCallback<Object> {
    public final LoadRunner owner;
    public final ModelLoader.LoadData listener;

    public SourceDataCallback(LoadRunner owner, ModelLoader.LoadData listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void onDataReady(Object data) {
        LoadRunner runner = this.owner;
        ModelLoader.LoadData loadData = this.listener;
        ModelLoader.LoadData currentLoadData = runner.currentLoadData;
        // The check compares references, so a newer load data with equal fields still counts as
        // stale.
        if (currentLoadData == null || currentLoadData != loadData) {
            return;
        }

        LoadRunner runner2 = this.owner;
        ModelLoader.LoadData loadData2 = this.listener;
        DiskCacheStrategy diskCacheStrategy = runner2.helper.diskCacheStrategy;
        if (data != null && diskCacheStrategy.isDataCacheable(loadData2.fetcher.getDataSource())) {
            runner2.data = data;
            // Run the task again on the source executor so the fetched data gets cached
            DecodeTask task = (DecodeTask) runner2.callback;
            // The run reason is set before the task is queued, so that it is already in place when
            // the task runs.
            task.runReason = DecodeTask.RunReason.SWITCH_TO_SOURCE_SERVICE;
            EngineTask engine = task.engine;
            (engine.useUnlimitedPool ? engine.unlimitedExecutor : engine.sourceExecutor).execute(task);
            return;
        }

        ((DecodeTask) runner2.callback).onDataFetcherReady(loadData2.key, data, loadData2.fetcher, loadData2.fetcher.getDataSource(), runner2.state);
    }

    @Override
    public final void onLoadFailed(Exception exception) {
        LoadRunner runner = this.owner;
        ModelLoader.LoadData loadData = this.listener;
        ModelLoader.LoadData currentLoadData = runner.currentLoadData;
        if (currentLoadData != null) {
            if (currentLoadData != loadData) {
                return;
            }

            LoadRunner runner2 = this.owner;
            ModelLoader.LoadData loadData2 = this.listener;
            ((DecodeTask) runner2.callback).onDataFetcherFailed(runner2.state, exception, loadData2.fetcher, loadData2.fetcher.getDataSource());
        }
    }
}
