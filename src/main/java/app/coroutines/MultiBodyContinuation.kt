@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.coroutines

import android.view.View
import app.coroutines.c2_2
import app.coroutines.d0_2
import app.coroutines.h2_2
import app.coroutines.t2_2
import app.coroutines.u1_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import net.tigr.navyfleetbattle.R

// Several suspend lambdas merged into one class: variant selects the body,
// label is the point where the body resumes
class MultiBodyContinuation(var data: Any?, val data2: Any?, continuation: Continuation<Any?>?, val variant: Int): SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * 0 means the body has not started. Each body stores the next label before its suspending
     * call, because resumption re-enters invokeSuspend and picks the branch from label alone.
     */
    var label: Int = 0

    /**
     * Leaves data null. create uses this form for variants whose data is the first argument passed
     * to invoke.
     */
    constructor(data2: Any?, continuation: Continuation<Any?>?, variant: Int) : this(null, data2, continuation, variant)

    /**
     * Shared entry for every variant. On first entry result is Result.success(Unit). On each
     * resume it carries the outcome of the call that suspended, and getOrThrow rethrows a failure
     * from that call.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (variant) {
            0 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val flow = data as s4.e_2
                        val collector = t2_2(data2 as u1_2, 1)
                        label = 1
                        val bodyResult = flow.i(collector, this)
                        if (bodyResult === COROUTINE_SUSPENDED) return bodyResult
                    }

                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            1 -> {
                val animatable = data as l.c_2
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        if (animatable.c(0.0f, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    1 -> result.getOrThrow()
                    // Label 2 follows the second animation, so nothing remains to run.
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A null holder, or a holder without b, ends the body after the first animation,
                // with the value left at 0.
                val holder = data2 as e5.h_2? ?: return Unit
                val inner = holder.b ?: return Unit
                val spec = l.d_2.g(inner.d, l.u_2.b, 2)
                label = 2
                if (l.c_2.b(animatable, 1.0f, spec, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                Unit
            }
            2 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val source = data as p.i_2
                        val interaction = data2 as p.f_2
                        label = 1
                        val bodyResult = source.a(interaction, this)
                        if (bodyResult === COROUTINE_SUSPENDED) return bodyResult
                    }

                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            3 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val source = data as p.i_2
                        val interaction = data2 as p.g_2
                        label = 1
                        val bodyResult = source.a(interaction, this)
                        if (bodyResult === COROUTINE_SUSPENDED) return bodyResult
                    }

                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            4 -> {
                val owner = data2 as o.x0_2
                val scope: p4.t_2
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        scope = data as p4.t_2
                    }

                    1, 2 -> scope = data as p4.t_2
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    var value: Any? = null
                    // At label 1 this is the received event. At label 2 it is the result of
                    // x0_2.c, which is dropped because needReceive is true.
                    if (label != 0) value = result.getOrThrow()
                    // label 1 resumes with a received event, labels 0 and 2 wait for the next one
                    var needReceive = label != 1
                    while (true) {
                        if (needReceive) {
                            // This check is the only normal way out of the loop. It is repeated
                            // before every receive.
                            if (!p4.v_2.n(scope.f())) break
                            val channel = owner.g
                            data = scope
                            label = 1
                            value = channel.x(this)
                            if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        }
                        // Only the first pass after a label 1 resume skips the receive. Every
                        // later pass waits for a new event.
                        needReceive = true
                        val event = value as o.s0_2
                        val first = owner.c.s(o.y0_2.a)
                        val second = owner.c.s(o.y0_2.b)
                        val state = owner.a
                        data = scope
                        label = 2
                        if (o.x0_2.c(owner, state, event, first, second, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                } catch (e: Throwable) {
                    // owner.h is cleared on failure and on normal exit alike, so it never outlives
                    // this body.
                    owner.h = null
                    throw e
                }
                owner.h = null
                Unit
            }
            5 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val state = (data as o.a1_2).a
                        val block = data2 as Function2<*, *, *>
                        label = 1
                        val bodyResult = state.f(n.t0_2.UserInput, block, this)
                        if (bodyResult === COROUTINE_SUSPENDED) return bodyResult
                    }

                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            6 -> {
                val job: p4.q0_2
                val value: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // The started job is kept in data across the receive, so the label 1
                        // branch can cancel it.
                        job = p4.v_2.o(data as p4.t_2, null, k1.b0_2(2, null), 3)
                        val received = try {
                            val channel: r4.q_2 = data2 as r4.g_2
                            data = job
                            label = 1
                            channel.x(this)
                        } catch (e: Throwable) {
                            // Each exit cancels the job once: a throw while starting the receive,
                            // a failed resume, or a completed receive.
                            job.a(null)
                            throw e
                        }
                        if (received === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        value = received
                    }

                    1 -> {
                        job = data as p4.q0_2
                        value = try {
                            result.getOrThrow()
                        } catch (e: Throwable) {
                            job.a(null)
                            throw e
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                job.a(null)
                // Unlike the other variants, this body returns the received value instead of Unit.
                value
            }
            7 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val drag = data as o.v_2
                        val sign = if (drag.b) -1.0f else 1.0f
                        val state = (data2 as o.r1_2).P
                        val packed = drag.a
                        // packed holds x in the high 32 bits and y in the low 32. For example, x =
                        // 3f and y = -2f with drag.b set become -3f and 2f.
                        val scaledX = Float.fromBits((packed shr 32).toInt()) * sign
                        // The low half is masked here and when repacking because toLong
                        // sign-extends. A negative y such as -2f has its sign bit set and would
                        // otherwise fill all high bits and overwrite x.
                        val scaledY = Float.fromBits((packed and 0xffffffffL).toInt()) * sign
                        // pack both floats back into one long, x in the high bits
                        val offset = (scaledX.toRawBits().toLong() shl 32) or
                            (scaledY.toRawBits().toLong() and 0xffffffffL)
                        label = 1
                        val bodyResult = state.b(offset, false, this)
                        if (bodyResult === COROUTINE_SUSPENDED) return bodyResult
                    }

                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            8 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // target.c starts only after the job finishes. If the job wait fails,
                        // target.c is skipped.
                        val job = data as p4.q0_2
                        label = 1
                        if (job.m(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    1 -> result.getOrThrow()
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val target = data2 as o.e1_2
                label = 2
                if (target.c(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                Unit
            }
            9 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val flow: s4.e_2 = data as s4.a0_2
                        val collector = r1.q1_2(0, data2 as r1.r1_2)
                        label = 1
                        val bodyResult = flow.i(collector, this)
                        if (bodyResult === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Once the collection returns, this body always ends by throwing m3.c_2, so it
                // never returns normally.
                throw m3.c_2()
            }
            10 -> {
                val compositionContext = data as h2_2
                val v = (data2 as View)
                fun clearCompositionContext() {
                    // The tag is cleared only while the view still holds this same context. A
                    // context set on the view in the meantime stays in place.
                    if (r1.m2_2.a(v) === compositionContext) {
                        v.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                    }
                }
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val bodyResult = try {
                            label = 1
                            s4.t_2.e(compositionContext.u, c2_2(2, null, 0), this)
                        } catch (e: Throwable) {
                            // The tag is cleared on each exit path: failure while starting, failed
                            // resume, and normal completion.
                            clearCompositionContext()
                            throw e
                        }
                        if (bodyResult === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }

                    1 -> try {
                        result.getOrThrow()
                    } catch (e: Throwable) {
                        clearCompositionContext()
                        throw e
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                clearCompositionContext()
                Unit
            }
            11 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val source = data as t.c_2
                        val target = data2 as d0_2
                        label = 1
                        val bodyResult = o2.a_2.f(source, target, this)
                        if (bodyResult === COROUTINE_SUSPENDED) return bodyResult
                    }

                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            12 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val producer = data as r4.p_2
                        val flow = data2 as t4.g_2
                        label = 1
                        val bodyResult = flow.a(t4.n_2(producer), this)
                        if (bodyResult === COROUTINE_SUSPENDED) return bodyResult
                    }

                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            13 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val collector = data as s4.f_2
                        val flow = data2 as t4.g_2
                        label = 1
                        val bodyResult = flow.a(collector, this)
                        if (bodyResult === COROUTINE_SUSPENDED) return bodyResult
                    }

                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            14 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val item = data
                        val collector = data2 as s4.f_2
                        label = 1
                        val bodyResult = collector.b(item, this)
                        if (bodyResult === COROUTINE_SUSPENDED) return bodyResult
                    }

                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            15 -> {
                val owner = data as w1.d_2
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val animation = owner.f
                        label = 1
                        val bodyResult = animation.a(0.0f - animation.c, this)
                        if (bodyResult === COROUTINE_SUSPENDED) return bodyResult
                    }

                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Both steps run only after the animation completes. A failure in the animation
                // skips both.
                owner.c.a.setValue(false)
                (data2 as Runnable).run()
                Unit
            }
            16 -> when (label) {
                0 -> {
                    result.getOrThrow()
                    val scope = data as p4.t_2
                    val owner = data2 as y.a_2
                    val flow = owner.r.a
                    val collector = s4.c_2(owner, scope)
                    label = 1
                    s4.s_2.j(flow, collector, this)
                    COROUTINE_SUSPENDED
                }

                1 -> {
                    result.getOrThrow()
                    Unit
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            17 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val animatable = (data as c1.a_2).c as l.c_2
                        val spec = data2 as l.k_2
                        label = 1
                        val bodyResult = l.c_2.b(animatable, 0.0f, spec, this)
                        if (bodyResult === COROUTINE_SUSPENDED) return bodyResult
                    }

                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            else -> when (label) {
                0 -> {
                    result.getOrThrow()
                    val flow = (data as p.i_2).a
                    val collector = r1.q1_2(1, data2 as q0.r_2)
                    label = 1
                    s4.s_2.j(flow, collector, this)
                    COROUTINE_SUSPENDED
                }

                1 -> {
                    result.getOrThrow()
                    Unit
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
    }

    /**
     * Each call builds a new instance through create, so the one holding the captured values is
     * never advanced itself and label starts at 0. b must be a Continuation.
     */
    override operator fun invoke(a: Any?, b: Any?): Any? = when (variant) {
        // The body of variant 9 can only return COROUTINE_SUSPENDED or throw. The constant
        // therefore stands for every outcome that reaches here.
        9 -> {
            (create(a, b as Continuation<*>) as MultiBodyContinuation).invokeSuspend(Result.success(Unit))
            COROUTINE_SUSPENDED
        }
        else -> (create(a, b as Continuation<*>) as MultiBodyContinuation).invokeSuspend(Result.success(Unit))
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Variants 4, 6, 12, 13, 14 and 16 take data from value, the first argument passed to
        // invoke. The others copy both captured values and ignore value.
        val b = completion as Continuation<Any?>
        return when (variant) {
            0 -> MultiBodyContinuation(data, data2, b, 0)
            1 -> MultiBodyContinuation(data, data2, b, 1)
            2 -> MultiBodyContinuation(data, data2, b, 2)
            3 -> MultiBodyContinuation(data, data2, b, 3)
            4 -> MultiBodyContinuation(data2, b, 4).also { it.data = value }
            5 -> MultiBodyContinuation(data, data2, b, 5)
            6 -> MultiBodyContinuation(data2, b, 6).also { it.data = value }
            7 -> MultiBodyContinuation(data, data2, b, 7)
            8 -> MultiBodyContinuation(data, data2, b, 8)
            9 -> MultiBodyContinuation(data, data2, b, 9)
            10 -> MultiBodyContinuation(data, data2, b, 10)
            11 -> MultiBodyContinuation(data, data2, b, 11)
            12 -> MultiBodyContinuation(data2, b, 12).also { it.data = value }
            13 -> MultiBodyContinuation(data2, b, 13).also { it.data = value }
            14 -> MultiBodyContinuation(data2, b, 14).also { it.data = value }
            15 -> MultiBodyContinuation(data, data2, b, 15)
            16 -> MultiBodyContinuation(data2, b, 16).also { it.data = value }
            17 -> MultiBodyContinuation(data, data2, b, 17)
            else -> MultiBodyContinuation(data, data2, b, 18)
        } as Continuation<Unit>
    }
}
