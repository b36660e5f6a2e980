/*
 * Storage contract covering open and close, list and map views, clear, count, flush and access to
 * a listener. Record holds a key, name, path, two long timestamps and a size.
 */
package obfuscated;

import java.util.List;
import java.util.Map;

public interface StorageBackend {
   @z64
   interface Listener {
   }

   @z64
   interface Observer {
   }

   @z64
   class Record {
      public String key;
      public String name;
      public String path;
      public long createdAt;
      public long updatedAt;
      public long size;
   }

   void open();

   void close();

   List getList();

   Map getMap();

   void clear();

   int getCount();

   void flush();

   Listener getListener();
}
