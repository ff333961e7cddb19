package billing;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the app store's in-app billing service, which cannot be had here: billing is
 * supported, nothing is bought, and a purchase request is taken but never completes (unpaid).
 */
public class InAppBilling {
    private static final Set<String> purchased = new HashSet<>();

    public static boolean isSupported() {
        return true;
    }

    public static boolean isPurchased(String itemId) {
        return purchased.contains(itemId);
    }

    public static void purchase(String itemId) {
    }
}
