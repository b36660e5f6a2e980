/*
 * Supplies the InputStream-specific hooks for AssetDataFetcher: openData opens the named asset
 * through the given AssetManager, close closes that stream, and getDataClass reports InputStream
 * as the produced type.
 */
package obfuscated;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public class AssetStreamFetcher extends AssetDataFetcher<InputStream> {
    /**
     * The object passed in must be the InputStream that openData returned, or the cast throws.
     */
    @Override
    public final void close(Object obj) throws IOException {
        ((InputStream) obj).close();
    }

    public AssetStreamFetcher(AssetManager assetManager, String str) {
        super(assetManager, str);
    }

    @Override
    public final Object openData(AssetManager assetManager, String str) throws IOException {
        return assetManager.open(str);
    }

    @Override
    public final Class getDataClass() {
        return InputStream.class;
    }
}
