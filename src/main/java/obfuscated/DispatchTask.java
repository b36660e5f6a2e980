/*
 * Bundles several deferred jobs into one Runnable: index picks the job in run, and four slots hold
 * its inputs, typed differently per index. The jobs write a report's reference, map and list under
 * one key, make a web view call, schedule an event on a registered transport, send a delivery
 * request and report the outcome to a callback, run an action and hand on its result, or stamp
 * worker specs with a request id and save them. The typed constructors fix index and slot layout
 * for jobs 6, 3 and 4, and the generic one leaves both to the caller.
 */
package obfuscated;

import androidx.work.impl.WorkDatabase;

import com.urbanairship.UALog;
import com.urbanairship.UAirship;
import com.urbanairship.webkit.AirshipWebView;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

public final class DispatchTask implements Runnable {
    public final int index;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * Index comes last here; the caller must place arg0 to arg3 in the order the chosen run branch
     * casts them.
     */
    public DispatchTask(Object arg0, Object arg1, Object arg2, Object arg3, int index) {
        this.index = index;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    /**
     * Sets up the worker-spec job, index 6, which run handles in its default branch; the list goes
     * into arg3, not arg0.
     */
    public DispatchTask(List list, WorkerRequest workerRequest, androidx.work.a config, WorkDatabase workDatabase) {
        this.index = 6;
        this.arg3 = list;
        this.arg0 = workerRequest;
        this.arg1 = config;
        this.arg2 = workDatabase;
    }

    /**
     * Index 3 job; arg2 always holds the empty map, and arg3 holds the callback that learns the
     * outcome.
     */
    public DispatchTask(RequestSender requestSender, DeliveryRequest deliveryRequest, Dispatcher.Callback callback) {
        this.index = 3;
        Map emptyMap = Collections.EMPTY_MAP;
        this.arg0 = requestSender;
        this.arg1 = deliveryRequest;
        this.arg2 = emptyMap;
        this.arg3 = callback;
    }

    /**
     * Same slot layout as the request-sender constructor, but index 4 makes run send through the
     * batch sender.
     */
    public DispatchTask(BatchSender batchSender, DeliveryRequest deliveryRequest, Dispatcher.Callback callback) {
        this.index = 4;
        Map emptyMap = Collections.EMPTY_MAP;
        this.arg0 = batchSender;
        this.arg1 = deliveryRequest;
        this.arg2 = emptyMap;
        this.arg3 = callback;
    }

    @Override
    public final void run() {
        Object arg3 = this.arg3;
        Object arg0 = this.arg0;
        Object arg2 = this.arg2;
        Object arg1 = this.arg1;
        switch (this.index) {
            case 0: {
                // Each part is written only when present: the reference when non-null, the map
                // when non-empty with false as the third argument, and then the list when
                // non-empty, all under the key in arg1 and in that order.
                ReportingTask reportingTask = (ReportingTask) arg0;
                EventRecorder eventRecorder = reportingTask.recorder;
                if (((String) reportingTask.referenceHolder.getReference()) != null) {
                    eventRecorder.putString((String) arg1, (String) reportingTask.referenceHolder.getReference());
                }
                Map map = (Map) arg2;
                if (!map.isEmpty()) {
                    eventRecorder.putMap((String) arg1, map, false);
                }
                List list = (List) arg3;
                if (!list.isEmpty()) {
                    eventRecorder.putList((String) arg1, list);
                    return;
                }
                return;
            }
            case 1:
                AirshipWebView.d((AirshipWebView) arg0, (String) arg1, (String) arg2, (String) arg3);
                return;
            case 2: {
                EventRequest eventRequest = (EventRequest) arg1;
                ResultCallback resultCallback = (ResultCallback) arg2;
                EventPayload payload = (EventPayload) arg3;
                // Looks up the transport by the request's name; with none registered it logs a
                // warning and completes the callback with an IllegalArgumentException naming it.
                // Otherwise it prepares the payload, queues a ScheduleRunnable of kind 7 on the
                // scheduler's executor and completes with null at once, so null here means queued,
                // not delivered. An exception from lookup, prepare or execute is logged and passed
                // to the callback.
                Logger logger = EventScheduler.logger;
                EventScheduler eventScheduler = (EventScheduler) arg0;
                eventScheduler.getClass();
                Logger schedulerLogger = EventScheduler.logger;
                try {
                    TransportBackend backend = eventScheduler.transports.lookup(eventRequest.getTransportName());
                    if (backend == null) {
                        String message = "Transport backend '" + eventRequest.getTransportName() + "' is not registered";
                        schedulerLogger.warning(message);
                        resultCallback.complete(new IllegalArgumentException(message));
                        return;
                    } else {
                        EventPayload preparedPayload = backend.prepare(payload);
                        eventScheduler.executor.execute(new ScheduleRunnable(7, eventScheduler, eventRequest, preparedPayload));
                        resultCallback.complete(null);
                        return;
                    }
                } catch (Exception e) {
                    schedulerLogger.warning("Error scheduling event " + e.getMessage());
                    resultCallback.complete(e);
                    return;
                }
            }
            // Sends on the calling thread; onSuccess receives null, and only a RuntimeException
            // reaches onFailure, so checked failures cannot arise from this call.
            case 3: {
                DeliveryRequest deliveryRequest = (DeliveryRequest) arg1;
                Map map = Collections.EMPTY_MAP;
                Dispatcher.Callback callback = (Dispatcher.Callback) arg3;
                RequestSender requestSender = (RequestSender) arg0;
                requestSender.getClass();
                try {
                    requestSender.delegate.send(deliveryRequest);
                    callback.onSuccess(null);
                    return;
                } catch (RuntimeException e) {
                    callback.onFailure(e);
                    return;
                }
            }
            case 4: {
                DeliveryRequest deliveryRequest = (DeliveryRequest) arg1;
                Map map = Collections.EMPTY_MAP;
                Dispatcher.Callback callback = (Dispatcher.Callback) arg3;
                BatchSender batchSender = (BatchSender) arg0;
                batchSender.getClass();
                try {
                    batchSender.delegate.send(deliveryRequest);
                    callback.onSuccess(null);
                    return;
                } catch (RuntimeException e) {
                    callback.onFailure(e);
                    return;
                }
            }
            // Runs the action with the UAirship instance and its arguments, logs the arguments and
            // result at verbose level, then hands the result to the consumer.
            case 5: {
                ActionResult result = ((ActionHandler) arg0).handle((UAirship) arg1, (ActionArguments) arg2);
                UALog.v("Finished: %s with result: %s", arg2, result);
                ((ResultConsumer) arg3).accept(result);
                return;
            }
            // Any index other than 0 to 5 lands here: every spec in the list gets the request's id
            // before updateSpecs saves the list with the configuration and database.
            default: {
                String tag = WorkerSpecUpdater.TAG;
                java.util.Iterator iterator = ((List) arg3).iterator();
                while (iterator.hasNext()) {
                    ((WorkerSpec) iterator.next()).update(((WorkerRequest) arg0).id);
                }
                WorkerSpecUpdater.updateSpecs((androidx.work.a) arg1, (WorkDatabase) arg2, (List) arg3);
                return;
            }
        }
    }
}
