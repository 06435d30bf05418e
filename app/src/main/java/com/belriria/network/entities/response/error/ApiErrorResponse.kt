/*
 * Models an API error body and converts its raw type string to an ApiErrorType.
 */
package com.belriria.network.entities.response.error

class ApiErrorResponse(var name: String? = null,
                         var message: String? = null,
                         var code: Int? = null,
                         type: String? = null,
                         var data: ApiErrorData? = null
)  {
    var type: ApiErrorType? = null

    init {
        type?.let {
            // valueOf throws for unknown names, while a null string leaves type null.
            this.type = ApiErrorType.valueOf(it)
        }
    }
}
