/*
 * Loads one asset from an AssetManager through the subclass's openAsset, keeps the opened object
 * in data and passes it to the callback, or reports the IOException through onLoadFailed. cleanup
 * later hands that same object to the subclass's close; cancel does nothing and the source is
 * always LOCAL.
 */
package obfuscated;

import android.content.res.AssetManager;
import android.util.Log;

import java.io.IOException;

public abstract class AssetPathFetcher<T> implements DataFetcher<T> {

    public final AssetManager assetManager;

    public final String assetPath;
    /**
     * Set only after openAsset succeeds; it stays null after a failure, so cleanup then closes
     * nothing.
     */
    public Object data;

    public abstract void close(Object data) throws IOException;

    public abstract Object openAsset(AssetManager assetManager, String path) throws IOException;

    public AssetPathFetcher(AssetManager assetManager, String assetPath) {
        this.assetManager = assetManager;
        this.assetPath = assetPath;
    }

    @Override
    public final void loadData(Priority priority, DataFetcher.DataCallback dataCallback) {
        try {
            Object asset = openAsset(this.assetManager, this.assetPath);
            this.data = asset;
            dataCallback.onDataReady(asset);
        } catch (IOException e) {
            // Level 3 is Log.DEBUG, so the stack trace is logged only when debug logging is on for
            // this tag.
            if (Log.isLoggable("AssetPathFetcher", 3)) {
                Log.d("AssetPathFetcher", "Failed to load data from asset manager", e);
            }
            dataCallback.onLoadFailed(e);
        }
    }

    @Override
    public final void cleanup() {
        Object t = this.data;
        if (t != null) {
            try {
                // An IOException from close is swallowed, so cleanup never throws it.
                close(t);
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public final void cancel() {
        // ignore
    }

    @Override
    public final DataSource getDataSource() {
        return DataSource.LOCAL;
    }
}
