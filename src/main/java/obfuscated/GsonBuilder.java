package obfuscated;

import com.google.gson.Gson;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.bind.DefaultDateTypeAdapter;
import com.google.gson.internal.bind.TreeTypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;

public final class GsonBuilder {

  public Excluder excluder = Excluder.c;

  public LongSerializationPolicy longSerializationPolicy = LongSerializationPolicy.DEFAULT;

  public FieldNamingPolicy fieldNamingPolicy = FieldNamingPolicy.IDENTITY;

  /**
   * Maps a class to its InstanceCreator. It is copied, not shared, into each created Gson.
   */
  public final HashMap nullSafeFactories = new HashMap<>();

  /**
   * Type adapter factories registered on this builder; they are added to the
   * created Gson in reverse registration order.
   */
  public final ArrayList factories = new ArrayList<>();
  /**
   * In create(), these come after the plain factories and are also reversed.
   */
  public final ArrayList hierarchyFactories = new ArrayList<>();
  public boolean serializeNulls = false;
  /**
   * While either style stays at 2, create() adds no date adapters.
   */
  public int dateStyle = 2;
  public int timeStyle = 2;
  public boolean complexMapKeySerialization = true;
  public boolean htmlSafe = true;
  public ToNumberPolicy objectToNumberPolicy;
  public ToNumberPolicy numberToNumberPolicy;
  public final LinkedList reflectionFilters;

  /**
   * Creates a GsonBuilder instance with the default configuration.
   */
  public GsonBuilder() {
    this.objectToNumberPolicy = ToNumberPolicy.DOUBLE;
    this.numberToNumberPolicy = ToNumberPolicy.LAZILY_PARSED_NUMBER;
    this.reflectionFilters = new LinkedList<>();
  }

  /**
   * Creates a new {@code GsonBuilder} that copies the configuration of the passed in {@code Gson} instance.
   */
  public GsonBuilder(Gson gson) {
    this.objectToNumberPolicy = ToNumberPolicy.DOUBLE;
    this.numberToNumberPolicy = ToNumberPolicy.LAZILY_PARSED_NUMBER;
    this.reflectionFilters = new LinkedList<>();
    this.excluder = gson.f;
    this.fieldNamingPolicy = gson.g;
    this.nullSafeFactories.putAll(gson.h);
    this.serializeNulls = gson.i;
    this.complexMapKeySerialization = gson.j;
    this.longSerializationPolicy = gson.n;
    this.dateStyle = gson.l;
    this.timeStyle = gson.m;
    this.factories.addAll(gson.o);
    this.hierarchyFactories.addAll(gson.p);
    this.htmlSafe = gson.k;
    this.objectToNumberPolicy = gson.q;
    this.numberToNumberPolicy = gson.r;
    this.reflectionFilters.addAll(gson.s);
  }

  /**
   * Creates a {@link Gson} instance based on the current configuration. This method is free of
   * side-effects to this {@code GsonBuilder} instance and hence can be called multiple times.
   */
  public Gson create() {
    // The extra capacity of three covers the date adapter plus the two java.sql ones.
    ArrayList factories =
        new ArrayList<>(
            this.factories.size() + this.hierarchyFactories.size() + 3);

    factories.addAll(this.factories);
    // Reversing puts the most recently registered factory first, so later registrations are
    // consulted before earlier ones.
    Collections.reverse(factories);
    ArrayList hierarchyFactories = new ArrayList<>(this.hierarchyFactories);
    Collections.reverse(hierarchyFactories);
    factories.addAll(hierarchyFactories);

    // Add date adapters, plus the java.sql ones when those types are available
    boolean sqlTypesSupported = com.google.gson.internal.sql.a.a;
    DefaultDateTypeAdapter.b dateAdapterFactory = DefaultDateTypeAdapter.b.b;

    // Both styles must differ from 2. If either is still 2, no date adapters are added at all.
    if (dateStyle != 2 && timeStyle != 2) {
      TypeAdapterFactory dateTypeAdapter = dateAdapterFactory.a(dateStyle, timeStyle);
      TypeAdapterFactory reflectionFactory = null;
      TypeAdapterFactory sqlTypeAdapterFactory = null;
      // The java.sql adapters are built and added only when those types are available.
      if (sqlTypesSupported) {
        reflectionFactory = com.google.gson.internal.sql.a.c.a(dateStyle, timeStyle);
        sqlTypeAdapterFactory = com.google.gson.internal.sql.a.b.a(dateStyle, timeStyle);
      }

      factories.add(dateTypeAdapter);
      if (sqlTypesSupported) {
        factories.add(reflectionFactory);
        factories.add(sqlTypeAdapterFactory);
      }
    }

    // Every collection handed to Gson is a fresh copy, so later builder changes do not reach it.
    // This is what lets create() be called repeatedly.
    HashMap instanceCreatorsCasted = new HashMap(this.nullSafeFactories);
    
    boolean serializeNulls = this.serializeNulls;
    boolean complexMapKeySerialization = this.complexMapKeySerialization;
    // The unreversed builder lists are passed as well, alongside the combined and reordered
    // factories list.
    ArrayList builderFactories = new ArrayList<>(this.factories);
    ArrayList builderHierarchyFactories = new ArrayList<>(this.hierarchyFactories);
    ArrayList reflectionFilters = new ArrayList<>(this.reflectionFilters);
    Excluder serializerExclusionStrategy = this.excluder;
    FieldNamingPolicy fieldNamingStrategy = this.fieldNamingPolicy;
    boolean serializeSpecialFloatingPointValues = this.htmlSafe;
    LongSerializationPolicy longSerializationPolicy = this.longSerializationPolicy;
    int datePattern = this.dateStyle;
    int timePattern = this.timeStyle;
    ToNumberPolicy objectToNumberStrategy = this.objectToNumberPolicy;
    ToNumberPolicy numberToNumberStrategy = this.numberToNumberPolicy;
    
    return new Gson(serializerExclusionStrategy, fieldNamingStrategy, instanceCreatorsCasted, serializeNulls, complexMapKeySerialization, serializeSpecialFloatingPointValues, longSerializationPolicy, datePattern, timePattern, builderFactories, builderHierarchyFactories, factories, objectToNumberStrategy, numberToNumberStrategy, reflectionFilters);
  }

  /**
   * Registers a type adapter for the given class. Instance creators are also stored
   * by type, and serializers or deserializers are additionally wrapped in a tree type adapter.
   */
  public void registerTypeAdapter(Object typeAdapterSupplier, Class type) {
    // One object may implement several of these interfaces. It is registered once for each role it
    // fills.
    boolean isSerializer = typeAdapterSupplier instanceof JsonSerializer;
    boolean isDeserializer = typeAdapterSupplier instanceof JsonDeserializer;
    boolean isInstanceCreator = typeAdapterSupplier instanceof InstanceCreator;
    if (isInstanceCreator) {
      nullSafeFactories.put(type, (InstanceCreator) typeAdapterSupplier);
    }

    if (isSerializer || isDeserializer) {
      factories.add(TreeTypeAdapter.e(new TypeToken<>(type), typeAdapterSupplier));
    }

    // Only a supplier that is also a com.google.gson.a is registered as a type adapter.
    if (typeAdapterSupplier instanceof com.google.gson.a) {
      factories.add(TypeAdapters.c(new TypeToken<>(type), (com.google.gson.a) typeAdapterSupplier));
    }
  }
}
