/*
 * Reads the whole content of any File as a ByteBuffer through a loader and fetcher pair. The
 * loader keys each request by the file alone and supplies a fetcher. The fetcher reads the file
 * when loadData is called and reports the buffer or the failure through the callback. The factory
 * builds a fresh loader on each call.
 */
package obfuscated;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public class FileByteBufferLoader implements ModelLoader<File, ByteBuffer> {
  @Override
  public LoadData<ByteBuffer> buildLoadData(
      File model, int width, int height, DecodeOptions options) {
    return new LoadData<>(new ObjectKey(model), new FileByteBufferFetcher(model));
  }

  @Override
  public boolean handles(File model) {
    return true;
  }

  public static final class FileByteBufferFetcher implements DataFetcher<ByteBuffer> {

    public final File file;

    public FileByteBufferFetcher(File file) {
      this.file = file;
    }

    @Override
    public Class<ByteBuffer> getDataClass() {
      return ByteBuffer.class;
    }

    @Override
    public DataSource3 getDataSource() {
      return DataSource3.LOCAL;
    }

    @Override
    public void cleanup() {
      // Do nothing.
    }

    @Override
    public void cancel() {
      // Cannot cancel.
    }

    @Override
    public void loadData(Request2 priority,
        DataCallback<? super ByteBuffer> callback) {
      try {
        ByteBuffer result = ByteBufferFiles.fromFile(file);
        callback.onDataReady(result);
      } catch (IOException e) {
        // Only an IOException is routed to onLoadFailed, and the log line appears only when the
        // tag is loggable at debug level.
        if (Log.isLoggable("ByteBufferFileLoader", Log.DEBUG)) {
          Log.d("ByteBufferFileLoader", "Failed to obtain ByteBuffer for file", e);
        }
        callback.onLoadFailed(e);
      }
    }
  }

  /**
   * Factory for loading {@link ByteBuffer}s from {@link File}s.
   */
  public static class FileByteBufferLoaderFactory implements ModelLoaderFactory<File, ByteBuffer> {
    @Override
    public ModelLoader<File, ByteBuffer> build(MultiModelLoaderFactory multiFactory) {
      return new FileByteBufferLoader();
    }
  }
}
