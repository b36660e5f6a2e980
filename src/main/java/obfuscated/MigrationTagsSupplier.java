/*
 * Builds a string array of tags describing a ResourceOwner: first its primary value, then an
 * optional migration marker, then one entry per override. Each value is rendered with describe and
 * collected in a TagList, which is built into a list and copied into the returned array.
 */
package obfuscated;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

class MigrationTagsSupplier implements Function0 {
   public final ResourceOwner owner;

   public MigrationTagsSupplier(ResourceOwner owner) {
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      ResourceOwner owner = this.owner;
      fW3.g(owner, "this$0");
      TagList tags = CollectionUtils.newTagList();
      tags.add(owner.primary.describe());
      TagValue migration = owner.migration;
      // The migration tag is added only when a migration value is set, giving "under-migration:"
      // followed by its description.
      if(migration != null) {
         StringBuilder builder = new StringBuilder();
         builder.append("under-migration:");
         builder.append(migration.describe());
         tags.add(builder.toString());
      }

      Iterator iterator = owner.overrides.entrySet().iterator();

      while(iterator.hasNext()) {
         // Each override becomes "@key:description", in the iteration order of the overrides map.
         Map.Entry entry = (Map.Entry)iterator.next();
         StringBuilder builder = new StringBuilder();
         builder.append('@');
         builder.append(entry.getKey());
         builder.append(":");
         builder.append(((TagValue)entry.getValue()).describe());
         tags.add(builder.toString());
      }

      List list = tags.build();
      String[] array = (String[])list.toArray(new String[0]);
      return array;
   }
}
