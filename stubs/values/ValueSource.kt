// Stand-in for the unidentified library type whose provide() app.dispatch.ViewTaskRunner (task 3)
// hands on.
package values

interface ValueSource {
    fun provide(): Any?
}
