// Kotlin bridge: the readable names the copied animation-core code in SharedStateHolder calls on
// AnimationVector's internal members: size(), and setAt(value, index) for set(index, value).
@file:JvmName("AnimVectors")
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.motion

import androidx.compose.animation.core.AnimationVector

fun AnimationVector.size(): Int = size

fun AnimationVector.setAt(value: Float, index: Int) = set(index, value)
