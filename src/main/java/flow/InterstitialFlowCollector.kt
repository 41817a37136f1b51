package flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

/**
 * The manager's interstitial results without the empty (null) state before the first load ends.
 */
class InterstitialFlowCollector<T : Any>(source: Flow<T?>) : Flow<T> by source.filterNotNull()
