// Stand-in for the premium SDK's configuration keys: the three offers the premium screens show.
package db;

public final class Configuration {
    public static final String PRIMARY_OFFER_SKU = "main_offer_sku";
    public static final String SECONDARY_OFFER_SKU = "onetime_offer_sku";
    public static final String TERTIARY_OFFER_SKU = "onetime_offer_strikethrough_sku";
}
