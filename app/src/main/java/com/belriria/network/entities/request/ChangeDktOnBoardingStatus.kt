/*
 * Sets the onboarding flag, sent under the JSON key is_dkt_onboarding_done.
 */
package com.belriria.network.entities.request

import com.squareup.moshi.Json

data class ChangeDktOnBoardingStatus(@Json(name = "is_dkt_onboarding_done")
                                     var isDktOnBoardingDone: Boolean)
