/*
 * Shows a cancelable alert asking the user for a permission; the positive button opens this app's
 * page in system settings, and the negative button only logs the choice.
 */
package com.sollemex.lottocalendar.view.dialog

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import com.sollemex.lottocalendar.R
import com.sollemex.lottocalendar.commonclass.Consts

class RequestAccessMediaFilePermissionDialog (private val mContext: Context){
    private val tag = "RequestAccessMediaFilePermissionDialog"
    fun show(){
        val dialogBuilder = AlertDialog.Builder(mContext)
        dialogBuilder.setTitle(mContext.getString(R.string.app_name))
        dialogBuilder.setMessage(mContext.getString(R.string.please_give_permission_for_share_image))
        // A back press or outside tap closes the dialog without running either button handler.
        dialogBuilder.setCancelable(true)
        dialogBuilder.setPositiveButton(mContext.getString(R.string.goto_app_setting))
        {_,_->
            Consts.loge("$tag.showDialog click yes")
            gotoAppSetting()
        }
        dialogBuilder.setNegativeButton(mContext.getString(R.string.no))
        {_,_->
            Consts.loge("$tag.showDialog click no")
        }
        dialogBuilder.create().show()
    }

    private fun gotoAppSetting() {
        Consts.loge("$tag.gotoAppSetting")
        // A package URI built from the context's own package name makes settings open this app's
        // details screen, not a general list.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).also {
            val uri = Uri.fromParts("package", mContext.packageName, null)
            it.data = uri
        }
        mContext.startActivity(intent)
    }

}
