package app.ads.manager

import com.zipoapps.ads.config.PHAdSize

/**
 * One banner slot: the container view that receives the banner and the size asked for.
 */
data class BannerAdConfig(val containerId: Int, val size: PHAdSize)
