/*
 * AdLoadFailure is an AdResult<Nothing>, so with out T it fits every AdResult<T>.
 */
package billing

/**
 * The outcome of one ad load: the loaded ad, or the failure and its cause.
 */
sealed class AdResult<out T> {
    class AdLoadSuccess<out T>(@JvmField val ad: T) : AdResult<T>()
    class AdLoadFailure(@JvmField val exception: Throwable?) : AdResult<Nothing>()
}
