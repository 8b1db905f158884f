// Stand-in for the unidentified input node whose update() app.dispatch.ViewTaskRunner (task 9) calls.
package input

interface InputNode {
    fun update()
}
