/*
 * Upload reply in which every field, down to the nested image_url, may be null.
 */
package com.sollemex.view.center.models

data class SvUploadProfileModels(
    val code: String?,
    val message: String?,
    val data: DataUrl?
) {
    data class DataUrl(
        val image_url: String?
    )
}
