/*
 * A sealed type with two singleton row kinds: Loaded and Empty.
 */
package app.classroom.list

sealed class ListRowKind {
    object Loaded : ListRowKind()
    object Empty : ListRowKind()
}
