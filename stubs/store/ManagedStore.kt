// Stand-in for androidx.compose.runtime.retain.ManagedRetainedValuesStore, whose isDisposed and
// isContentComposed are private, as app.dispatch.ViewTaskRunner (task 8) uses it: onEnter hands on
// to the real store.
package store

import androidx.compose.runtime.retain.ManagedRetainedValuesStore

class ManagedStore(private val store: ManagedRetainedValuesStore) {
    var disposed = false
    var inComposition = false

    fun onEnter() {
        store.onContentEnteredComposition()
    }
}
