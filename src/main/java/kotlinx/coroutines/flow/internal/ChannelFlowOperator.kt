package kotlinx.coroutines.flow.internal

import com.hzhj.libs.f2.b
import com.hzhj.libs.f2.c
import com.hzhj.libs.g2.e
import com.hzhj.libs.g2.o

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.CoroutineContextKt
import kotlinx.coroutines.channels.ProducerScope

internal abstract class ChannelFlowOperator<S, T>(
    @JvmField val flow: b<S>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: com.hzhj.libs.d2.b
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {


    /**
     * Subclasses send the upstream values to the given collector. Both the direct path and the
     * channel producer go through here.
     */
    abstract suspend fun collectTo(collector: c<T>)

    override suspend fun collect(collector: c<T>) {
        // -3 is the optional-channel capacity
        if (capacity == -3) {
            val collectContext = coroutineContext
            val newContext = CoroutineContextKt.e(collectContext, context)
            // The context is unchanged, so values are collected straight into the caller with no
            // channel and no context switch.
            if (newContext == collectContext)
                return collectTo(collector)
            // The interceptor is the same, so no dispatch is needed. Collection runs undispatched
            // in the new context.
            if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor])
                return collectWithContextUndispatched(
                    collector,
                    newContext
                )
        }
        // Any other capacity, or a different interceptor, collects through a channel instead.
        super.collect(collector)
    }


    override suspend fun produceImpl(scope: ProducerScope<T>) =
        collectTo(o(scope))

    suspend fun collectWithContextUndispatched(collector: c<T>, newContext: CoroutineContext) =
        e.d(newContext, e.a(collector, coroutineContext)) {
            collectTo(it)
        }

    override fun toString(): String = "$flow -> ${super.toString()}"

}
