/*
 * Acknowledge callback that ignores its result. syncPurchaseState passes the one shared INSTANCE
 * with every acknowledge request.
 */
package app.billing;

import billing.t;

public final class NoOpAcknowledgeCallback implements d.a.a.a.b {
        public static final NoOpAcknowledgeCallback INSTANCE;

        @Override
        public final void a(t result) {
        }

        static {
            NoOpAcknowledgeCallback instance = new NoOpAcknowledgeCallback();
            INSTANCE = instance;
        }
    }
