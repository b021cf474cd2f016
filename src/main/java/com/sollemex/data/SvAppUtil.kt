package com.sollemex.data

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

// Apply color and other frame decorations
object SvAppUtil
{
	const val STATUS_BAR_TAG = "status_bar"

	private fun createStatusBarView(
		context: Context,
		statusBarBackground: Drawable?,
		height: Int,
	): View
	{
		val view = View(context)

		view.layoutParams = ViewGroup.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT,
			height,
		)

		view.background = statusBarBackground
		view.tag = STATUS_BAR_TAG

		return view
	}

	fun Activity.applyEdgeToEdgeInsets(statusBarDrawable: Drawable?)
	{
		// Below API 35 no listener is installed and nothing changes.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) // API 35
		{
			val targetView = findViewById<View>(android.R.id.content)

			// Runs on every insets dispatch, including when the keyboard opens or closes. The tag
			// lookup in applyStatusBarColor keeps repeated runs from adding more views.
			ViewCompat.setOnApplyWindowInsetsListener(targetView) { v, windowInsets ->
				val insets = windowInsets.getInsets(
					WindowInsetsCompat.Type.systemBars() or
					WindowInsetsCompat.Type.displayCutout() or
					WindowInsetsCompat.Type.ime()
				)

				// Only the status bar inset sets the view height, so cutout and keyboard insets do
				// not enlarge it.
				val topHeight = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars()).top

				applyStatusBarColor(
					window,
					statusBarDrawable,
					true,    // Draw behind the system bars
					topHeight,
				)

				// Dark icons for light system bar background (eg: white)
				WindowCompat.getInsetsController(window, window.decorView).apply {
					isAppearanceLightStatusBars = true
					isAppearanceLightNavigationBars = true
				}

				// Set padding to avoid overlapping system bars
				v.setPadding(insets.left, insets.top, insets.right, insets.bottom)
				// The insets are returned unconsumed, so child views still receive them.
				windowInsets
			}
		}
	}

	// Apply/reuse the status bar background
	// Set 'statusBarBackground' to null to clear the background
	fun applyStatusBarColor(
		window: Window,
		statusBarBackground: Drawable?,
		isDecor: Boolean,
		height: Int,
	): View
	{
		val rootView = if (isDecor)
			window.decorView                                 // Edge to edge - draw over status bar
		else
			window.findViewById<View>(android.R.id.content)  // Below status bar/above nav bar - no overlap

		// Throws ClassCastException if the chosen root is not a ViewGroup; addView needs the cast.
		rootView as ViewGroup

		//	Check for existing status bar dummy view and return it - Must exist once only
		rootView.findViewWithTag<View>(STATUS_BAR_TAG)?.let { view ->
			if (view.visibility == View.GONE)   // Get rid of GONE statuses
				view.visibility = View.VISIBLE

			view.background = statusBarBackground ?: null

			// The existing view keeps the height it was created with, so a later height argument
			// is ignored.
			return view
		}

		// Otherwise, create the status bar view
		val view = createStatusBarView(window.context, statusBarBackground, height)
		rootView.addView(view)

		return view
	}
}
