/*
 * Packs many unrelated deferred actions into one Runnable. The constructor stores an opcode, a
 * target and an argument, and run() switches on the opcode and casts both objects to the types
 * that branch expects. Callers must pair each opcode with a matching target and argument, or the
 * casts throw ClassCastException. The branches cover response dispatch, one-time provider
 * hand-off, crash and session metadata writes, thread setup, media encoder callbacks, video source
 * state changes, resource closing, web view binding and work cancellation. Any opcode outside 0 to
 * 28 falls to the default branch, which cancels work by UUID.
 */
package obfuscated;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.StrictMode;
import android.util.LongSparseArray;
import android.view.Surface;
import android.webkit.WebView;

import androidx.work.impl.WorkDatabase;

import com.urbanairship.webkit.AirshipWebView;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

// Runs one of several deferred actions, chosen by opcode, on a target and an argument.
public final class DispatchRunnable4 implements Runnable {

	/**
	 * Selects the branch in run(); its meaning fixes the runtime types that target and argument
	 * must have.
	 */
	public final int opcode;
	public final Object target;
	public final Object argument;

	public DispatchRunnable4(int opcode, Object target, Object argument) {
		this.opcode = opcode;
		this.target = target;
		this.argument = argument;
	}

	@Override
	public final void run() {
		switch (this.opcode) {
			case 0:  {
				ResponseReceiver.Dispatcher.INSTANCE.getClass();
				ResponseReceiver.Dispatcher.dispatch((ResponseReceiver)(this.target), ((LongSparseArray)(this.argument)));
				break;
			}
			// Completes the resolver with null unless the operation's state ordinal is 0 or 1;
			// anything thrown inside the try goes to setException instead.
			case 1:  {
				((TrackedOperation)(this.target)).getClass();
				try {
					int ordinal = ((TrackedOperation)(this.target)).state.ordinal();
					if (ordinal == 0 || ordinal == 1) {
						((TrackedOperation)(this.target)).update(null);
						throw null;
					}
					((FutureCompleter.Resolver)(this.argument)).set(null);
				} catch (Throwable e) {
					((FutureCompleter.Resolver)(this.argument)).setException(e);
				}
				break;
			}
			// One-time hand-off: a delegate already differing from EMPTY means provide already
			// ran, so this throws before touching any state.
			case 2:  {
				Deferral.Handler handler = null;
				if (((DeferredProvider)(this.target)).delegate != DeferredProvider.EMPTY) {
					throw new IllegalStateException("provide() can be called only once.");
				}
				// The handler is taken and cleared, and the delegate is installed, under the
				// provider's monitor; the handler then runs after the lock is released, so
				// callback code never runs while holding it.
				synchronized(((DeferredProvider)(this.target))) {
					handler = ((DeferredProvider)(this.target)).handler;
					((DeferredProvider)(this.target)).handler = null;
					((DeferredProvider)(this.target)).delegate = ((ValueProvider)(this.argument));
				}
				handler.handle(((ValueProvider)(this.argument)));
				break;
			}
			// Under the set's monitor, a null values list means providers are still being
			// collected, so the provider is queued; otherwise it is resolved at once with get()
			// and its value is appended.
			case 3:  {
				synchronized(((ProviderSet)(this.target))) {
					if (((ProviderSet)(this.target)).values == null) {
						((ProviderSet)(this.target)).providers.add(((ValueProvider)(this.argument)));
					} else {
						((ProviderSet)(this.target)).values.add(((ValueProvider)(this.argument)).get());
					}
				}
				break;
			}
			case 4:  {
				((CrashController)(this.target)).putFlag(((String)(this.argument)), Boolean.FALSE);
				break;
			}
			// Records a non-fatal throwable for the open session, on the thread that runs this
			// task.
			case 5:  {
				CrashController controller = ((CrashCore)(this.target)).controller;
				Thread thread = Thread.currentThread();
				controller.getClass();
				long currentTimeMillis = System.currentTimeMillis();
				ExceptionHandlerState handlerState = controller.exceptionHandler;
				// An exception handler state that reports it is already handling means the
				// non-fatal is dropped without logging.
				if((handlerState != null) && (handlerState.handling.get())) {
				} else {
					// Whole seconds by integer division, so 12,999 ms gives 12.
					long timestampSeconds = (currentTimeMillis / 1000);
					String sessionId = controller.currentSessionId();
					if (sessionId == null) {
						Log2.INSTANCE.warn(null, "Tried to write a non-fatal exception while no session was open.");
					} else {
						SessionReporter reporter = controller.sessionReporter;
						reporter.getClass();
						Log2.INSTANCE.debug("Persisting non-fatal event for session " + sessionId);
						reporter.persistEvent(((Throwable)(this.argument)), thread, sessionId, "error", timestampSeconds, false);
					}
				}
				break;
			}
			case 6:  {
				SessionMetadata metadata = ((CrashCore)(this.target)).controller.metadata;
				// The value passes through TextTrimmer.trim with limit 1024 before it is compared
				// and stored.
				String value = TextTrimmer.trim(1024, ((String)(this.argument)));
				AtomicMarkableReference lock = metadata.storedValue;
				synchronized(lock) {
					String current = ((String)(metadata.storedValue.getReference()));
					// Null-safe equality: null equals null, and an unchanged value returns without
					// queuing a write.
					boolean unchanged = value == null ? current == null : value.equals(current);
					if (unchanged) {
						return;
					}
					// The reference and its mark are set together inside the lock; the background
					// task is submitted only after the lock is released.
					metadata.storedValue.set(value, true);
				}
				metadata.workers.background.submit(new IndexedTask(10, metadata));
				break;
			}
			// Priority and the optional StrictMode policy apply to the current thread, so they
			// must be set before the wrapped runnable runs on it.
			case 7:  {
				android.os.Process.setThreadPriority(((PriorityThreadFactory)(this.target)).priority);
				if (((PriorityThreadFactory)(this.target)).threadPolicy != null) {
					StrictMode.setThreadPolicy(((PriorityThreadFactory)(this.target)).threadPolicy);
				}
				((Runnable)(this.argument)).run();
				break;
			}
			case 8:  {
				((CallbackHost)(this.target)).pending.add(((PendingCallback)(this.argument)));
				break;
			}
			// The try also wraps onResult, so an exception thrown by the result callback itself is
			// reported through onFailure as well.
			case 9:  {
				try {
					((ResultCallback)(this.argument)).onResult(((Callable)(this.target)).call());
				} catch (Exception e) {
					((ResultCallback)(this.argument)).onFailure(e);
				}
				break;
			}
			case 10:  {
				((Executor)(this.target)).execute(new IndexedTask(5, ((MediaEncoder.CodecCallback)(this.argument))));
				break;
			}
			case 11:  {
				((MediaEncoder)(this.target)).pendingRequests.remove(((PendingRequest)(this.argument)));
				break;
			}
			case 12:  {
				((MediaEncoder.ObservableState)(this.target)).listeners.remove(((Fetcher.Listener)(this.argument)));
				break;
			}
			// Codec errors are ignored in encoder state ordinals 0, 7 and 8, forwarded to
			// handleError with code 1 in ordinals 1 to 6, and any other ordinal throws.
			case 13:  {
				switch (((MediaEncoder.CodecCallback)(this.target)).this$0.state.ordinal()) {
					case 0:
					case 7:
					case 8:  {
						break;
					}
					case 1:
					case 2:
					case 3:
					case 4:
					case 5:
					case 6:  {
						((MediaEncoder.CodecCallback)(this.target)).this$0.handleError(1, ((MediaCodec.CodecException)(this.argument)).getMessage(), ((Throwable)(this.argument)));
						break;
					}
					default:  {
						throw new IllegalStateException("Unknown state: " + (((MediaEncoder.CodecCallback)(this.target)).this$0.state));
					}
				}
				break;
			}
			case 14:  {
				// After a reset, a late format change is only logged and never reaches the
				// callback.
				if (((MediaEncoder.CodecCallback)(this.target)).reset) {
					LogHelper.warn(((MediaEncoder.CodecCallback)(this.target)).this$0.tag, "Receives onOutputFormatChanged after codec is reset.");
				} else {
					switch (((MediaEncoder.CodecCallback)(this.target)).this$0.state.ordinal()) {
						case 0:
						case 7:
						case 8:  {
							break;
						}
						case 1:
						case 2:
						case 3:
						case 4:
						case 5:
						case 6:  {
							EncoderCallback callback;
							Executor executor;
							// Callback and executor are read together under the encoder lock, so
							// the posted task pairs the callback with the executor set alongside
							// it.
							synchronized(((MediaEncoder.CodecCallback)(this.target)).this$0.lock) {
								callback = ((MediaEncoder.CodecCallback)(this.target)).this$0.callback;
								executor = ((MediaEncoder.CodecCallback)(this.target)).this$0.callbackExecutor;
							}
							try {
								executor.execute(new FormatChangeTask(callback, ((MediaFormat)(this.argument))));
							} catch(RejectedExecutionException e) {
								LogHelper.errorWithThrowable(((MediaEncoder.CodecCallback)(this.target)).this$0.tag, "Unable to post to the supplied executor.", e);
							}
							break;
						}
						default:  {
							throw new IllegalStateException("Unknown state: " + (((MediaEncoder.CodecCallback)(this.target)).this$0.state));
						}
					}
				}
				break;
			}
			case 15:  {
				int ignored = ((MediaEncoder.CodecCallback)(null)).pendingCount;
				((EncoderCallback)(this.target)).onEncodedData(((EncodedPacket)(this.argument)));
				break;
			}
			case 16:  {
				((ObservableValue)(this.target)).source.unregister(((ObservableValue.Subscription)(this.argument)));
				break;
			}
			case 17:  {
				if (((ObservableValue.Subscription)(this.target)).active.get()) {
					((ObservableValue.Update)(this.argument)).getClass();
					throw null;
				}
				break;
			}
			case 18:  {
				// The new state is stored before the comparison, so even a repeated state leaves
				// the field current.
				StreamCallback.StreamState previousState = ((VideoRecorder)(this.target)).sourceState;
				((VideoRecorder)(this.target)).sourceState = ((StreamCallback.StreamState)(this.argument));
				if (previousState != ((StreamCallback.StreamState)(this.argument))) {
					LogHelper.debug("Recorder", "Video source has transitioned to state: " + (((StreamCallback.StreamState)(this.argument))));
					if ((((StreamCallback.StreamState)(this.argument))) == StreamCallback.StreamState.INACTIVE) {
						// With a recording active, an inactive source changes nothing further.
						if (((VideoRecorder)(this.target)).activeRecording != null) {
							return;
						}
						VideoRecorder.PendingStart pendingStart = ((VideoRecorder)(this.target)).pendingStart;
						if (pendingStart != null) {
							// The cancelled flag makes cancellation happen at most once;
							// cancel(false) does not interrupt a start that is already running.
							if (!pendingStart.cancelled) {
								pendingStart.cancelled = true;
								Future future = pendingStart.future;
								if (future != null) {
									future.cancel(false);
									pendingStart.future = null;
								}
							}
							((VideoRecorder)(this.target)).pendingStart = null;
						}
						((VideoRecorder)(this.target)).updateState(false);
					} else if ((((StreamCallback.StreamState)(this.argument))) == StreamCallback.StreamState.ACTIVE_NON_STREAMING) {
						Future timeout = ((VideoRecorder)(this.target)).nonStreamingTimeout;
						// The encoder is notified only when a pending timeout existed and this
						// call actually cancelled it, not when it had already run or been
						// cancelled.
						if ((timeout != null) && (timeout.cancel(false))) {
							EncoderHandle encoder = ((VideoRecorder)(this.target)).encoder;
							if (encoder != null) {
								VideoRecorder.notifyEncoder(encoder);
							}
						}
					}
				} else {
					LogHelper.debug("Recorder", "Video source transitions to the same state: " + (((StreamCallback.StreamState)(this.argument))));
				}
				break;
			}
			case 19:  {
				((ResourceOwner)(this.target)).getClass();
				// Any Exception from closing is swallowed so the latch is still counted down and
				// threads waiting on it are released.
				try {
					QuietCloser.close(((ResourceOwner)(this.target)).resource);
				} catch(Exception ignored) {}
				((CountDownLatch)(this.argument)).countDown();
				break;
			}
			case 20:  {
				((OutputSurface)(this.target)).getClass();
				((EventConsumer)(((AtomicReference)(this.argument)).get())).accept(new SurfaceOutputEvent(((OutputSurface)(this.target))));
				break;
			}
			case 21:  {
				((SessionMetadata)(this.target)).store.writeList(((SessionMetadata)(this.target)).identifier, (List)(this.argument));
				break;
			}
			case 22:  {
				((RegistryEntry)(this.target)).getClass();
				((EntryRegistry.Listener)(this.argument)).onEntry(((RegistryEntry)(this.target)));
				break;
			}
			case 23:  {
				((SurfaceProcessor)(this.target)).renderer.target.setSurface(((Surface)(this.argument)));
				break;
			}
			case 24:  {
				int ignored = ((WebViewBinder.Session)(null)).generation;
				// The view is held weakly; once collected, nothing is attached.
				WebView view = ((WebView)(((WeakReference)(this.target)).get()));
				if (view != null) {
					((WebViewBinder.Session)(this.argument)).attach(view);
				}
				break;
			}
			case 25:  {
				AirshipWebView.b(((AirshipWebView)(this.target)), ((String)(this.argument)));
				break;
			}
			case 26:  {
				((TrackedOperation.Listener)(this.argument)).onProgress(((TrackedOperation)(this.target)).progress);
				break;
			}
			case 27:  {
				((TrackedOperation.Listener)(this.target)).onError(((Throwable)(this.argument)));
				break;
			}
			case 28:  {
				// Each string the iterator yields is passed to WorkCancellation.cancel as a work
				// id; afterwards a LongPreference with the current time in milliseconds under
				// "last_cancel_all_time_ms" is handed to the database.
				Iterator unfinished = ((WorkDatabase)(this.target)).y().r().iterator();
				while (unfinished.hasNext()) {
					WorkCancellation.cancel(((WorkController)(this.argument)), ((String)(unfinished.next())));
				}
				((WorkController)(this.argument)).configuration.clock.getClass();
				long currentTimeMillis = System.currentTimeMillis();
				LongPreference preference = new LongPreference(currentTimeMillis, "last_cancel_all_time_ms");
				((WorkDatabase)(this.target)).t().b(preference);
				break;
			}
			// Every unlisted opcode lands here, so target must be a WorkController and argument a
			// UUID.
			default:  {
				String id = ((UUID)(this.argument)).toString();
				WorkCancellation.cancel(((WorkController)(this.target)), id);
				break;
			}
		}
	}
}
