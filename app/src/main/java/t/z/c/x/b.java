/*
 * Declares an empty interface that adds nothing to the a it extends.
 */
package t.z.c.x;

public interface b extends a {

}
