/*
 * Sign-up providers; Moshi's @Json maps each constant to the same lowercase string it keeps in
 * value.
 */
package com.belriria.network.entities.registration

import com.squareup.moshi.Json

enum class RegistrationProviderType(var value: String){
    @Json(name = "facebook")FACEBOOK("facebook"),
    @Json(name = "google")GOOGLE("google"),
    @Json(name = "email")EMAIL("email"),
    @Json(name = "idp")IDP("idp")
}
