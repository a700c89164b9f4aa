/*
 * Source of the sku each PurchaseController subscribes to when created.
 */
package app.billing;

public interface SkuProvider {
    abstract io.reactivex.Single<String> getSkus();
}
