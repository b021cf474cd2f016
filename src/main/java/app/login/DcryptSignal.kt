package app.login

import com.sollemex.data.SvConst

/** The register reply's result (SUCCESS, or null for any other) and its message. */
data class DcryptSignal(
    val result: SvConst.ResultCode?,
    val msg: String?
)
