/*
 * Groups twenty-two empty nested classes, each named for an area such as analytics, camera,
 * network or UI, with no fields or methods.
 */
package obfuscated;

public final class Tags {
    /**
     * The outer class cannot be instantiated either, since its only constructor is private.
     */
    private Tags() {
    }

    /**
     * Each nested class is final and has only a private constructor, so outside Tags it can serve
     * only as a type or class literal and never be created or subclassed.
     */
    public static final class AnalyticsTag {
        private AnalyticsTag() {
        }
    }

    public static final class AudioTag {
        private AudioTag() {
        }
    }

    public static final class BillingTag {
        private BillingTag() {
        }
    }

    public static final class CameraTag {
        private CameraTag() {
        }
    }

    public static final class DatabaseTag {
        private DatabaseTag() {
        }
    }

    public static final class EventTag {
        private EventTag() {
        }
    }

    public static final class FocusTag {
        private FocusTag() {
        }
    }

    public static final class GestureTag {
        private GestureTag() {
        }
    }

    public static final class HttpTag {
        private HttpTag() {
        }
    }

    public static final class ImageTag {
        private ImageTag() {
        }
    }

    public static final class JobTag {
        private JobTag() {
        }
    }

    public static final class KeyTag {
        private KeyTag() {
        }
    }

    public static final class LayoutTag {
        private LayoutTag() {
        }
    }

    public static final class MediaTag {
        private MediaTag() {
        }
    }

    public static final class NetworkTag {
        private NetworkTag() {
        }
    }

    public static final class PushTag {
        private PushTag() {
        }
    }

    public static final class QueueTag {
        private QueueTag() {
        }
    }

    public static final class RenderTag {
        private RenderTag() {
        }
    }

    public static final class StorageTag {
        private StorageTag() {
        }
    }

    public static final class TextTag {
        private TextTag() {
        }
    }

    public static final class UiTag {
        private UiTag() {
        }
    }

    public static final class ViewTag {
        private ViewTag() {
        }
    }
}
