/*
 * Classifies a deep-link response into one of three link kinds by which of its fields are
 * non-null. The companion's JvmField aliases expose the same constants under other names.
 */
package com.belriria.network.entities

import com.belriria.network.entities.response.BranchDeepLinkResponse

enum class BranchDeepLinkType {
    RESET_PASSWORD,
    DKT_REDIRECT_OPEN_CLASSROOM,
    DKT_REDIRECT_OPEN_ASSIGNMENT;

    companion object {
        // The names SplashActivity matches the link types by.
        @JvmField val ResetPassword = RESET_PASSWORD
        @JvmField val Login = DKT_REDIRECT_OPEN_CLASSROOM
        @JvmField val LoginWithAssignment = DKT_REDIRECT_OPEN_ASSIGNMENT

        /**
         * token is checked first, so a response with both token and idpIdToken is RESET_PASSWORD.
         * An idpIdToken with an assignmentId opens the assignment, one without opens the
         * classroom, and neither field gives null.
         */
        fun from(branchResponse: BranchDeepLinkResponse): BranchDeepLinkType? {
            return branchResponse.run {
                when {
                    token != null -> RESET_PASSWORD
                    idpIdToken != null -> when {
                        assignmentId != null -> DKT_REDIRECT_OPEN_ASSIGNMENT
                        else -> DKT_REDIRECT_OPEN_CLASSROOM
                    }
                    else -> null
                }
            }
        }
    }
}
