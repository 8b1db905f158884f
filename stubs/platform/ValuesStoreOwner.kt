// Stand-in for the holder of a retained values store (androidx.compose.runtime.retain), as
// app.dispatch.ViewTaskRunner (task 8) reads its registry's store.
package platform

class ValuesStoreOwner(val registry: Registry) {
    class Registry(val store: Any?)
}
