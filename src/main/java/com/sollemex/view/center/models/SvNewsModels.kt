/*
 * Kotlin data classes for a further page of home news: a code string and a list of rows, each row
 * a subset of SvCenterModels' News without the store and open-app links.
 */
package com.sollemex.view.center.models

/** A further page of home-tab news (pageCenter[1].loadAPI?p=N). */
data class SvNewsModels(
    val code: String,
    val data: Data
) {
    data class Data(val news: ArrayList<News>) {
        data class News(
            val newsId: Int,
            val newsappId: String,
            val newsappTitle: String,
            val newsappImgNews: String,
            val newsappUrlNews: String,
            val total_view: String,
            val creationdate: String,
            val newsType: String
        )
    }
}
