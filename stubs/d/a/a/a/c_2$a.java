// Stand-in for a marker class of Google Play Billing library 2.x (the parameter type of d.a.a.a.c_2.b's constructor).
package d.a.a.a;

public final class c_2$a {
}
