/*
 * Checks that SvCenterShow.checkStatus stores each flag and link of the checkversion reply in
 * SvConst. The test first fetches the same reply itself with ApiCall.GET to get the expected
 * values. It then clears linkSdk, runs checkStatus for app 18 and waits until linkSdk is set
 * again. Each SvConst field is compared with the reply field it should come from, and the app id
 * with AppPrefs.
 */
package com.sollemex.data

import androidx.appcompat.app.AppCompatActivity
import app.core.AppPrefs
import com.google.gson.Gson
import com.sollemex.lottocalendar.Screens
import com.sollemex.lottocalendar.StandInServer
import com.sollemex.lottocalendar.okhttpNextworking.ApiCall
import com.sollemex.models.SvCheckVersionModels
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CheckVersionTest {

    /** checkStatus keeps each flag and link of the reply in SvConst under the one name its readers use. */
    @Test
    fun checkStatusStoresTheFlagsUnderTheNamesTheReadersUse() {
        val base = StandInServer.start()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The expected values come straight from the server, not from checkStatus.
        val reply = Gson().fromJson(
            ApiCall.GET("test", base + "api/checkversion?app=18&os=android&ver=2.0.5"), SvCheckVersionModels::class.java
        ).data

        // Cleared so the wait below ends only when checkStatus has stored the reply itself.
        SvConst.linkSdk = null
        SvCenterShow(activity).checkStatus("18")
        Screens.settle({ SvConst.linkSdk != null })

        val status = reply.statusServer
        assertEquals(status.is_age, SvConst.isAge)
        assertEquals(status.is_ppp, SvConst.is_ppp)
        assertEquals(status.is_BtnNoAds, SvConst.isBtn)
        assertEquals(status.is_section, SvConst.isSection)
        assertEquals(status.is_PurInApp, SvConst.isPurInApp)
        assertEquals(status.cancel_popup, SvConst.isCheckBox)
        assertEquals(status.official_icon, SvConst.official_icon)
        assertEquals(reply.aeg_restriced, SvConst.Age_Restriction)
        assertEquals(reply.configSDK, SvConst.linkSdk)
        // checkStatus also keeps the app id it was given.
        assertEquals("18", AppPrefs.appId)
    }
}
