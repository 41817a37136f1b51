/*
 * Sets and later restores the thread-local state of the ThreadContextElements in a coroutine
 * context; updateThreadContext returns a marker, one element's old value or a ThreadState of old
 * values, and restoreThreadContext must get that same result back.
 */
package app.coroutines.context

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlinx.coroutines.ThreadContextElement

internal val NO_THREAD_ELEMENTS = Symbol("NO_THREAD_ELEMENTS")

@JvmField
internal val countFold: Function2<Any?, Element, Any?> =  ThreadContextCountFold

@JvmField
internal val findElementFold: Function2<ThreadContextElement<*>?, Element, ThreadContextElement<*>?> =
  ThreadContextFindFold

@JvmField
internal val updateStateFold: Function2<ThreadState, Element, ThreadState> =
  ThreadContextUpdateFold

@Suppress("UNCHECKED_CAST")
internal fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
  when {
    oldState === NO_THREAD_ELEMENTS -> return
    oldState is ThreadState -> {
      // Undoing runs in reverse update order.
      var i = oldState.elements.size - 1
      while (i >= 0) {
        oldState.elements[i]!!.restoreThreadContext(context, oldState.values[i])
        i--
      }
    }
    else -> (context.fold(null, findElementFold) as ThreadContextElement<Any?>)
      .restoreThreadContext(context, oldState)
  }
}

internal fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
  // Without oldState, countFold yields 0, the only element, or a count of at least two, e.g. 2 for
  // two elements, sizing the ThreadState.
  val oldCountOrElement = oldState ?: context.fold(0, countFold)!!
  return when {
    oldCountOrElement === 0 -> NO_THREAD_ELEMENTS
    oldCountOrElement is Int -> context.fold(ThreadState(context, oldCountOrElement),
      updateStateFold)
    else -> (oldCountOrElement as ThreadContextElement<*>).updateThreadContext(context)
  }
}
