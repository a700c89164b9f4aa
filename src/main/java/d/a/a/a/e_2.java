/*
 * Runnable that rebuilds a t result from the code and message stored in an x.a value. It passes
 * that result, together with the value's a field, to owner c's listener d_4.
 */
package d.a.a.a;

import billing.t;
import billing.x;
import billing.y;

public class e_2 implements Runnable {
    public final f_2 c;
    public final x.a b;

    @Override
    public void run() {
        y listener = c.d_4;
        t.b builder = t.a();
        x.a result = b;
        // Copies result.b into the builder's a and result.c into its b, and builder.a() then
        // creates the t.
        builder.a = result.b;
        builder.b = result.c;
        listener.a(builder.a(), b.a);
    }

    public e_2(f_2 owner, x.a result) {
        this.c = owner;
        this.b = result;
    }
}
