/*
 * Loads File models for a loader framework: FileLoader accepts every File, and buildLoadData pairs
 * an ObjectKey of the file with a FileFetcher. The fetcher opens the file through a FileDecoder,
 * keeps the opened object, hands it to the callback and closes it again in cleanup. The two
 * factories differ only in the decoder they supply: one yields a FileInputStream, the other a
 * read-only ParcelFileDescriptor.
 */
package obfuscated;

import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class FileLoader<Data> implements ModelLoader<File, Data> {
    public final FileDecoder fileDecoder;

    public FileLoader(FileDecoder fileDecoder) {
        this.fileDecoder = fileDecoder;
    }

    @Override
    public final boolean handles(Object model) {
        // The cast is the only check, so every File is accepted and a non-File model throws
        // ClassCastException.
        File file = (File) model;
        return true;
    }

    @Override
    public final ModelLoader.LoadData buildLoadData(Object model, int i, int i2, DecodeOptions decodeOptions) {
        File file = (File) model;
        // The requested width, height and options are not used, so the key depends on the file
        // alone.
        return new ModelLoader.LoadData<>(new ObjectKey(file), new FileFetcher<>(file, this.fileDecoder));
    }

    public static class FileFactory<Data> implements ModelLoaderFactory<File, Data> {
        public final FileDecoder fileDecoder;

        public FileFactory(FileDecoder fileDecoder) {
            this.fileDecoder = fileDecoder;
        }

        @Override
        public final ModelLoader build(MultiModelLoaderFactory multiModelLoaderFactory) {
            return new FileLoader<>(this.fileDecoder);
        }
    }

    /**
     * Strategy for one data type: open turns a File into that type, close3 releases it, and
     * getDataClass reports the type.
     */
    public interface FileDecoder<Data> {
        Class getDataClass();

        void close3(Object data) throws IOException;

        Object open(File file) throws FileNotFoundException;
    }

    public static final class FileFetcher<Data> implements DataFetcher<Data> {
        /**
         * Set only after open succeeds, so cleanup closes only what was actually opened.
         */
        public Object data;
        public final FileDecoder fileDecoder;
        public final File fileReference;

        public FileFetcher(File file, FileDecoder fileDecoder) {
            this.fileReference = file;
            this.fileDecoder = fileDecoder;
        }

        @Override
        public final void loadData(Request2 request2, DataFetcher.DataCallback dataCallback) {
            try {
                // Opening runs synchronously on the calling thread, and a file that cannot be
                // opened surfaces as FileNotFoundException.
                Object open = this.fileDecoder.open(this.fileReference);
                this.data = open;
                dataCallback.onDataReady(open);
            } catch (FileNotFoundException e) {
                // Level 3 is Log.DEBUG, so the trace is logged only when debug logging is on for
                // this tag; the callback hears of the failure either way.
                if (Log.isLoggable("FileLoader", 3)) {
                    Log.d("FileLoader", "Failed to open file", e);
                }
                dataCallback.onLoadFailed(e);
            }
        }

        @Override
        public final void cleanup() {
            Object data = this.data;
            if (data != null) {
                try {
                    // An IOException while closing is swallowed, so cleanup never throws.
                    this.fileDecoder.close3(data);
                } catch (IOException unused) {
                }
            }
        }

        /**
         * Left empty because loadData has finished its work before it returns, leaving nothing to
         * stop.
         */
        @Override
        public final void cancel() {
        }

        @Override
        public final Class getDataClass() {
            return this.fileDecoder.getDataClass();
        }

        @Override
        public final DataSource3 getDataSource() {
            // Reports the data as coming from local storage.
            return DataSource3.LOCAL;
        }
    }

    public static class InputStreamFactory extends FileFactory<InputStream> {
        public InputStreamFactory() {
            super(new FileDecoder<InputStream>() {
                @Override
                public final Class getDataClass() {
                    return InputStream.class;
                }

                @Override
                public final void close3(Object inputStream) throws IOException {
                    ((InputStream) inputStream).close();
                }

                @Override
                public final Object open(File file) throws FileNotFoundException {
                    return new FileInputStream(file);
                }
            });
        }
    }

    public static class ParcelFileDescriptorFactory extends FileFactory<ParcelFileDescriptor> {
        public ParcelFileDescriptorFactory() {
            super(new FileDecoder<ParcelFileDescriptor>() {
                @Override
                public final Class getDataClass() {
                    return ParcelFileDescriptor.class;
                }

                @Override
                public final void close3(Object parcelFileDescriptor) throws IOException {
                    ((ParcelFileDescriptor) parcelFileDescriptor).close();
                }

                @Override
                public final Object open(File file) throws FileNotFoundException {
                    // The descriptor is opened read-only and stays open until close3 closes it
                    // during cleanup.
                    return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                }
            });
        }
    }
}
