/*
 * Request body with a single nullable email field that defaults to null.
 */
package com.belriria.network.entities.request

data class EmailUniquenessRequest(var email: String? = null)
