/*
 * Two Symbols built from the same string still never compare equal.
 */
package app.coroutines.context

// A named marker object compared by identity; prints as <name>.
class Symbol(val symbol: String) {
  override fun toString() = "<$symbol>"
}
