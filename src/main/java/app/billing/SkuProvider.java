package app.billing;

public interface SkuProvider {
    abstract f.a.i_2<String> getSkus();
}
