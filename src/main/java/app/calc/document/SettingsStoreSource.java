package app.calc.document;

/**
 * Builds the single that creates the store on subscription.
 */
public final class SettingsStoreSource extends g.k.c.g_2 implements g.k.b.a<f.a.i_2<SettingsStore>> {
    public static final SettingsStoreSource INSTANCE = new SettingsStoreSource();

    @Override
    public Object a() {
        SettingsStoreFactory factory = SettingsStoreFactory.INSTANCE;
        f.a.o.b.b.a(factory, "callable is null");
        f.a.o.e.c.a fromCallable = new f.a.o.e.c.a<>(factory);
        // Creation runs on this scheduler, so subscribing does not read preferences on the calling
        // thread.
        f.a.h_2 scheduler = f.a.s.a.b_3;
        f.a.o.b.b.a(scheduler, "scheduler is null");
        return new f.a.o.e.c.c_2<>(fromCallable, scheduler);
    }

    public SettingsStoreSource() {
        super(0);
    }
}
