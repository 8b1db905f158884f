/*
 * Runs one of several parameterless tasks chosen by taskId against a single untyped payload, which
 * each branch casts to the type it needs, so the caller must pair every id with a payload of that
 * type or the cast throws. Branches either return a value (an input method manager, an input
 * connection, a coroutine scope, a provided value, a window size) or do work for its side effects
 * and return Unit. Ids 0 to 9 have their own branches; every other id is treated as
 * positioned-callback dispatch.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.dispatch

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.inputmethodservice.InputMethodService
import android.os.Build
import android.os.Trace
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager

import androidx.compose.runtime.throwIllegalStateException
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import androidx.window.layout.util.DensityCompatHelper
import androidx.window.layout.util.WindowMetricsCompatHelperApi30Impl
import androidx.window.layout.util.WindowMetricsCompatHelperApi34Impl
import androidx.window.layout.util.WindowMetricsCompatHelperBaseImpl

import app.state.SharedStateHolder

import input.InputNode

import kotlin.jvm.internal.Lambda

import kotlinx.coroutines.CoroutineScope

import platform.ValuesStoreOwner
import platform.ViewWindowInfo
import platform.WindowSizeInfo

import positioning.PositionDispatcher

import store.ManagedStore

import subcompose.SlotLayoutState
import subcompose.SlotState

import values.ValueSource

// Bundles several parameterless tasks; taskId selects the one to run on payload.
class ViewTaskRunner(
    private val taskId: Int,
    private val payload: Any,
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Any id outside 0..9 reaches the else branch, so an unknown id with a non-PositionDispatcher
     * payload fails with a ClassCastException rather than returning null.
     */
    override fun invoke(): Any? = when (taskId) {

        // 0: InputMethodManager
        0 -> (payload as InputMethodController).view.context
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        // 1: BaseInputConnection
        1 -> BaseInputConnection((payload as InputConnectionHolder).view, false)

        // 2: coroutine scope of the holder
        2 -> (payload as SharedStateHolder).scope as CoroutineScope?

        // 3: value of the source
        3 -> (payload as ValueSource).provide()

        // 4: deactivate the slot's composition while the slot is inactive
        4 -> {
            val slot = payload as SlotState
            // A null composition is skipped by the safe call, and an active slot is left
            // untouched.
            if (!slot.activeState.value) slot.composition?.deactivate()
            Unit
        }

        // 5: when the child count changed, force all slots to recompose and request a remeasure
        5 -> {
            val manager = (payload as SlotLayoutState).requireManager()
            val root = manager.root
            val childCount = root.foldedChildren.size
            // All of the work below runs only when reusableCount differs from the root's current
            // child count; when they match, the task returns Unit without touching any slot or
            // requesting a remeasure.
            if (manager.reusableCount != childCount) {
                val states = manager.slotStates
                val values = states.values
                val metadata = states.metadata
                // The loop visits groups 0 through lastIndex of the metadata, so metadata with
                // fewer than two words gives a negative lastIndex and no slot is visited.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var group = 0
                    while (true) {
                        var slots = metadata[group]
                        // Only groups with at least one occupied slot are visited
                        if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // Yields 8 for every group before the last and 7 for the last: with
                            // lastIndex 3 and group 2, (2 - 3).inv() is 0 and ushr 31 gives 0, so
                            // count is 8; with group 3, 0.inv() is -1 and ushr 31 gives 1, so
                            // count is 7.
                            val count = 8 - ((group - lastIndex).inv() ushr 31)
                            for (index in 0 until count) {
                                // Each byte of the metadata word stands for one slot, lowest byte
                                // first; only bytes with the top bit clear are treated as holding
                                // a SlotState, found at values[group * 8 + index], so group 2,
                                // index 5 reads values[21].
                                if ((slots and 0xffL) < 128L) {
                                    (values[(group shl 3) + index] as SlotState).forceRecompose = true
                                }
                                slots = slots shr 8
                            }
                            // A count of 7 only happens in the last group, so leaving here ends
                            // the whole scan.
                            if (count != 8) {
                                break
                            }
                        }
                        if (group == lastIndex) {
                            break
                        }
                        group++
                    }
                }

                // Roots with a lookahead root get a lookahead remeasure, others a plain remeasure,
                // and in both cases the request is skipped when one is already pending.
                if (root.lookaheadRoot != null) {
                    if (!root.layoutDelegate.lookaheadMeasurePending)
                        root.requestLookaheadRemeasure()
                } else if (!root.measurePending) {
                    root.requestRemeasure()
                }
            }
            Unit
        }

        // 6: mark the children of both passes dirty
        6 -> {
            val layoutState = (payload as LayoutNode).layoutDelegate
            layoutState.measurePassDelegate.childDelegatesDirty = true
            // Nodes without a lookahead pass have a null delegate, so only the measure pass is
            // marked.
            layoutState.lookaheadPassDelegate?.childDelegatesDirty = true
            Unit
        }

        // 7: window size in pixels and dp
        7 -> {
            val view = (payload as ViewWindowInfo).view
            if (IntSize(0L) == IntSize(0L)) {
                val context = view.context
                // Walk up the wrappers to the Activity, InputMethodService or Application
                var current: Context? = context
                // The loop stops at the first Activity, InputMethodService or Application; it
                // leaves current null when the chain reaches a context that is not a wrapper or a
                // wrapper with a null base.
                while (true) {
                    if (current is ContextWrapper) {
                        if (current is Activity || current is InputMethodService || current is Application) {
                            break
                        }
                        val base = current.baseContext
                        if (base != null) {
                            current = base
                            continue
                        }
                    }
                    current = null
                    break
                }
                if (current != null) {
                    val settings = DensityCompatHelper
                    val wrapper = current as ContextWrapper
                    val sdk = Build.VERSION.SDK_INT
                    // Chooses the window metrics helper by platform level: 34 and above, 30 to 33,
                    // or below 30.
                    val metrics = (
                        if (sdk >= 34) WindowMetricsCompatHelperApi34Impl
                        else if (sdk >= 30) WindowMetricsCompatHelperApi30Impl
                        else WindowMetricsCompatHelperBaseImpl
                    ).currentWindowMetrics(wrapper, settings.getInstance())
                    val width = metrics.bounds.width()
                    // Packs width into the high 32 bits and height into the low 32 bits; a 1080 by
                    // 2400 window becomes (1080 shl 32) or 2400, and the mask keeps the height's
                    // sign bits out of the width half.
                    val sizePx = (metrics.bounds.height().toLong() and 0xffffffffL) or (width.toLong() shl 32)
                    val sizeDp = Density(current).run { IntSize(sizePx).toSize().toDpSize() }
                    WindowSizeInfo(sizePx, sizeDp)
                } else {
                    // Without an Activity, service or Application, the size falls back to the
                    // configuration's screen size in dp converted to pixels.
                    val configuration = context.resources.configuration
                    val density = Density(context)
                    val sizeDp = DpSize(configuration.screenWidthDp.dp, configuration.screenHeightDp.dp)
                    val sizeFloat = density.run { sizeDp.toSize() }.packedValue
                    // The packed Size holds float bits, width high and height low; each is
                    // truncated to Int, so 411 dp at density 2.625 gives 1078.875 and then 1078.
                    val width = Float.fromBits((sizeFloat shr 32).toInt()).toInt()
                    val sizePx = (Float.fromBits((sizeFloat and 0xffffffffL).toInt()).toInt().toLong() and 0xffffffffL) or
                        (width.toLong() shl 32)
                    WindowSizeInfo(sizePx, sizeDp)
                }
            } else {
                val sizeDp = Density(view.context).run { IntSize(0L).toSize().toDpSize() }
                WindowSizeInfo(0L, sizeDp)
            }
        }

        // 8: enter the managed values store into the composition once
        8 -> {
            val store = (payload as ValuesStoreOwner).registry.store as ManagedStore
            // A disposed store is skipped silently, while a live store already in a composition
            // throws; the flag is set only after onEnter returns, so a throwing onEnter leaves it
            // false.
            if (!store.disposed) {
                if (store.inComposition) {
                    throwIllegalStateException("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?")
                }
                store.onEnter()
                store.inComposition = true
            }
            Unit
        }

        // 9
        9 -> {
            (payload as InputNode).update()
            Unit
        }

        // otherwise: dispatch the positioned callbacks inside a trace section
        else -> {
            val dispatcher = payload as PositionDispatcher
            // Cleared before dispatching, so a request set while callbacks run is not wiped
            // afterwards.
            dispatcher.pendingRequest = null

            Trace.beginSection("OnPositionedDispatch")
            // The finally block closes the trace section even when dispatch throws, keeping begin
            // and end calls paired.
            try {
                dispatcher.dispatch()
            } finally {
                Trace.endSection()
            }
            Unit
        }
    }
}
