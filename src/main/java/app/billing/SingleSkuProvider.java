package app.billing;

public final class SingleSkuProvider implements SkuProvider
    {
        public final String sku;

        @Override
        public f.a.i_2<String> getSkus() {
            // Emits the configured sku once.
            String sku = this.sku;
            f.a.o.b.b.a(sku, "value is null");
            f.a.o.e.c.b just = new f.a.o.e.c.b<>(sku);
            return just;
        }

        public SingleSkuProvider(String sku) {
            this.sku = sku;
        }
    }
