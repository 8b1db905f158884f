// Stand-in for foundation's package-private BoxWithConstraintsScopeImpl, and a bridge for
// MeasurePolicy.measure (JVM name with '-'), as BoxWithConstraints' measure lambda uses them
// (ComposableLambda kind 6). Constraints are taken boxed.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:JvmName("BoxWithConstraintsScopes")

package app.layouts

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/**
 * This is a plain class, unlike the library's data class, so two scopes with equal density and
 * constraints are not equal here.
 */
private class Scope(private val density: Density, override val constraints: Constraints) :
    BoxWithConstraintsScope, BoxScope by BoxScopeInstance {
    override val minWidth: Dp get() = with(density) { constraints.minWidth.toDp() }
    override val maxWidth: Dp
        get() = with(density) { if (constraints.hasBoundedWidth) constraints.maxWidth.toDp() else Dp.Infinity }
    override val minHeight: Dp get() = with(density) { constraints.minHeight.toDp() }
    override val maxHeight: Dp
        get() = with(density) { if (constraints.hasBoundedHeight) constraints.maxHeight.toDp() else Dp.Infinity }
}

fun scope(density: Density, constraints: Any): BoxWithConstraintsScope = Scope(density, constraints as Constraints)

fun measure(policy: MeasurePolicy, scope: MeasureScope, measurables: List<Measurable>, constraints: Any): MeasureResult =
    with(policy) { scope.measure(measurables, constraints as Constraints) }
