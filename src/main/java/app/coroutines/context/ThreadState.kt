/*
 * values and elements both have length n and start all null, and index starts at 0 as the shared
 * slot position. Slot i of each array describes the same element.
 */
package app.coroutines.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

// The state of n updated thread elements: each slot holds an element and the value it returned,
// so restore can hand every element its own old value.
class ThreadState(val context: CoroutineContext, n: Int) {
  val values = arrayOfNulls<Any>(n)
  val elements = Elements(n)
  var index = 0

  // Stores elements of any type and gives them back as taking Any?, which restore passes.
  class Elements(n: Int) {
    private val items = arrayOfNulls<ThreadContextElement<*>>(n)
    val size: Int get() = items.size

    /**
     * This cast is unchecked. Each element's own value type is erased to Any?, so restore can pass
     * it back the old value.
     */
    @Suppress("UNCHECKED_CAST")
    operator fun get(i: Int) = items[i] as ThreadContextElement<Any?>?

    operator fun set(i: Int, element: ThreadContextElement<*>) {
      items[i] = element
    }
  }
}
