// Stand-in for Google Play Billing library 2.x's result constants, with the library's public response codes.
package billing;

public final class u {
    public static final t b = new t(-2, "Client does not support acknowledging purchases.");
    public static final t c = new t(3, "Billing service unavailable on device.");
    public static final t d_4 = new t(5, "Client is already in the process of connecting to billing service.");
    public static final t f = new t(5, "SKU type can't be empty.");
    public static final t g = new t(-2, "Client does not support extra params.");
    public static final t h = new t(5, "Invalid purchase token.");
    public static final t i = new t(6, "An internal error occurred.");
    public static final t j = new t(5, "SKU can't be null.");
    public static final t k = new t(5, "SKU type can't be null.");
    public static final t l = new t(0, "");
    public static final t m = new t(-1, "Service connection is disconnected.");
    public static final t n = new t(-3, "Timeout communicating with service.");
    public static final t o = new t(-2, "Client does not support subscriptions.");
    public static final t p = new t(-2, "Client does not support subscriptions update.");
}
