package app.coroutines.context

import kotlin.coroutines.CoroutineContext.Element
import kotlinx.coroutines.ThreadContextElement

// Yields the element itself if it is the only one, otherwise the number of elements.
object ThreadContextCountFold : Function2<Any?, Element, Any?> {
  override fun invoke(countOrElement: Any?, element: Element): Any? {
    if (element is ThreadContextElement<*>) {
      // A non-Int accumulator is the single element found so far, so it counts as one.
      val count = countOrElement as? Int ?: 1
      return if (count == 0) {
        element
      } else {
        count + 1
      }
    }
    return countOrElement
  }
}
