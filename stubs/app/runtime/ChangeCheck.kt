// Stand-in for the private dropWhile predicate StartedWhileSubscribed$command$2 of
// kotlinx.coroutines.flow ({ it != START }), as app.coroutine.SuspendTask (variant 6) uses it.
package app.runtime

import kotlinx.coroutines.flow.SharingCommand

class ChangeCheck(val kind: Int, val unused: Any?, val label: Int) : suspend (Any?) -> Boolean {
    override suspend fun invoke(command: Any?): Boolean = command != SharingCommand.START
}
