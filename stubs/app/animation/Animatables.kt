// Stand-in for Animatable's private clampToBounds (called by reflection), as the animation update
// lambda (ContinuationAction kind 2) uses it.
@file:JvmName("Animatables")

package app.animation

import androidx.compose.animation.core.Animatable

fun clampToBounds(animatable: Animatable<*, *>, value: Any?): Any? =
    Animatable::class.java.getDeclaredMethod("clampToBounds", Any::class.java)
        .apply { isAccessible = true }.invoke(animatable, value)
