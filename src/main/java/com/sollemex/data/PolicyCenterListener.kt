package com.sollemex.data

import app.login.ConsentDialogListener
import app.login.PolicyDialogFragment

/**
 * The first-run policy before the center (PolicyDialogFragment mode 2). Allowing is handled by the
 * dialog itself, which saves the acceptance and opens the center again; declining closes it.
 */
internal class PolicyCenterListener(private val policy: PolicyDialogFragment) : ConsentDialogListener {

    override fun onClickClose() {}

    override fun onNotAccept() {
        policy.dismiss()
    }
}
