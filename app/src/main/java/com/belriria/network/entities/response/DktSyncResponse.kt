/*
 * Holds a single read-only upToDate flag that must be given, since it has no default.
 */
package com.belriria.network.entities.response

data class DktSyncResponse(val upToDate: Boolean)
