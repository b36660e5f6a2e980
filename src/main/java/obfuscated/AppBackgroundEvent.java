/*
 * Describes the app moving to the background as an analytics event. It reports the APP_BACKGROUND
 * type and builds its payload from the current connection type and subtype, plus the conversion's
 * push id and metadata.
 */
package obfuscated;

class AppBackgroundEvent extends AnalyticsEvent {
   public AppBackgroundEvent(long time) {
      super(time);
   }

   @Override
   public final AppLifecycleEvent getEventType() {
      return AppLifecycleEvent.APP_BACKGROUND;
   }

   @Override
   public final r14 buildPayload(ConversionData data) {
      r14.a builder = r14.f();
      builder.d("connection_type", AnalyticsEvent.connectionType());
      builder.d("connection_subtype", AnalyticsEvent.connectionSubtype());
      builder.d("push_id", data.conversionSendId);
      builder.d("metadata", data.conversionMetadata);
      return builder.a();
   }
}
