package d.a.a.a;

/**
 * Callback that receives a single result t.
 */
public interface b {
    void a(t result);
}
