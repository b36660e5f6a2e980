/*
 * Schedules foreground updates keyed by a UUID: each setForegroundAsync call packages the request
 * into an ActionDispatcher, runs it through a FutureResolver on the provider's background
 * executor, and returns the resulting future.
 */
package obfuscated;

import android.content.Context;

import androidx.work.impl.WorkDatabase;

import java.util.UUID;

@Keep2
public class WorkForegroundUpdater implements ForegroundController {
  public static final int DEFAULT_VALUE;
  public final ExecutorProvider executorProvider;
  public final WorkSpecStore workSpecStore;
  public final ForegroundHandler foregroundHandler;

  public WorkForegroundUpdater(WorkDatabase workDatabase, ForegroundHandler foregroundHandler, ExecutorProvider executorProvider) {
    this.executorProvider = executorProvider;
    this.foregroundHandler = foregroundHandler;
    // The store is fetched once from the database and kept in a final field for the updater's
    // whole life.
    this.workSpecStore = workDatabase.y();
  }

  @Override
  public AsyncResult setForegroundAsync(Context context, UUID id, ForegroundDetails foregroundInfo) {
    ExecutorProvider provider = executorProvider;
    ActionDispatcher action = new ActionDispatcher(this, id, foregroundInfo, context, 6);
    BackgroundExecutor executor = provider.backgroundExecutor;
    return FutureAdapter.getFuture(new FutureResolver(12, executor, "setForegroundAsync", action));
  }

  static {
    // DEFAULT_VALUE is fixed at 0 when the class initializes.
    DEFAULT_VALUE = 0;
    TagsKt.tagWithPrefix("WMFgUpdater");
  }
}
