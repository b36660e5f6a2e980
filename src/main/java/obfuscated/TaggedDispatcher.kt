/*
 * Routes callbacks from many unrelated interfaces through one object: each instance holds an
 * integer tag and two untyped slots, receiver and payload, and each interface method casts those
 * slots to the types it expects and then delegates. Methods that serve several behaviours switch
 * on tag, and their else branch handles any tag not listed. Methods with a single behaviour ignore
 * tag. Because every cast is unchecked until the method runs, a tag paired with slots of the wrong
 * types fails only at call time, with ClassCastException. The secondary constructors fix the tag
 * for their own case: 24, 16 or 11.
 */
package obfuscated

import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Trace
import android.util.Log
import android.view.View
import com.medallia.digital.mobilesdk.MDExternalError
import com.medallia.digital.mobilesdk.MDFailureCallback
import de.talvovio.meincongstar.R
import java.io.IOException
import java.net.HttpURLConnection
import java.util.Date
import java.util.Objects
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * One callback object for many interfaces; [tag] selects which behaviour a shared method runs.
 */
class TaggedDispatcher : ComponentFactory, EventStore.DatabaseFunction, FutureAdapter.Resolver,
    OptionConfig.OptionMatcher, AsyncFunction, Continuation, FrameSurfaceRequest.TransformationListener,
    CompletionListener, MDFailureCallback, ImageFrame.CloseListener, EventSource.Listener, ViewAction,
    ResponseParser, TransactionBlock, TaskChain.SuccessStep, AsyncTransform {

    /**
     * Read only by when branches; no constructor checks that it matches the types stored in
     * receiver and payload.
     */
    val tag: Int
    val receiver: Any
    val payload: Any

    /**
     * Accepts any tag, so the caller must pair it with a receiver and payload that the relevant
     * method can cast.
     */
    constructor(tag: Int, receiver: Any, payload: Any) {
        this.tag = tag
        this.receiver = receiver
        this.payload = payload
    }

    /**
     * Tag 24 sends attachCompleter to its else branch, which wraps function in a runnable and
     * executes it on this executor.
     */
    constructor(receiver: Executor, function: () -> Any?) {
        this.tag = 24
        this.receiver = receiver
        this.payload = function
    }

    /**
     * The slots are stored in the opposite order to the parameters: receiver gets the function and
     * payload gets the client. parseResponse reads only receiver.
     */
    constructor(function: (String?) -> Any?, client: RemoteDataClient) {
        this.tag = 16
        this.receiver = function
        this.payload = client
    }

    /**
     * Tag 11 is not tested anywhere; onError casts the slots directly to these two types.
     */
    constructor(receiver: MedalliaSurveyManager, function: (String) -> Any?) {
        this.tag = 11
        this.receiver = receiver
        this.payload = function
    }

    /**
     * Tag 0 builds version info from the Context found in container. Every other tag runs the
     * registration's factory inside a trace section named by receiver.
     */
    override fun create(container: ComponentLookup): Any {
        when (tag) {
            0 -> {
                val context = container.get(Context::class.java) as Context
                val version = (payload as VersionComponents.VersionExtractor).extract(context)
                return LibraryVersionInfo(
                    receiver as String,
                    version
                )
            }
            else -> {
                val name = receiver as String
                val registration = payload as ComponentRegistration
                // The finally block calls endSection even when the factory throws, so begin and
                // end calls stay paired.
                return try {
                    Trace.beginSection(name)
                    registration.factory.create(container)
                } finally {
                    Trace.endSection()
                }
            }
        }
    }

    /**
     * Both branches ignore the incoming image and pass receiver to the payload listener instead;
     * they differ only in the type receiver is cast to.
     */
    override fun onImageClose(image: ImageFrame) {
        when (tag) {
            12 -> {
                val forwarding = receiver as ForwardingImageFrame
                (payload as ImageFrame.CloseListener).onImageClose(forwarding)
            }
            else -> {
                val cameraImage = receiver as androidx.camera.core.t
                (payload as ImageFrame.CloseListener).onImageClose(cameraImage)
            }
        }
    }

    /**
     * Ignores result. It stores an already-completed task for container while holding the cache's
     * lock, then returns a separate completed task for the same container.
     */
    override fun thenOnSuccess(result: Any?): Task<*> {
        val cache = receiver as ConfigCache
        val container = payload as com.google.firebase.remoteconfig.internal.c
        synchronized(cache) { cache.cachedTask = TaskResults.forResult(container) }
        return TaskResults.forResult(container)
    }

    /**
     * Only status 200 produces a result; every other status returns null without reading headers
     * or body.
     */
    @Throws(ParseException::class)
    override fun parseResponse(status: Int, headers: LinkedHashMap<String, String>, body: String?): Any? {
        val lastModifiedParser = receiver as (String?) -> Any?
        if (status == 200) {
            // The Last-Modified header, or null when it is absent, goes to the receiver function,
            // and the resulting info is attached to every payload and to the result.
            var info: RemoteDataInfo?
            info = lastModifiedParser(headers["Last-Modified"]) as RemoteDataInfo?
            val payloads: kotlin.collections.Set<RemoteDataPayload>
            // A null body still yields a Result, with the info and an empty payload set.
            if (body == null) {
                payloads = EmptySet.INSTANCE
            } else {
                val iterable = JsonValue.parseString(body).optMap().opt("payloads").optList()
                val list = ArrayList<RemoteDataPayload>(CollectionUtils.sizeOrDefault(iterable, 10))
                for (item in iterable) {
                    // Each element must be a map containing string type and timestamp fields; if
                    // either is missing, parsing aborts with ParseException and no partial list is
                    // returned.
                    val entry: JsonMap = item.requireMap()
                    val typeValue = entry.get("type") ?: throw ParseException("Missing required field: 'type'", 0)
                    val type = typeValue.requireString()
                    val timestampValue = entry.get("timestamp") ?: throw ParseException("Missing required field: 'timestamp'", 0)
                    val timestampText = timestampValue.requireString()
                    // Any parse failure is rethrown as ParseException carrying the bad text, so
                    // callers catch a single exception type.
                    val timestamp = try {
                        DateUtils.parseTimestamp(timestampText)
                    } catch (e: Exception) {
                        throw ParseException("Invalid timestamp $timestampText", e)
                    }
                    // data is optional: if it is absent, EMPTY_MAP is used; if it is present but
                    // optMap yields null, a NullPointerException is thrown.
                    val dataValue = entry.get("data")
                    val dataMap = if (dataValue == null) null else (dataValue.optMap()
                        ?: throw NullPointerException("null cannot be cast to non-null type com.urbanairship.json.JsonMap"))
                    val data: JsonMap = dataMap ?: JsonMap.EMPTY_MAP
                    list.add(RemoteDataPayload(type, timestamp, data, info))
                }
                payloads = CollectionUtils.toSet(list)
            }
            return RemoteDataClient.Result(info, payloads)
        }
        return null
    }

    /**
     * Passes the payload item to the receiver function and always returns true; view is unused.
     */
    override fun onViewAction(view: View): Boolean {
        val item = payload as ListItem
        (receiver as (ListItem) -> Unit).invoke(item)
        return true
    }

    override fun onTransformationChanged(info: FrameSurfaceRequest.TransformationInfo?) {
        val holder = receiver as SurfaceProcessorHolder
        var format = GlChecks.InputFormat.DEFAULT
        // Uses YUV only when the source enables it and the new info requests it. Because of
        // short-circuit evaluation, info is dereferenced only when the source enables YUV, so a
        // null info is tolerated while YUV is off.
        if ((payload as FrameSurfaceRequest).source.isYuvEnabled() && info!!.isYuvRequested()) {
            format = GlChecks.InputFormat.YUV
        }
        val renderer = holder.renderer
        // Requires an initialized renderer and a call on its GL thread before anything is changed.
        GlChecks.checkState(renderer.initialized, true)
        GlChecks.checkThread(renderer.glThread)
        // Reloads the shader program only when the format actually changes, so repeated identical
        // notifications do no work.
        if (renderer.inputFormat != format) {
            renderer.inputFormat = format
            renderer.updateProgram(renderer.shaderSource)
        }
    }

    /**
     * Shows a fixed survey error first, then hands the error's message to the callback.
     */
    override fun onError(error: MDExternalError) {
        val manager = receiver as MedalliaSurveyManager
        val callback = payload as (String) -> Any?
        manager.errorNotifier.showError(R.string.feedback_show_survey_error, "service")
        val message = error.message
        callback(message)
    }

    /**
     * Returns null for both tags. Tag 21 inserts all payload items through the DAO; any other tag
     * reports each map entry as a failure.
     */
    override fun call(): Any? {
        return when (tag) {
            21 -> {
                (receiver as MessageRepository).messageDao.insertAll(payload as Iterable<*>)
                null
            }
            else -> {
                val repository = receiver as MessageRepository
                for (entry in (payload as HashMap<String, Int>).entries) {
                    // The Int value is widened to a Long id, for example 42 becomes 42L; the key
                    // is passed as the request.
                    val id = entry.value.toLong()
                    val reason = MessageEvent.FailureReason.INVALID_PAYLOD
                    val request = entry.key
                    repository.statusReporter.report(id, reason, request)
                }
                null
            }
        }
    }

    /**
     * Sends the same event to both listeners, receiver first; if the first throws, the second is
     * never called.
     */
    override fun onEvent(event: SourceEvent) {
        (receiver as EventSource.Listener).onEvent(event)
        (payload as EventSource.Listener).onEvent(event)
    }

    override fun then(task: Task<*>): Any {
        return when (tag) {
            // Calls b on receiver with the task, 0L and the header map from payload, and returns
            // its result.
            6 -> {
                val customHeaders = payload as HashMap<String, String>
                (receiver as com.google.firebase.remoteconfig.internal.d).b(task, 0L, customHeaders)
            }
            // Records the outcome of the fetch: success stores status -1 plus the fetch time from
            // payload; ThrottledFetchException stores 2; any other exception stores 1; a failed
            // task with no exception stores nothing.
            7 -> {
                val handler = receiver as com.google.firebase.remoteconfig.internal.d
                val fetchTime = payload as Date
                if (task.isSuccessful()) {
                    val metadata = handler.h
                    // Each write happens while holding the monitor of metadata.b.
                    synchronized(metadata.b) {
                        metadata.a.edit().putInt("last_fetch_status", -1).putLong(
                            "last_fetch_time_in_millis",
                            fetchTime.time
                        ).apply()
                    }
                } else {
                    val error = task.getException()
                    if (error != null) {
                        val metadata = handler.h
                        if (error is ThrottledFetchException) {
                            synchronized(metadata.b) {
                                metadata.a.edit().putInt("last_fetch_status", 2).apply()
                            }
                        } else {
                            synchronized(metadata.b) {
                                metadata.a.edit().putInt("last_fetch_status", 1).apply()
                            }
                        }
                    }
                }
                // Returns the incoming task unchanged, so its outcome carries on down the chain.
                task
            }
            else -> {
                val client = receiver as com.google.firebase.remoteconfig.internal.h
                val connectionTask = payload as Task<*>
                var integer: Int? = null
                var connection: HttpURLConnection? = null
                try {
                    // A failed connection task becomes an IOException, which is caught and logged
                    // below; the finally block still runs, with integer still null.
                    if (!connectionTask.isSuccessful()) {
                        throw IOException(connectionTask.getException())
                    }
                    // client.b is true only while this block runs; the finally block resets it
                    // even after an exception.
                    synchronized(client) { client.b = true }
                    connection = connectionTask.getResult() as HttpURLConnection
                    val responseCode = connection.responseCode
                    integer = responseCode
                    // The response body is read only for status 200.
                    if (responseCode == 200) {
                        synchronized(client) { client.c = 8 }
                        client.o.d(0, com.google.firebase.remoteconfig.internal.e.f)
                        val responseBody = client.j(connection)
                        responseBody.c()
                    }
                } catch (exception: IOException) {
                    Log.d(
                        "FirebaseRemoteConfig",
                        "Exception connecting to real-time RC backend. Retrying the connection...",
                        exception
                    )
                } finally {
                    com.google.firebase.remoteconfig.internal.h.b(connection)
                    synchronized(client) { client.b = false }
                    // i stays 1 unless a status code arrived that is not retryable
                    var i = 1
                    // No status code (for example, a failed connection) leaves i at 1, so k gets
                    // the current time and h runs. With a 403 for which h.d returns false, i
                    // becomes 0 and, since 403 is not 200, an exception is built.
                    if (integer != null && !com.google.firebase.remoteconfig.internal.h.d(integer!!)) {
                        i = 0
                    }
                    if (i != 0) {
                        client.k(Date(System.currentTimeMillis()))
                    }
                    if (i != 0 || integer!! == 200) {
                        client.h()
                    } else {
                        var s: String? = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", integer)
                        if (integer!! == 403) {
                            // connection cannot be null here, because integer was read from it.
                            val inputStream = connection!!.errorStream
                            s = com.google.firebase.remoteconfig.internal.h.f(inputStream)
                        }
                        client.g(RealtimeServerException(integer, 0, s))
                    }
                }
                // Always returns a completed null task; errors are reported through client.g
                // rather than by failing the task.
                TaskResults.forResult(null)
            }
        }
    }

    /**
     * Loads up to the batch size of events with the context's own priority, then fills the
     * remaining room from other priorities in enum order. For example, with a batch of 100, 70
     * own-priority events leave room for 30 from the next priority; once remaining reaches 0 the
     * loop stops.
     */
    override fun applyToDatabase(input: Any?): Any {
        val database = input as SQLiteDatabase
        val store = receiver as EventStore
        val config = store.config
        val limit = config.getLoadBatchSize()
        val eventContext = payload as EventContext
        val list = store.loadEvents(database, eventContext, limit)
        val values = EventPriority.values()
        for (priority in values) {
            if (priority != eventContext.getPriority()) {
                val remaining = config.getLoadBatchSize() - list.size
                if (remaining <= 0) {
                    break
                }
                list.addAll(store.loadEvents(database, eventContext.withPriority(priority), remaining))
            }
        }
        val map = HashMap<Long, kotlin.collections.Set<EventStore.Metadata>>()
        // Builds the id list for the IN clause, with commas only between ids, e.g. "event_id IN
        // (3,7,9)".
        val builder = StringBuilder("event_id IN (")
        for (i in 0 until list.size) {
            builder.append(list[i].getId())
            if (i < list.size - 1) {
                builder.append(',')
            }
        }
        val selection = builder.append(')')
        // The cursor rows go to TaggedFunction with tag 6 and map, and the loop below looks up map
        // by event id.
        EventStore.tryWithCursor(
            database.query(
                "event_metadata",
                arrayOf("event_id", "name", "value"),
                selection.toString(),
                null,
                null,
                null,
                null
            ),
            TaggedFunction(6, map)
        )
        // Events without metadata are left as they are. Each other event is replaced in place,
        // keeping the same id and context but adding its metadata, so list order is preserved.
        val iterator = list.listIterator()
        while (iterator.hasNext()) {
            val event = iterator.next()
            if (!map.containsKey(event.getId())) {
                continue
            }
            val recordBuilder = event.getEvent().toBuilder()
            for (metadata in map[event.getId()]!!) {
                recordBuilder.addMetadata(metadata.key, metadata.value)
            }
            val id = event.getId()
            val storedContext = event.getContext()
            val record = recordBuilder.build()
            iterator.set(SimpleStoredEvent(id, storedContext, record))
        }
        return list
    }

    /**
     * Copies the matched option into the builder, along with the priority and value that config
     * holds for it.
     */
    override fun onOptionMatched(option: OptionConfig.Option?) {
        val builder = receiver as CaptureOptions.Builder
        val config = payload as OptionConfig
        val priority = config.getOptionPriority(option)
        val value = config.retrieveOption(option)
        builder.options.insertOption(option, priority, value)
    }

    override fun attachCompleter(completer: FutureAdapter.Completer?): Any {
        val target = receiver
        val argument = payload
        return when (tag) {
            2 -> {
                // The completer's hash is the tag value and also appears in the returned label, so
                // both can be matched to this update.
                val integer = completer!!.hashCode()
                val sessionBuilder = argument as SessionConfig.Builder
                sessionBuilder.captureBuilder.tagBundle.tagMap.put("androidx.camera.video.VideoCapture.streamUpdate", integer)
                val ab = AtomicBoolean(false)
                val callback = StreamUpdateCallback(ab, completer, sessionBuilder)
                // On cancellation, a runnable holding the shared flag, the session builder and the
                // callback runs on the direct executor.
                completer.addCancellationListener(TaggedRunnable(24, ab, sessionBuilder, callback), CameraExecutors.directExecutor())
                sessionBuilder.captureBuilder.addCameraCaptureCallback(callback)
                // Returns a label such as
                // "androidx.camera.video.VideoCapture.streamUpdate[0x1a2b]".
                java.lang.String.format(
                    "%s[0x%x]",
                    "androidx.camera.video.VideoCapture.streamUpdate",
                    completer.hashCode()
                )
            }
            19 -> {
                // Publishes the completer through the AtomicReference so another party can
                // complete it later; the returned label embeds the request's hash.
                val request = target as FrameSurfaceRequest
                (argument as AtomicReference<Any?>).set(completer)
                "SurfaceRequest-surface-recreation(" + request.hashCode() + ")"
            }
            else -> {
                // The same flag goes to the cancellation listener and to the runnable that
                // executes the function on receiver.
                val ab = AtomicBoolean(false)
                completer!!.addCancellationListener(FlagRunnable(ab, 1), DirectExecutor.INSTANCE)
                val runnable = TaggedRunnable(ab, completer, argument as () -> Any?)
                (target as Executor).execute(runnable)
                UnitHolder.INSTANCE
            }
        }
    }

    /**
     * Runs whenever the task completes, without checking success or failure.
     */
    override fun onComplete(task: Task<*>) {
        var argument = payload
        val target = receiver
        when (tag) {
            10 -> {
                val finisher = target as IntentFinisher
                argument = argument as Intent
                finisher.finish(argument)
            }
            15 -> {
                val notifier = target as ConfigUpdateNotifier
                val set = argument as kotlin.collections.Set<String?>
                notifier.notifyKeysUpdated(set)
            }
            else -> {
                val producer = target as UpdateProducer
                val result = argument as UpdateResult
                val event = UpdateEvent(result)
                // Wraps the result in an UpdateEvent and sends it to the producer's channel.
                ChannelUtils.send(producer.channel, event)
            }
        }
    }

    override fun apply(arg: Any?): ResultFuture<*> {
        val stages = payload as java.util.ArrayList<*>
        // Reads quality from the first stage and falls back to 100 when retrieveOption throws
        // IllegalArgumentException; an empty stage list throws IndexOutOfBoundsException, which is
        // not caught.
        val quality = try {
            stages.let { (it[0] as CaptureRequestConfig).options.retrieveOption(CaptureRequestConfig.QUALITY_OPTION) }
        } catch (e: IllegalArgumentException) {
            100
        }
        Objects.requireNonNull(quality)
        // Rotation likewise falls back to 0 when the option is missing.
        val rotation = try {
            (stages[0] as CaptureRequestConfig).options.retrieveOption(CaptureRequestConfig.ROTATION_OPTION)
        } catch (e: IllegalArgumentException) {
            0
        }
        Objects.requireNonNull(rotation)
        throw NullPointerException()
    }
}
