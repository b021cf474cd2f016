/*
 * Drives the app from its launcher entry through the splash, the policy screen and each bottom
 * tab, saving a screenshot and printing the visible texts at every step. StandInServer.start
 * repoints the app's URL settings before any activity is built. start builds the launcher
 * activity, and next waits for the activity the current one starts and then builds it. show runs
 * the looper, captures the window and prints its texts. The steps depend on one another: the
 * policy must be accepted before the two later hops can happen.
 */
package com.sollemex.lottocalendar

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app as a user would: the stand-in server, then the manifest's LAUNCHER activity (SplashActivity), the
 * privacy policy accepted, MainActivity, each of the five tabs tapped; prints the texts on screen and writes
 * target/screenshots/<step>.png.   Run:  mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LaunchApp {
    @Test
    fun launch() {
        // Runs first so the URL settings already point at the local server when the first activity
        // is built.
        StandInServer.start()
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        // single() throws unless exactly one activity answers the launcher intent.
        val info = context.packageManager.queryIntentActivities(intent, 0).single().activityInfo
        // setClassName fills in the component that start() reads back through Class.forName.
        var activity = start(intent.setClassName(context, info.name))
        show(activity, "splash")
        activity = next(activity)
        show(activity, "policy")
        activity.findViewById<View>(R.id.btnAccept).performClick()
        // Accepting the policy leads through two started activities before the tab bar is on
        // screen, and each next() waits for one of them.
        activity = next(next(activity))
        for (tab in listOf("action_menu1", "action_menu2", "action_menu3", "action_menu4", "action_menu5")) {
            // getIdentifier resolves the tab ids by name at run time and returns 0 for an unknown
            // name, so findViewById then gives null and performClick throws.
            activity.findViewById<View>(context.resources.getIdentifier(tab, "id", context.packageName)).performClick()
            // settle's default condition holds at once, so this runs the main looper for a single
            // 50 ms step.
            Screens.settle(timeoutMs = 3000)
            show(activity, tab)
        }
    }

    private fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        // setup() takes the activity through create, start and resume, so its views are laid out
        // before it is shown.
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    private fun next(from: Activity): Activity =
        Screens.next(from).also { println("${from.javaClass.simpleName} -> ${it.javaClass.name}") }

    private fun show(activity: Activity, name: String) {
        Screens.settle(timeoutMs = 1500)
        val png = Screens.capture(activity, name)
        println("[$name] ${activity.javaClass.simpleName}: " + Screens.texts(activity.window.decorView))
        // A PNG with zero length means compress wrote nothing into the file.
        assertTrue(png.length() > 0)
    }
}
