/*
 * Receives each sku's owned flag from purchase queries and updates.
 */
package app.billing;

public interface SkuStore {
    abstract void setOwned(String sku, boolean owned);
}
