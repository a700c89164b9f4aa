/*
 * Callback with a single method a that receives one result of type t.
 */
package d.a.a.a;

import billing.t;

public interface b {
    void a(t result);
}
