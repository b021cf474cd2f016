/*
 * Application entry point that, on process start, registers activity callbacks, builds the shared
 * AppPreference and observes the process lifecycle. It also starts Mobile Ads on a separate thread
 * and logs each adapter's status. Every activity except MainActivity gets edge-to-edge handling
 * when it is created. On API 35 and above, a window-insets listener pads the content view and puts
 * a tagged status bar view of the measured height on the decor view. The tag lets later inset
 * passes reuse that one view instead of adding another.
 */
package com.sollemex.lottocalendar.commonclass

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import com.google.android.gms.ads.MobileAds
import com.sollemex.Const
import com.sollemex.bannersdk.R
import com.sollemex.lottocalendar.view.activities.MainActivity

open class App : Application(), LifecycleObserver {

    /**
     * Null until onCreate runs; after that it holds the one AppPreference built from the
     * application context.
     */
    var mAppPreference: AppPreference? = null
    /**
     * Marks the injected status bar view so applyStatusBarColor can find it again on later inset
     * passes.
     */
    val STATUS_BAR_TAG = "status_bar"

    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycle()
        mAppPreference = AppPreference(applicationContext)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        // The completion callback receives one status entry per adapter, and each entry is logged.
        Thread {
            MobileAds.initialize(this) { status ->
                for ((name, data) in status.adapterStatusMap) {
                    val i = data.initializationState
                    val m = data.description
                    Const.log("MobileAds", "adapter $name -> $i ($m)")
                }
            }
        }.start()
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs when the base context is attached, before onCreate.
        MultiDex.install(this)
    }

    private fun registerActivityLifecycle() {
        registerActivityLifecycleCallbacks(
            object: ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                    // MainActivity gets no insets handling here; every other activity gets a black
                    // status bar background.
                    when(activity){
                        is MainActivity -> {

                        }

                        else ->  activity.applyEdgeToEdgeInsets(ContextCompat.getDrawable(activity, R.color.black))

                    }

                }
                override fun onActivityStarted(activity: Activity) {}
                override fun onActivityResumed(activity: Activity) {}
                override fun onActivityPaused(activity: Activity) {}
                override fun onActivityStopped(activity: Activity) {}
                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
                override fun onActivityDestroyed(activity: Activity) {}
            }
        )

    }

    fun Activity.applyEdgeToEdgeInsets(statusBarDrawable: Drawable?) {
        // Below API 35 no listener is installed, so the window keeps its default system bar
        // layout.
        if (Build.VERSION.SDK_INT >= 35) {
            ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content)) { v, windowInsets ->
                val insets = windowInsets.getInsets(
                    WindowInsetsCompat.Type.systemBars() or
                            WindowInsetsCompat.Type.displayCutout() or
                            WindowInsetsCompat.Type.ime()
                )
                val statusInsets = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars())
                val heightStatusBar = statusInsets.top
                // The listener can run many times, for example on rotation or when the keyboard
                // shows or hides, and the tagged view is reused each time.
                applyStatusBarColor(window, statusBarDrawable, true, heightStatusBar)
                // False asks for light status bar icons over the black background, while the
                // navigation bar is set to dark icons.
                WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = false
                WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightNavigationBars = true


                // Padding by the combined insets keeps content clear of the bars, cutouts and
                // keyboard; for example, a 63 px status bar and a 126 px navigation bar give a top
                // padding of 63 and a bottom padding of 126.
                v.setPadding(insets.left, insets.top, insets.right, insets.bottom)

                windowInsets
            }
        }
    }

    fun applyStatusBarColor(window: Window, statusBarBackground: Drawable?, isDecor: Boolean, height: Int): View {
        val directParent: ViewGroup = if (isDecor) {
            window.decorView as ViewGroup
        } else {
            window.findViewById(android.R.id.content)
        }

        // An existing view is shown again if it is gone and only its background changes, so it
        // keeps the height it was created with.
        var statusBarView: View? = directParent.findViewWithTag(STATUS_BAR_TAG)
        if (statusBarView != null) {
            if (statusBarView.visibility == View.GONE) {
                statusBarView.visibility = View.VISIBLE
            }
            statusBarView.background = statusBarBackground
        } else {
            statusBarView = createStatusBarView(window.context, statusBarBackground, height)
            directParent.addView(statusBarView)
        }
        return statusBarView
    }

    private fun createStatusBarView(context: Context, statusBarBackground: Drawable?, height: Int): View {
        val statusBarView = View(context)
        // Full width, with a fixed height in pixels taken from the top of the status bar inset.
        statusBarView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            height
        )

        statusBarView.background = statusBarBackground
        statusBarView.tag = STATUS_BAR_TAG

        return statusBarView
    }
}
