/*
 * Abstract event record with a builder. builder() starts with an empty HashMap for extras.
 * toBuilder() copies every field into a new builder and gives it its own copy of the extras.
 * getString and getInt read extras stored as strings and fall back to defaults when a key is
 * missing.
 */
package obfuscated;

import java.util.HashMap;
import java.util.Map;

@xM
public abstract class EventRecord {
   public static EventRecord.Builder builder() {
      GeneratedEventRecord.Builder builder = new GeneratedEventRecord.Builder();
      // putExtra casts getExtras() to HashMap and writes into it, so the map has to exist and be a
      // HashMap before any extra is added.
      builder.extras = new HashMap();
      return builder;
   }

   public abstract Integer getCode();

   public abstract byte[] getExtraPayload();

   public abstract Map<String, String> getExtras();

   public abstract long getEventTime();

   public abstract String getBackendName();

   public abstract String getTransportName();

   public abstract byte[] getPayload();

   public abstract EventPriority getPriority();

   public abstract Integer getSequenceNum();

   public abstract long getEventUptime();

   public final String getString(String key) {
      String value = (String)this.getExtras().get(key);
      Object result = value;
      // A missing key yields an empty string instead of null.
      if (value == null) {
         result = "";
      }

      return (String)result;
   }

   public final int getInt(String key) {
      String value = (String)this.getExtras().get(key);
      // A missing key yields 0. A present value is parsed with Integer.valueOf, so "12" gives 12,
      // while "x" throws NumberFormatException.
      return value == null ? 0 : Integer.valueOf(value);
   }

   public final EventRecord.Builder toBuilder() {
      GeneratedEventRecord.Builder builder = new GeneratedEventRecord.Builder();
      builder.setBackendName(this.getBackendName());
      builder.code = this.getCode();
      builder.sequenceNum = this.getSequenceNum();
      builder.transportName = this.getTransportName();
      builder.payload = this.getPayload();
      builder.extraPayload = this.getExtraPayload();
      builder.setPriority(this.getPriority());
      builder.setEventTime(this.getEventTime());
      builder.setEventUptime(this.getEventUptime());
      // Extras are copied into a new HashMap, so changing the builder's extras leaves this
      // record's map untouched.
      builder.extras = new HashMap((Map)this.getExtras());
      return builder;
   }

   @xM.a
   public abstract static class Builder {
      public abstract EventRecord build();

      public abstract Map<String, String> getExtras();

      /**
       * This works only while getExtras() returns a HashMap, as builder() and toBuilder() both
       * arrange. A map of another type would raise ClassCastException here.
       */
      public final void putExtra(String key, String value) {
         ((HashMap)this.getExtras()).put(key, value);
      }

      public abstract EventRecord.Builder setCode(Integer code);

      public abstract EventRecord.Builder setPriority(EventPriority priority);

      public abstract EventRecord.Builder setEventTime(long time);

      public abstract EventRecord.Builder setPayload(byte[] payload);

      public abstract EventRecord.Builder setExtraPayload(byte[] payload);

      public abstract EventRecord.Builder setSequenceNum(Integer sequenceNum);

      public abstract EventRecord.Builder setTransportName(String name);

      public abstract EventRecord.Builder setBackendName(String name);

      public abstract EventRecord.Builder setEventUptime(long uptime);
   }
}
