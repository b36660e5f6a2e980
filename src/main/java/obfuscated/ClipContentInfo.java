/*
 * Represents content to be inserted as a clip, together with its source and flags, behind two
 * interchangeable ContentSource backings. ContentBuilder chooses once, from Build.VERSION.SDK_INT,
 * between BuilderApi31, which fills a platform ContentInfo.Builder, and LegacyBuilder, which only
 * records values. build then yields a ClipContentInfo that wraps either the built platform
 * ContentInfo or a LegacySource, which validates the recorded values when it is constructed.
 * Settings must be made before build is called.
 */
package obfuscated;

import android.content.ClipData;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.ContentInfo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Objects;

/**
 * A wrapper class for {@link ContentInfo}.
 */
public final class ClipContentInfo {

    /**
     * Backing object that toString delegates to; callers read the clip, source and flags through
     * it.
     */
    public final ContentSource impl;

    public ClipContentInfo(ContentSource impl) {
        this.impl = impl;
    }

    @Override
    public final String toString() {
        return this.impl.toString();
    }

    /**
     * Common view over both backings. getWrapped yields the platform ContentInfo when one exists
     * and null for the legacy backing.
     */
    public interface ContentSource {
        ContentInfo getWrapped();

        ClipData getClip();

        int getSource();

        int getFlags();
    }

    /**
     * Builder for {@link ClipContentInfo}.
     *
     */
    public static final class ContentBuilder {

        public final BuilderContract impl;

        /**
         * Creates a new builder.
         *
         * @param clip The clip to be inserted.
         * @param source The source of the operation.
         */
        public ContentBuilder(ClipData clip, int source) {
            // On SDK 31 and above the platform builder is used. Below that, values are held in a
            // LegacyBuilder and are checked only when build runs.
            if (Build.VERSION.SDK_INT >= 31) {
                this.impl = new BuilderApi31(clip, source);
            } else {
                LegacyBuilder legacy = new LegacyBuilder();
                legacy.clip = clip;
                legacy.source = source;
                this.impl = legacy;
            }
        }

        /**
         * Sets the flags associated with the operation.
         * @param flags The flags. The value must be a bit-or combination of 0 or more
         * flags: {@link ContentInfo#FLAG_CONVERT_TO_PLAIN_TEXT}.
         */
        public final void setFlags(int flags) {
            this.impl.setFlags(flags);
        }

        /** Creates an instance of {@link ClipContentInfo} from the builder. */
        public final ClipContentInfo build() {
            return this.impl.build();
        }
    }

    @ApiSpecific
    public static final class BuilderApi31 implements BuilderContract {

        public final ContentInfo.Builder builder;

        public BuilderApi31(ClipData clip, int source) {
            this.builder = ContentInfoHelper.newBuilder(clip, source);
        }
        @Override
        public final void setExtras(Bundle extras) {
            ContentInfoHelper.setExtras(this.builder, extras);

        }
        @Override
        public final void setLinkUri(Uri uri) {
            ContentInfoHelper.setLinkUri(this.builder, uri);
        }
        @Override
        public final void setFlags(int flags) {
            ContentInfoHelper.setFlags(this.builder, flags);

        }
        @Override
        public final ClipContentInfo build() {
            // Wraps the built platform object; ContentInfoWrapper rejects a null result with
            // NullPointerException.
            return new ClipContentInfo(new ContentInfoWrapper(this.builder.build()));

        }
    }

    public static final class LegacyBuilder implements BuilderContract{
        /**
         * Recorded values start as null or 0 until they are set, and nothing is checked before
         * build.
         */
        public ClipData clip;
        public int source;
        public int flags;
        public Uri linkUri;
        public Bundle extras;

        public LegacyBuilder() {
        }
        @Override
        public final void setExtras(Bundle extras) {
            this.extras = extras;
        }
        @Override
        public final void setLinkUri(Uri uri) {
            this.linkUri = uri;
        }
        @Override
        public final void setFlags(int flags) {
            this.flags = flags;
        }
        @Override
        public final ClipContentInfo build() {
            // Validation happens inside the LegacySource constructor. A missing clip, an
            // out-of-range source or an unsupported flag therefore surfaces as an exception thrown
            // from build.
            return new ClipContentInfo(new LegacySource(this));
        }
    }

    /**
     * Shared setter-and-build contract for the two builders, which lets ContentBuilder hold either
     * one.
     */
    public interface BuilderContract {
        void setExtras(Bundle extras);
        void setLinkUri(Uri uri);
        void setFlags(int flags);
        ClipContentInfo build();
    }

