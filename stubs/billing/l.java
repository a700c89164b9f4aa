// Stand-in for Google Play Billing library 2.x's client (BillingClientImpl), here with no store app: it never connects.
package billing;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.ResultReceiver;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class l extends d.a.a.a.d_2 {
    // 0 disconnected, 1 connecting, 2 connected, 3 closed.
    public int a_4;
    public final String b;
    public final d.a.a.a.c_2 d_4;
    public final Context e;
    public final int f;
    public final int g;
    public z h;
    public c_2 i;
    public boolean j;
    public boolean k;
    public boolean l_2;
    public boolean n;
    public final boolean p;
    public ExecutorService q;
    public ResultReceiver r;

    public l(Context context, int childDirected, int underAgeOfConsent, boolean enablePendingPurchases, w listener) {
        this.e = context.getApplicationContext();
        this.f = childDirected;
        this.g = underAgeOfConsent;
        this.p = enablePendingPurchases;
        this.d_4 = new d.a.a.a.c_2(this.e, listener);
        this.b = "2.0.3";
    }

    public boolean b() {
        return a_4 == 2 && h != null && i != null;
    }

    public void c(t result) {
        d_4.b.a_4.a(result, null);
    }

    /**
     * Unlike the library, whose executor call submits the callable whatever the connection state
     * and leaves the ready check to its callers, this stub returns null without running the
     * callable while b() is false.
     */
    public Future d(Callable callable, long timeout, Runnable onTimeout) {
        if (!b()) {
            return null;
        }
        if (q == null) {
            q = Executors.newCachedThreadPool();
        }
        Future future = q.submit(callable);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (!future.isDone() && !future.isCancelled()) {
                future.cancel(true);
                if (onTimeout != null) {
                    onTimeout.run();
                }
            }
        }, timeout);
        return future;
    }

    public t e() {
        return u.m;
    }

    public static void a(l client, Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public class c_2 implements ServiceConnection {
        public final Object a_4 = new Object();
        public boolean b;
        public r c;

        public c_2(r listener, Object marker) {
            this.c = listener;
        }

        // With no store app nothing binds, so neither callback is ever called.
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }
}
