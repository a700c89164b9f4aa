package app.calc.document;

/**
 * Adds one to the launch counter; the read and write are separate, so concurrent calls can lose a
 * count.
 */
public final class LaunchesIncrementer<T> implements f.a.n.e_2 {
    public static final LaunchesIncrementer INSTANCE = new LaunchesIncrementer();

    @Override
    public void a(Object obj) {
        d.b.a.a.d_2<Integer> preference = (d.b.a.a.d_2) ((SettingsStore) obj).preference;
        preference.b(Integer.valueOf(((Number) preference.a()).intValue() + 1));
    }
}