    @ApiSpecific
    public static final class ContentInfoWrapper implements ContentSource {
        public final ContentInfo wrapped;

        public ContentInfoWrapper(ContentInfo wrapped) {
            // Null is rejected at construction with NullPointerException, so the getters never see
            // a null wrapped object.
            this.wrapped = Objects.requireNonNull(wrapped);
        }
        @Override
        public final ClipData getClip() {
            return this.wrapped.getClip();
        }
        @Override
        public final int getFlags() {
            return this.wrapped.getFlags();
        }
        @Override
        public final ContentInfo getWrapped() {
            return this.wrapped;
        }
        @Override
        public final int getSource() {
            return this.wrapped.getSource();
        }
        @Override
        public final String toString() {
            return "ContentInfoCompat{" + this.wrapped + "}";
        }
    }

    /**
     * Immutable snapshot of a LegacyBuilder's values; later changes to the builder do not reach
     * it.
     */
    public static final class LegacySource implements ContentSource {
        public final ClipData clip;
        public final int source;
        public final int flags;
        public final Uri linkUri;
        public final Bundle extras;

        public LegacySource(LegacyBuilder builder) {
            // A clip is required, and a builder without one fails here with NullPointerException.
            this.clip = Objects.requireNonNull(builder.clip);
            int source = builder.source;
            // the source must lie within the known SOURCE_ values
            ArgumentChecks.checkRange(source, 5, "source");
            this.source = source;
            int flags = builder.flags;
            // Only bit 0 may be set. For flags 3, the expression 3 & 1 gives 1, which differs from
            // 3, so this throws with a message naming 0x3 and 0x1. Flags 0 and 1 pass.
            if ((flags & 1) != flags) {
                throw new IllegalArgumentException("Requested flags 0x" + Integer.toHexString(flags) + ", but only 0x"
                        + Integer.toHexString(1) + " are allowed");
            }
            this.flags = flags;
            // The link URI and extras are optional and are kept exactly as given, including null.
            this.linkUri = builder.linkUri;
            this.extras = builder.extras;
        }

        @Override
        public final ContentInfo getWrapped() {
            // No platform object exists for the legacy backing.
            return null;
        }

        @Override
        public final ClipData getClip() {
            return this.clip;
        }

        @Override
        public final int getSource() {
            return this.source;
        }

        @Override
        public final int getFlags() {
            return this.flags;
        }

        @Override
        public final String toString() {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("ContentInfoCompat{clip=");
            stringBuilder.append(this.clip.getDescription());
            stringBuilder.append(", source=");
            int source = this.source;
            // Source codes 0 through 5 print as names; any other value prints as its number.
            stringBuilder.append(source == 0 ? "SOURCE_APP"
                    : source == 1 ? "SOURCE_CLIPBOARD"
                    : source == 2 ? "SOURCE_INPUT_METHOD"
                    : source == 3 ? "SOURCE_DRAG_AND_DROP"
                    : source == 4 ? "SOURCE_AUTOFILL"
                    : source == 5 ? "SOURCE_PROCESS_TEXT"
                    : String.valueOf(source));
            stringBuilder.append(", flags=");
            int flags = this.flags;
            // Because construction allows only 0 or 1, this prints either the flag name or 0.
            stringBuilder.append((flags & 1) != 0 ? "FLAG_CONVERT_TO_PLAIN_TEXT" : String.valueOf(flags));
            String str;
            if (this.linkUri == null) {
                str = "";
            } else {
                StringBuilder stringBuilder2 = new StringBuilder();
                stringBuilder2.append(", hasLinkUri(");
                // Only the length of the URI string is shown, not the URI itself; a 20-character
                // URI gives ", hasLinkUri(20)".
                stringBuilder2.append(this.linkUri.toString().length());
                stringBuilder2.append(")");
                str = stringBuilder2.toString();
            }
            stringBuilder.append(str);
            // Extras are reported only by their presence, and the closing brace then ends the
            // string.
            return StringBuilders.appendAndBuild(stringBuilder, this.extras != null ? ", hasExtras" : "", "}");
        }
    }

    /**
     * Source retention means this annotation is discarded at compile time and does not appear in
     * class files.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Keep2
    public @interface FlagKind {
    }

    @Retention(RetentionPolicy.SOURCE)
    @Keep2
    public @interface SourceKind {
    }

    /**
     * The private constructor prevents instances from being created outside this class.
     */
    @ApiSpecific
    public static final class NonInstantiable {
        private NonInstantiable() {
        }
    }

}
