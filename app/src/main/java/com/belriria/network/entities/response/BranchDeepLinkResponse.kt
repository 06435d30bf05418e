/*
 * Holds the attribution data of a Branch deep link as parsed by Gson, with each field bound to its
 * JSON key through @SerializedName; openKey and token have no annotation, so they only match keys
 * spelled exactly "openKey" and "token". Every field is nullable, so any key absent from the
 * payload stays null.
 */
package com.belriria.network.entities.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Because every constructor parameter has a default, Kotlin also emits a no-argument constructor
 * that Gson can call before filling fields. The backslash in keys such as "\$og_title" stops
 * Kotlin reading $ as a template, so the key is literally $og_title. Serializable allows Java
 * serialization of the whole object.
 */
data class BranchDeepLinkResponse(
        var openKey: String? = null,
        @SerializedName("\$og_title")
        var ogTitle: String? = null,
        @SerializedName("\$marketing_title")
        var marketingTitle: String? = null,
        @SerializedName("~creation_source")
        var creationSource: Int? = null,
        @SerializedName("\$og_description")
        var ogDescription: String? = null,
        @SerializedName("+referrer")
        var referrer: String? = null,
        @SerializedName("+click_timestamp")
        var clickTimeStamp: Long? = null,
        @SerializedName("\$og_image_url")
        var ogImageUrl: String? = null,
        @SerializedName("~feature")
        var feature: String? = null,
        var token: String? = null,
        @SerializedName("+match_guaranteed")
        var matchGuaranteed: Boolean? = null,
        @SerializedName("\$desktop_url")
        var desktopUrl: String? = null,
        @SerializedName("~marketing")
        var marketing: Boolean? = null,
        @SerializedName("+clicked_branch_link")
        var clickedBranchLink: Boolean? = null,
        @SerializedName("~id")
        var id: String? = null,
        @SerializedName("\$one_time_use")
        var oneTimeUse: Boolean? = null,
        @SerializedName("\$canonical_url")
        var canonicalUrl: String? = null,
        @SerializedName("+is_first_session")
        var isFirstSession: Boolean? = null,
        @SerializedName("~referring_link")
        var referringLink: String? = null,
        @SerializedName("idp_id_token")
        var idpIdToken: String? = null,
        @SerializedName("assignment_id")
        var assignmentId: String? = null
): Serializable
