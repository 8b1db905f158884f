// Kotlin bridge for Java callers: androidx.compose.ui.unit.Dp's static helpers (JVM names with '-'),
// the Dp taken as its Float value.
@file:JvmName("Dp")

package app.units

import androidx.compose.ui.unit.Dp

fun compare(a: Float, b: Float): Int = Dp(a).compareTo(Dp(b))

fun equals(a: Float, b: Float): Boolean = Dp(a) == Dp(b)

fun toString(value: Float): String = Dp(value).toString()
