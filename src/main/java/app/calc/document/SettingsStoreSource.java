/*
 * Supplies the lazy initializer behind SettingsStore.repoLazy: a Single that runs
 * SettingsStoreFactory on RxJava's IO scheduler. Callers using blockingGet wait on their own
 * thread while the store is built there.
 */
package app.calc.document;

public final class SettingsStoreSource extends kotlin.jvm.internal.Lambda<io.reactivex.Single<SettingsStore>> implements kotlin.jvm.functions.Function0<io.reactivex.Single<SettingsStore>> {
    public static final SettingsStoreSource INSTANCE = new SettingsStoreSource();

    @Override
    public io.reactivex.Single<SettingsStore> invoke() {
        SettingsStoreFactory factory = SettingsStoreFactory.INSTANCE;
        io.reactivex.Single<SettingsStore> fromCallable = io.reactivex.Single.fromCallable(factory);
        io.reactivex.Scheduler scheduler = io.reactivex.schedulers.Schedulers.io();
        return fromCallable.subscribeOn(scheduler);
    }

    public SettingsStoreSource() {
        // Arity 0 for the Kotlin Lambda base, matching Function0's argument-free invoke.
        super(0);
    }
}
