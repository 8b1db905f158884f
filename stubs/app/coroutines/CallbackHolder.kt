// Stand-in for the unidentified Compose runtime holder that ValueDecoder kind 11 (a library lambda)
// takes: a nullable callback, run when set.
package app.coroutines

class CallbackHolder(@JvmField var callback: (() -> Unit)? = null)
