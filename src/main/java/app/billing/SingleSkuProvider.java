/*
 * Supplies one fixed sku. Each subscription gets a Single that emits that value once, so each
 * controller sets up one client.
 */
package app.billing;

public final class SingleSkuProvider implements SkuProvider
    {
        public final String sku;

        @Override
        public io.reactivex.Single<String> getSkus() {
            // Emits the configured sku once.
            String sku = this.sku;
            io.reactivex.Single<String> just = io.reactivex.Single.just(sku);
            return just;
        }

        public SingleSkuProvider(String sku) {
            this.sku = sku;
        }
    }
