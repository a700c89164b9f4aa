/*
 * An abstract class that declares no members.
 */
package d.a.a.a;

public abstract class d_2 {
}
