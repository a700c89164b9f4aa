// Stand-in: the shrunk name of Kotlin's null-check helpers (kotlin.jvm.internal.Intrinsics), handing on to its public members.
package g.k.c;

import kotlin.jvm.internal.Intrinsics;

public final class f_2 {
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void b(Object value, String expression) {
        Intrinsics.checkExpressionValueIsNotNull(value, expression);
    }

    public static void d() {
        Intrinsics.throwNpe();
    }

    public static void e(String name) {
        Intrinsics.checkParameterIsNotNull(null, name);
    }

    public static void f(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }
}
