/*
 * Keeps two session ids, one from App Quality Sessions and one set locally, in a SessionStore and
 * persists the pair through writeSession whenever either changes. Both update paths lock the same
 * store, so each write pairs the new id with the latest value of the other.
 */
package obfuscated;

import java.util.Objects;

public class CrashlyticsSessionListener implements SessionListener {
  public final DataCollectionSettings dataCollectionArbiter;
  public final SessionStore sessionStore;

  public CrashlyticsSessionListener(DataCollectionSettings dataCollectionArbiter, LocalFileStore fileStore) {
    this.dataCollectionArbiter = dataCollectionArbiter;
    this.sessionStore = new SessionStore(fileStore);
  }

  @Override
  public void onSessionChanged(SessionListener.SessionInfo newSession) {
    AppLogger.INSTANCE.log("App Quality Sessions session changed: " + newSession, null);
    SessionStore store = this.sessionStore;
    String sessionId = newSession.sessionId;
    synchronized (store) {
      // Repeating the current id does nothing, and the field changes only after writeSession
      // returns.
      if (!Objects.equals(store.currentSessionId, sessionId)) {
        SessionStore.writeSession(store.fileStore, store.localSessionId, sessionId);
        store.currentSessionId = sessionId;
      }
    }
  }

  @Override
  public boolean isDataCollectionEnabled() {
    return this.dataCollectionArbiter.isDataCollectionEnabled();
  }

  public void setSessionId(String sessionId) {
    SessionStore store = this.sessionStore;
    synchronized (store) {
      if (!Objects.equals(store.localSessionId, sessionId)) {
        SessionStore.writeSession(store.fileStore, sessionId, store.currentSessionId);
        store.localSessionId = sessionId;
      }
    }
  }
}
