/*
 * Pairs a tab name with a mutable boo flag that starts false.
 */
package com.sollemex.view.center.models

data class SvTabModels(
    val name: String,
    var boo: Boolean = false,
)
