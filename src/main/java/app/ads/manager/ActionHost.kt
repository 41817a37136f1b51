/*
 * Lets a screen tell the banner loaders which containers to fill and at which sizes.
 */
package app.ads.manager

/**
 * A screen with banner slots; the banner loaders fill the ones listed here.
 */
interface ActionHost {
    fun getBannerAds(): List<BannerAdConfig>
}
