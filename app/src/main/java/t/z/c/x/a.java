/*
 * Declares an empty interface with no members; b and c extend it.
 */
package t.z.c.x;

public interface a {

}
