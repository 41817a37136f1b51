// Stand-in for the premium SDK's purchase settings: when its rate dialog may show.
package purchase;

public final class PurchaseSettings {
    public enum IntentMode { VALIDATE_INTENT, ALL, NONE }
}
