package app.calc.document;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Typed reactive views over the default shared preferences; one store instance is shared through a
 * lazy single.
 */
public final class SettingsStore {
    public static final SettingsStoreCompanion companion = new SettingsStoreCompanion(null);
    public static final g.c_2 repoLazy;
    public final d.b.a.a.c_2<Boolean> darkModePreference;
    public final d.b.a.a.c_2<String> fontPreference;
    public final d.b.a.a.c_2<String> note;
    public final d.b.a.a.c_2<Integer> preference;
    public final d.b.a.a.c_2<Boolean> showRatingPreference;
    public final d.b.a.a.c_2<Boolean> purchasedPreference;
    static {
        SettingsStoreSource source = SettingsStoreSource.INSTANCE;
        // Mode 2 in the lazy constructor builds it once, on first access to repo.
        repoLazy = new g.e_2<>(source, null, 2);
    }

    public SettingsStore(Context context, g.k.c.e_2 marker) {
        d.b.a.a.e_2 rxPreferences = d.b.a.a.e_2.a(PreferenceManager.getDefaultSharedPreferences(context));
        g.k.c.f_2.b(rxPreferences, "RxSharedPreferences.crea\u2026aredPreferences(context))");
        // The launch counter uses the library's default integer, so a fresh install starts from
        // that value.
        Integer defaultLaunches = d.b.a.a.e_2.c_4;
        c.b.k.o.r("stats.launches", "key == null");
        c.b.k.o.r(defaultLaunches, "defaultValue == null");
        d.b.a.a.d_2 launches = new d.b.a.a.d_2<>(rxPreferences.a_4, "stats.launches", defaultLaunches, d.b.a.a.b.a, rxPreferences.b_3);
        g.k.c.f_2.b(launches, "rxPreferences.getInteger(\"stats.launches\")");
        this.preference = launches;
        // An empty note means nothing has been saved yet.
        d.b.a.a.c_2<String> note = rxPreferences.c("store.note", "");
        g.k.c.f_2.b(note, "rxPreferences.getString(\"store.note\")");
        this.note = note;
        // Dark mode is on unless the user turned it off; purchased is off until it is set.
        d.b.a.a.c_2<Boolean> darkMode = rxPreferences.b("settings.darkMode", Boolean.TRUE);
        g.k.c.f_2.b(darkMode, "rxPreferences.getBoolean\u2026settings.darkMode\", true)");
        this.darkModePreference = darkMode;
        d.b.a.a.c_2<Boolean> purchased = rxPreferences.b("settings.purchased", Boolean.FALSE);
        g.k.c.f_2.b(purchased, "rxPreferences.getBoolean\u2026ttings.purchased\", false)");
        this.purchasedPreference = purchased;
        d.b.a.a.c_2<String> font = rxPreferences.c("settings.font", "");
        g.k.c.f_2.b(font, "rxPreferences.getString(\"settings.font\", \"\")");
        this.fontPreference = font;
        // The rating prompt shows by default until it is disabled.
        d.b.a.a.c_2<Boolean> showRating = rxPreferences.b("settings.show_rating", Boolean.TRUE);
        g.k.c.f_2.b(showRating, "rxPreferences.getBoolean\u2026tings.show_rating\", true)");
        this.showRatingPreference = showRating;
    }

    /**
     * Holds the lazily built repo single.
     */
    public static final class SettingsStoreCompanion {
        public static final g.m.e_2[] PROPERTIES;

        static {
            g.m.e_2[] properties = new g.m.e_2[1];
            g.k.c.i_2 repoProperty = new g.k.c.i_2(g.k.c.k.a(SettingsStoreCompanion.class), "repo", "getRepo()Lio/reactivex/Single;");
            if (g.k.c.k.a == null) {
                throw null;
            }
            properties[0] = repoProperty;
            PROPERTIES = properties;
        }

        public SettingsStoreCompanion(g.k.c.e_2 marker) {
        }

        public SettingsStoreCompanion() {
        }

        /**
         * Each call returns the same cached single, and it creates the store only once.
         */
        public final f.a.i_2<SettingsStore> getRepo() {
            g.c_2 lazy = SettingsStore.repoLazy;
            SettingsStoreCompanion settingsStoreCompanion = SettingsStore.companion;
            g.m.e_2 property = PROPERTIES[0];
            return (f.a.i_2) lazy.getValue();
        }
    }
}
