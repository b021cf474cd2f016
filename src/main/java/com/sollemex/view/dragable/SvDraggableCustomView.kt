package com.sollemex.view.dragable

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.sollemex.data.SvCenterShow
import com.sollemex.data.SvConst
import kotlin.math.abs

/**
 * A floating button that the user can drag; it stays inside the view given to setParentView. It
 * shows checkversion's first button_float when is_float is on, and a touch that does not move
 * opens the center on that entry, as a popup banner does.
 */
class SvDraggableCustomView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    private var parentView: View? = null
    private var downX = 0f
    private var downY = 0f
    private var dragged = false

    /** Places the button at (x, y), kept inside parentView once that has its size; activity is the host. */
    fun setParentView(parentView: View, x: Float, y: Float, activity: FragmentActivity) {
        this.parentView = parentView
        moveTo(x, y)
        val button = SvConst.btnFloatData?.firstOrNull()
        if (SvConst.isFloat != true || button == null) {
            visibility = GONE
            return
        }
        Glide.with(activity).load(button.img_popup).into(this)
        visibility = VISIBLE
        setOnClickListener {
            SvCenterShow(activity).getMainCenter(activity.packageName, button.type_popup, button.url_popup, button.lgid)
        }
    }

    private fun moveTo(x: Float, y: Float) {
        val parent = parentView
        if (parent == null || parent.width == 0 || parent.height == 0) {
            this.x = x
            this.y = y
            return
        }
        this.x = x.coerceIn(0f, (parent.width - width).coerceAtLeast(0).toFloat())
        this.y = y.coerceIn(0f, (parent.height - height).coerceAtLeast(0).toFloat())
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX - x
                downY = event.rawY - y
                dragged = false
            }
            MotionEvent.ACTION_MOVE -> {
                val slop = ViewConfiguration.get(context).scaledTouchSlop
                if (abs(event.rawX - downX - x) > slop || abs(event.rawY - downY - y) > slop) dragged = true
                if (dragged) moveTo(event.rawX - downX, event.rawY - downY)
            }
            MotionEvent.ACTION_UP -> if (!dragged) performClick()
        }
        return true
    }
}
