package com.sollemex.view.center.sub.models

/** Reply of ConfigSub.url_lotcheck_date: the draw dates (yyyy-MM-dd), newest first. */
data class SvSubSmileLottoDateModels(val lottoDate: ArrayList<String>)
