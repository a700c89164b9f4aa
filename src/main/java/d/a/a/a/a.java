/*
 * Holds two string fields, a and b. Neither constructor sets them, and one constructor ignores its
 * argument.
 */
package d.a.a.a;

public final class a {
    public String a;
    public String b;
    public a(a$a parent) { super(); }
    public a() {}
}
