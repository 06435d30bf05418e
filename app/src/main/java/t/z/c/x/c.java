/*
 * Declares an empty interface that adds nothing to the b it extends.
 */
package t.z.c.x;

public interface c extends b {

}
