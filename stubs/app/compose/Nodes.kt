// Kotlin bridge for Java callers: androidx.compose.runtime.Updater's methods. In Compose 1.10 the
// compiled inline Layout/ReusableComposeNode bodies call Updater."set-impl" / "init-impl" /
// "reconcile-impl" (JVM names with '-', not callable from Java source); these have plain names.
@file:JvmName("Nodes")

package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

fun <T, V> set(composer: Composer, value: V, block: T.(V) -> Unit) {
    Updater<T>(composer).set(value, block)
}

fun <T, V> init(composer: Composer, value: V, block: T.(V) -> Unit) {
    Updater<T>(composer).init(value, block)
}

fun <T> reconcile(composer: Composer, block: T.() -> Unit) {
    Updater<T>(composer).reconcile(block)
}
