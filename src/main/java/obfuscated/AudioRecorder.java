/*
 * Builds an Android AudioRecord from a ContentMarker configuration and exposes it as an
 * AudioStream. createRecorder copies the sample rate, encoding and audio source from the config
 * and derives the channel mask from its channel count. A nested AudioRecordingCallback reacts to
 * recording configuration changes by inspecting the first configuration reported.
 */
package obfuscated;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioRecordingConfiguration;

import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AudioRecorder implements AudioStream {

    public static final int NO_FLAGS;

    /**
     * Equals 500 milliseconds converted to nanoseconds, that is 500,000,000, and is set in the
     * static initializer.
     */
    public static final long TIMEOUT_NANOS;

    public AudioRecord recorder;

    public long startTime;

    public boolean recording;

    /**
     * bufferSize is passed unchanged to setBufferSizeInBytes. AudioRecord.Builder.build can throw
     * if the device does not support the requested combination of source, format and buffer size.
     */
    public static AudioRecord createRecorder(int bufferSize, ContentMarker config) {
        // A channel count of 1 selects CHANNEL_IN_MONO. A count of 2, or any other count such as
        // 6, selects CHANNEL_IN_STEREO.
        AudioFormat audioFormat = new AudioFormat.Builder()
                .setSampleRate(config.getSampleRate())
                .setChannelMask(config.getChannelCount() == 1 ? AudioFormat.CHANNEL_IN_MONO : AudioFormat.CHANNEL_IN_STEREO)
                .setEncoding(config.getEncoding())
                .build();
        AudioRecord.Builder builder = new AudioRecord.Builder();
        builder.setAudioSource(config.getAudioSource());
        builder.setAudioFormat(audioFormat);
        builder.setBufferSizeInBytes(bufferSize);
        return builder.build();
    }

    public final void ensureRecorder() {
        throw null;
    }

    @Override
    public final void release() {
        throw null;
    }

    public final void setRecording(boolean isRecording) {
    }

    @Override
    public final AudioStream.ReadResult read(ByteBuffer output) {
        ensureRecorder();
        throw null;
    }

    @Override
    public final void start() {
        ensureRecorder();
        throw null;
    }

    @Override
    public final void stop() {
        ensureRecorder();
        throw null;
    }

    @SingletonAnnotation
    public class RecordingConfigCallback extends AudioManager.AudioRecordingCallback {

    @Override
    public final void onRecordingConfigChanged(List configs) {
        Iterator iterator = configs.iterator();
        // Only the first configuration in the list is read, and an empty list does nothing.
        if (iterator.hasNext()) {
            AudioRecordingConfiguration audioRecordingConfiguration = (AudioRecordingConfiguration) iterator.next();
            audioRecordingConfiguration.getClientAudioSessionId();
            throw null;
        }
    }
}

    static {
        NO_FLAGS = 0;
        TIMEOUT_NANOS = TimeUnit.MILLISECONDS.toNanos(500L);
    }
}
