// Stand-in for the private awaiter list of androidx.compose.runtime.BroadcastFrameClock, as
// app.coroutines.ChoreographerDispatcher (kind 0) uses it.
package frames

class AwaiterRegistry {
    private val lock = Any()
    private val awaiters = mutableListOf<Any>()

    // Adds the awaiter, calls source when it is the first one, and returns its removal handle.
    fun register(awaiter: Any, source: () -> Unit): () -> Unit {
        val first = synchronized(lock) {
            awaiters.add(awaiter)
            awaiters.size == 1
        }
        if (first) source()
        return { synchronized(lock) { awaiters.remove(awaiter) } }
    }
}
