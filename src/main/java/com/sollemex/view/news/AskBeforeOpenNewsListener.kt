/*
 * Answers the yes/no question asked before a news item opens; it holds the link, title, layout
 * settings and callback until the user answers, and needs a FragmentManager to show the next
 * dialog.
 */
package com.sollemex.view.news

import androidx.fragment.app.FragmentManager

/**
 * Cancel closes the question; submit closes it and opens the news in the web view dialog.
 */
internal class AskBeforeOpenNewsListener(
    private val urlNews: String
    ,private val title: String
    ,private val attrLayoutData: SvListAppNewsLayout.AttrLayoutData
    ,private val callback: SvListAppNewsLayout.WebViewOnDialogCallback?
    ,private val fragmentManager: FragmentManager
) : SvListAppNewsLayout.NoYesDialogCallback() {

    override fun onClickCancel(dl: SvListAppNewsLayout.AlertBoxWithNoYesBtnDialog) {
        dl.dismiss()
    }

    /**
     * The question is dismissed before the web view dialog is shown, so the two are never on
     * screen together.
     */
    override fun onClickSubmit(dl: SvListAppNewsLayout.AlertBoxWithNoYesBtnDialog) {
        dl.dismiss()
        SvListAppNewsLayout.WebViewOnDialogFragment(urlNews, title, attrLayoutData, callback)
            .show(fragmentManager, "AskBeforeOpenNewsListener")
    }
}
