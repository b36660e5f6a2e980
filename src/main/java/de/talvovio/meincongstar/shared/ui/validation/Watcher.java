/*
 * Attaches to a target with bind, detaches with unbind, and exposes the target.
 */
package de.talvovio.meincongstar.shared.ui.validation;

interface Watcher {

   void bind ();

   Object getWatchedTarget ();

   void unbind ();
}
