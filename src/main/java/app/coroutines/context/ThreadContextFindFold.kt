/*
 * Context fold that keeps the first ThreadContextElement met and ignores later ones, or yields
 * null if none exists.
 */
package app.coroutines.context

import kotlin.coroutines.CoroutineContext.Element
import kotlinx.coroutines.ThreadContextElement

object ThreadContextFindFold : Function2<ThreadContextElement<*>?, Element, ThreadContextElement<*>?> {
  override fun invoke(
    found: ThreadContextElement<*>?,
    element: Element
  ): ThreadContextElement<*>? {
    return found ?: element as? ThreadContextElement<*>
  }
}
