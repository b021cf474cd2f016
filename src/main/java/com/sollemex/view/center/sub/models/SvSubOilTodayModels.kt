package com.sollemex.view.center.sub.models

/** One row of the oil price list (ConfigSub.url_oil); priceType "footer" marks the footer rows. */
data class SvSubOilTodayModels(
    val priceType: String,
    val priceName: String,
    val priceToday: String,
    val priceImg1: String,
    val imgOil: String
)
