package com.sollemex.view.center.models

/** Reply of url_delete. */
data class SvDeleteAccountModels(val message: String)
