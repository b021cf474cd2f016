/*
 * Gives the welcome box a callback with no state; both overrides do the same thing, so which
 * button was pressed is never recorded.
 */
package com.sollemex.view.news

/**
 * Either button just closes the welcome box.
 */
internal class WelcomeListener : SvListAppNewsLayout.NoYesDialogCallback() {

    override fun onClickCancel(dl: SvListAppNewsLayout.AlertBoxWithNoYesBtnDialog) {
        dl.dismiss()
    }

    override fun onClickSubmit(dl: SvListAppNewsLayout.AlertBoxWithNoYesBtnDialog) {
        dl.dismiss()
    }
}
