/*
 * Wraps the default shared preferences in reactive handles for launch count, note, dark mode,
 * purchased flag, font and show-rating. The companion's getRepo returns one lazily created Single,
 * which builds a store on the IO scheduler through SettingsStoreSource and SettingsStoreFactory.
 * The Callable, Function and Consumer helpers in this package either block on that Single or
 * receive its store to read or write single preferences.
 */
package app.calc.document;

import android.content.Context;
import android.preference.PreferenceManager;

public final class SettingsStore {
    public static final SettingsStoreCompanion companion = new SettingsStoreCompanion(null);
    /**
     * Holds the Single that getRepo returns; Kotlin's lazy creates it on first access by invoking
     * SettingsStoreSource, and later accesses reuse it.
     */
    public static final kotlin.Lazy repoLazy;
    public final com.f2prateek.rx.preferences2.Preference<Boolean> darkModePreference;
    public final com.f2prateek.rx.preferences2.Preference<String> fontPreference;
    public final com.f2prateek.rx.preferences2.Preference<String> note;
    /**
     * Count stored under stats.launches; LaunchesIncrementer increments it and LaunchesExtractor
     * exposes it as a stream.
     */
    public final com.f2prateek.rx.preferences2.Preference<Integer> preference;
    public final com.f2prateek.rx.preferences2.Preference<Boolean> showRatingPreference;
    public final com.f2prateek.rx.preferences2.Preference<Boolean> purchasedPreference;
    static {
        SettingsStoreSource source = SettingsStoreSource.INSTANCE;
        repoLazy = kotlin.LazyKt.lazy(source);
    }

    /**
     * SettingsStoreFactory passes null for the marker. Each getter below only creates a handle
     * bound to a key; values are read later through get or asObservable.
     */
    public SettingsStore(Context context, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        com.f2prateek.rx.preferences2.RxSharedPreferences rxPreferences = com.f2prateek.rx.preferences2.RxSharedPreferences.create(PreferenceManager.getDefaultSharedPreferences(context));
        g.k.c.f_2.b(rxPreferences, "RxSharedPreferences.crea\u2026aredPreferences(context))");
        com.f2prateek.rx.preferences2.Preference<Integer> launches = rxPreferences.getInteger("stats.launches");
        g.k.c.f_2.b(launches, "rxPreferences.getInteger(\"stats.launches\")");
        this.preference = launches;
        com.f2prateek.rx.preferences2.Preference<String> note = rxPreferences.getString("store.note", "");
        g.k.c.f_2.b(note, "rxPreferences.getString(\"store.note\")");
        this.note = note;
        // Dark mode and show-rating read as true, and purchased as false, while their keys have
        // never been written.
        com.f2prateek.rx.preferences2.Preference<Boolean> darkMode = rxPreferences.getBoolean("settings.darkMode", Boolean.TRUE);
        g.k.c.f_2.b(darkMode, "rxPreferences.getBoolean\u2026settings.darkMode\", true)");
        this.darkModePreference = darkMode;
        com.f2prateek.rx.preferences2.Preference<Boolean> purchased = rxPreferences.getBoolean("settings.purchased", Boolean.FALSE);
        g.k.c.f_2.b(purchased, "rxPreferences.getBoolean\u2026ttings.purchased\", false)");
        this.purchasedPreference = purchased;
        com.f2prateek.rx.preferences2.Preference<String> font = rxPreferences.getString("settings.font", "");
        g.k.c.f_2.b(font, "rxPreferences.getString(\"settings.font\", \"\")");
        this.fontPreference = font;
        com.f2prateek.rx.preferences2.Preference<Boolean> showRating = rxPreferences.getBoolean("settings.show_rating", Boolean.TRUE);
        g.k.c.f_2.b(showRating, "rxPreferences.getBoolean\u2026tings.show_rating\", true)");
        this.showRatingPreference = showRating;
    }

    public static final class SettingsStoreCompanion {
        /**
         * Reflective description of the repo property at index 0, built once in the static block
         * below.
         */
        public static final kotlin.reflect.KProperty[] PROPERTIES;

        static {
            kotlin.reflect.KProperty[] properties = new kotlin.reflect.KProperty[1];
            kotlin.jvm.internal.PropertyReference1Impl repoProperty = new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SettingsStoreCompanion.class), "repo", "getRepo()Lio/reactivex/Single;");
            properties[0] = repoProperty;
            PROPERTIES = properties;
        }

        public SettingsStoreCompanion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }

        public SettingsStoreCompanion() {
        }

        /**
         * Returns the same Single on every call. Single.fromCallable is cold, so each
         * subscription, including every blockingGet, runs SettingsStoreFactory again and builds a
         * new store over the same shared preferences.
         */
        public final io.reactivex.Single<SettingsStore> getRepo() {
            kotlin.Lazy lazy = SettingsStore.repoLazy;
            SettingsStoreCompanion settingsStoreCompanion = SettingsStore.companion;
            kotlin.reflect.KProperty property = PROPERTIES[0];
            return (io.reactivex.Single) lazy.getValue();
        }
    }
}
