/*
 * Context fold that calls updateThreadContext on each ThreadContextElement, storing its old value
 * and the element at the same index and then advancing that index.
 */
package app.coroutines.context

import kotlin.coroutines.CoroutineContext.Element
import kotlinx.coroutines.ThreadContextElement

object ThreadContextUpdateFold : Function2<ThreadState, Element, ThreadState> {
  override fun invoke(
    state: ThreadState,
    element: Element
  ): ThreadState {
    if (element is ThreadContextElement<*>) {
      val oldValue = element.updateThreadContext(state.context)
      state.values[state.index] = oldValue
      state.elements[state.index++] = element
    }
    return state
  }
}
