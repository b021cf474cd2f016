/*
 * Builds a profile header row entirely in code, with no XML: a coin badge (strip image, coin icon,
 * count text), a circular picture layered over a slightly larger circular backdrop, a two-line
 * name/ID column and a login label. The init block creates and attaches each child in that
 * left-to-right order. Sizes, colours and font come from an optional AttrDataProfile, with
 * hard-coded resources used when it or a value is missing. The helpers resolve colours and fonts
 * by resource id, returning null instead of throwing, and convert dp to pixels. The child views
 * are public fields, so callers can change the preset texts and images after construction.
 */
package com.sollemex.view.customview

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.imageview.ShapeableImageView
import com.sollemex.centersdk.R
import kotlin.math.roundToInt

/**
 * The whole view tree is built in init from the context and optional styling object; no styled
 * attributes are read from XML.
 */
@SuppressLint("CustomViewStyleable")
class SvLayoutProfile(private val context: Context, attrData:AttrDataProfile?):LinearLayout(context){

    /**
     * The default instance here is replaced in init by attrData, even when attrData is null, so
     * the data class defaults only apply if the caller builds an AttrDataProfile.
     */
    private var attrDataProfile :AttrDataProfile? = AttrDataProfile()
    /**
     * Refers to this same layout; it is not a separate parent view.
     */
    val parentLayout :LinearLayout
    /**
     * These fields are assigned exactly once in init and exposed so callers can set the coin
     * count, picture, name, ID and login label later.
     */
    var frameCoin:FrameLayout
    var bgCoin:ImageView
    var imgCoin:ImageView
    var tvCoin:TextView
    var frameImgProfile:FrameLayout
    var imgBgProfile:ShapeableImageView
    var imgProfile:ShapeableImageView
    var linearUser:LinearLayout
    var tvUser:TextView
    var tvId:TextView
    var linearLogin:LinearLayout
    var tvLogin:TextView


    init {
        // With a null attrData, every attrDataProfile?. access yields null. Text sizes then stay
        // at TextView defaults, and fonts and colours fall back to the elvis values, e.g. user
        // text becomes sv_white.
        attrDataProfile = attrData
        parentLayout = this
        // END|BOTTOM pins the single inner row to the bottom-right when this layout is given more
        // space than its content.
        parentLayout.gravity = Gravity.END or Gravity.BOTTOM
        parentLayout.orientation = HORIZONTAL
        parentLayout.layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // layoutHorizontal is the only direct child of this view; the coin frame, picture frame,
        // user column and login group are appended to it in that order.
        val layoutHorizontal = LinearLayout(parentLayout.context)
        frameCoin = FrameLayout(layoutHorizontal.context)
        val coinFrameParam = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        coinFrameParam.gravity = Gravity.CENTER_VERTICAL
        // setMargins takes raw pixels, not dp, so this 10 px gap shrinks visually on denser
        // screens.
        coinFrameParam.setMargins(0, 0, 10, 0)
        frameCoin.layoutParams = coinFrameParam
        bgCoin = ImageView(frameCoin.context)
        val bgCoinFrameParam = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The strip is 25 x 105 dp and the icon 34 dp square. The icon is therefore taller than
        // the strip, and the wrap-content frame takes its height from the icon; at density 2.0
        // that is 50 x 210 px against 68 px.
        bgCoinFrameParam.height = dpToPx(25,bgCoin.context.resources)
        bgCoinFrameParam.width = dpToPx(105,bgCoin.context.resources)
        bgCoinFrameParam.gravity = Gravity.CENTER_VERTICAL
        bgCoin.layoutParams = bgCoinFrameParam
        bgCoin.setImageDrawable(bgCoin.context.getDrawable(R.mipmap.bg_coin_main))
        bgCoin.scaleType = ImageView.ScaleType.FIT_XY
        frameCoin.addView(bgCoin)
        imgCoin=ImageView(frameCoin.context)
        imgCoin.setImageDrawable(imgCoin.context.getDrawable(R.mipmap.coin_main_removebg))
        val imgCoinFrameParam = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        imgCoinFrameParam.height = dpToPx(34,imgCoin.context.resources)
        imgCoinFrameParam.width = dpToPx(34,imgCoin.context.resources)
        imgCoin.layoutParams = imgCoinFrameParam
        frameCoin.addView(imgCoin)
        tvCoin = TextView(frameCoin.context)
        tvCoin.background = tvCoin.context.getDrawable(R.color.sv_transparent)
        val tvCoinFrameParam = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // END gravity plus a 25 px right margin places the count near the right end of the strip,
        // clear of the coin icon at the left.
        tvCoinFrameParam.setMargins(0, 0, 25, 0)
        tvCoinFrameParam.gravity = Gravity.CENTER_VERTICAL or Gravity.END
        tvCoin.layoutParams = tvCoinFrameParam
        tvCoin.typeface = getFontWithCheckResId(attrDataProfile?.allTextViewFontFamily ?: R.font.psl_kandaextra_pro_regular,tvCoin.context)
        // The colour is applied only when the id resolves; otherwise the TextView keeps its
        // default colour.
        getColorWithCheckResId(attrDataProfile?.textColorCoin ?: R.color.sv_white,tvCoin.resources)?.let { tvCoin.setTextColor(it) }
        // The textSize setter treats the value as sp, so 18f means 18 sp.
        attrDataProfile?.let { attr -> tvCoin.textSize = attr.textSizeCoin }
        tvCoin.text = "0"
        frameCoin.addView(tvCoin)
        layoutHorizontal.addView(frameCoin)

        frameImgProfile = FrameLayout(layoutHorizontal.context)
        val frameImgProfileParam = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The 44 dp frame and the 40 dp picture are both centred, leaving a (44 - 40) / 2 = 2 dp
        // ring of the gray backdrop visible around the picture.
        frameImgProfileParam.height = dpToPx(attrData?.frameImageProfileSize ?: 44,frameImgProfile.context.resources)
        frameImgProfileParam.width = dpToPx(attrData?.frameImageProfileSize ?: 44,frameImgProfile.context.resources)
        frameImgProfile.layoutParams = frameImgProfileParam
        imgBgProfile = ShapeableImageView(frameImgProfile.context, null, R.style.Circular)
        val imgBgProfileParam = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        imgBgProfileParam.height = dpToPx(attrData?.frameImageProfileSize ?: 44,imgBgProfile.context.resources)
        imgBgProfileParam.width = dpToPx(attrData?.frameImageProfileSize ?: 44,imgBgProfile.context.resources)
        imgBgProfileParam.gravity = Gravity.CENTER
        imgBgProfile.layoutParams = imgBgProfileParam
        imgBgProfile.scaleType = ImageView.ScaleType.CENTER_CROP
        imgBgProfile.setImageResource(R.color.sv_gray_light)
        // Both circular images take their corner size from the same dimen, replacing whatever
        // corners the style gave them.
        val circularRadius = imgBgProfile.resources.getDimension(R.dimen.corner_radius)
        val builderBg = imgBgProfile.shapeAppearanceModel.toBuilder().setAllCornerSizes(circularRadius)
        imgBgProfile.shapeAppearanceModel = builderBg.build()
        frameImgProfile.addView(imgBgProfile)


        imgProfile = ShapeableImageView(frameImgProfile.context, null, R.style.Circular)
        val imgProfileParam = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        imgProfileParam.height = dpToPx(attrData?.imageProfileSize ?: 40,imgProfile.context.resources)
        imgProfileParam.width = dpToPx(attrData?.imageProfileSize ?: 40,imgProfile.context.resources)
        imgProfileParam.gravity = Gravity.CENTER
        imgProfile.layoutParams = imgProfileParam
        imgProfile.scaleType = ImageView.ScaleType.CENTER_CROP
        // The picture starts as a plain white fill until a caller sets a real image on imgProfile.
        imgProfile.setImageResource(R.color.sv_white)
        val circularRadius2 = imgProfile.resources.getDimension(R.dimen.corner_radius)
        val builder = imgProfile.shapeAppearanceModel.toBuilder().setAllCornerSizes(circularRadius2)
        imgProfile.shapeAppearanceModel = builder.build()
        frameImgProfile.addView(imgProfile)

        layoutHorizontal.addView(frameImgProfile)
        linearUser = LinearLayout(layoutHorizontal.context)
        linearUser.orientation = VERTICAL
        val linearUserParam = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        linearUserParam.gravity = Gravity.CENTER_VERTICAL
        linearUserParam.setMargins(10, 0, 0, 0)
        linearUser.layoutParams = linearUserParam

        tvUser = TextView(linearUser.context)
        tvUser.background = tvUser.context.getDrawable(R.color.sv_transparent)
        val tvUserFrameParam = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        tvUserFrameParam.setMargins(0, 0, 0, 0)
        tvUserFrameParam.gravity = Gravity.CENTER_VERTICAL
        tvUser.layoutParams = tvUserFrameParam
        // With a single line and END ellipsize, a long name is cut with a trailing ellipsis
        // instead of wrapping into the ID line below.
        tvUser.ellipsize = TextUtils.TruncateAt.END
        tvUser.marqueeRepeatLimit = -1
        tvUser.isSingleLine = true
        tvUser.isSelected = true
        tvUser.typeface = getFontWithCheckResId(attrDataProfile?.allTextViewFontFamily ?: R.font.psl_kandaextra_pro_regular,tvUser.context)
        getColorWithCheckResId(attrDataProfile?.textColorUser ?: R.color.sv_white,tvUser.resources)?.let { tvUser.setTextColor(it) }
        attrDataProfile?.let { attr -> tvUser.textSize = attr.textSizeUser }
        tvUser.text = "User ผู้ใช้งาน"
        linearUser.addView(tvUser)


        tvId = TextView(linearUser.context)
        tvId.background = tvId.context.getDrawable(R.color.sv_transparent)
        val tvIdFrameParam = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        tvIdFrameParam.setMargins(0, 0, 0, 0)
        tvIdFrameParam.gravity = Gravity.CENTER_VERTICAL
        tvId.layoutParams = tvIdFrameParam
        tvId.typeface = getFontWithCheckResId(attrDataProfile?.allTextViewFontFamily ?: R.font.psl_kandaextra_pro_regular,tvId.context)
        getColorWithCheckResId(attrDataProfile?.textColorID ?: R.color.sv_white,tvId.resources)?.let { tvId.setTextColor(it) }
        attrDataProfile?.let { attr -> tvId.textSize = attr.textSizeID }
        tvId.text = "ID : 123456789"
        linearUser.addView(tvId)

        layoutHorizontal.addView(linearUser)

        linearLogin = LinearLayout(layoutHorizontal.context)
        linearLogin.orientation = HORIZONTAL
        val linearLoginParam = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        linearLoginParam.gravity = Gravity.CENTER_VERTICAL
        linearLoginParam.setMargins(10, 0, 0, 0)
        linearLogin.layoutParams = linearLoginParam
        tvLogin = TextView(linearLogin.context)
        tvLogin.background = tvLogin.context.getDrawable(R.color.sv_transparent)
        val tvLoginFrameParam = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        tvLoginFrameParam.setMargins(0, 0, 20, 0)
        tvLoginFrameParam.gravity = Gravity.CENTER_VERTICAL
        tvLogin.layoutParams = tvLoginFrameParam
        tvLogin.typeface = getFontWithCheckResId(attrDataProfile?.allTextViewFontFamily ?: R.font.psl_kandaextra_pro_regular,tvLogin.context)
        // The login label falls back to black when no styling object is given, unlike the other
        // texts, which fall back to white.
        getColorWithCheckResId(attrDataProfile?.textColorLogin ?: R.color.sv_black,tvLogin.resources)?.let { tvLogin.setTextColor(it) }
        attrDataProfile?.let { attr -> tvLogin.textSize = attr.textSizeLogin }
        // This is the only text taken from a string resource, so it follows the device locale; the
        // other texts are fixed literals.
        tvLogin.text = tvLogin.context.getString(R.string.login )

        linearLogin.addView(tvLogin)
        layoutHorizontal.addView(linearLogin)

        // Nothing is visible until this point, because the composed row joins this view only after
        // all its children are in place.
        this.addView(layoutHorizontal)
    }


    /**
     * Returns null at once for ids of zero or below, and also when the lookup throws, e.g. for a
     * missing id. Callers use ?.let, so a null result leaves the view's current colour unchanged.
     */
    fun getColorWithCheckResId(resId:Int,resources:Resources): Int? {
        if (resId <= 0) return null
        try {
            val tmp = ResourcesCompat.getColor(resources,resId, null)
            return tmp
        } catch (e:Exception) {

        }
        return null
    }
    /**
     * Works in two stages. A non-positive id or a failed lookup gives null. Otherwise bold and/or
     * italic variants are derived with Typeface.create. If neither flag is set, or the derivation
     * throws, the base font is returned. Every call in init uses the default flags, so the plain
     * font comes back.
     */
    fun getFontWithCheckResId(resId:Int,context:Context,isBold:Boolean = false,isItalic:Boolean = false): Typeface? {
        if (resId <= 0) return null
        var font:Typeface? = null
        try {
            font = ResourcesCompat.getFont(context, resId)
        } catch (e: Exception) {

        }
        if (font == null) return null
        try {
            if (isBold and isItalic) return Typeface.create(font, Typeface.BOLD_ITALIC)
            else if (isBold) return Typeface.create(font, Typeface.BOLD)
            else if (isItalic) return Typeface.create(font, Typeface.ITALIC)
        } catch (e: Exception) {

        }
        return font
    }
    /**
     * Multiplies dp by the display density and rounds to the nearest pixel, e.g. 44 dp at density
     * 2.75 gives 121.0, which is 121 px. 105 dp at density 1.5 gives 157.5, which roundToInt
     * rounds up to 158.
     */
    fun dpToPx(value: Int,resources: Resources): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).roundToInt()

    /**
     * Styling options read by init: a font id, four text sizes in sp, four colour ids, and two
     * picture sizes in dp. Colour and font ids at zero or below are skipped by the helpers rather
     * than failing.
     */
    data class AttrDataProfile
        (
        var allTextViewFontFamily:Int = R.font.psl_kandaextra_pro_regular,
        var textSizeCoin:Float = 18f,
        var textSizeUser:Float = 18f,
        var textSizeLogin:Float = 20f,
        var textSizeID:Float = 15f,
        var textColorCoin:Int = R.color.sv_white,
        var textColorUser:Int = R.color.sv_black,
        var textColorID:Int = R.color.sv_grey_text,
        var textColorLogin:Int = R.color.sv_black,
        var enabledImgProfile:Boolean = true,
        var enabledFrameCoin:Boolean = true,
        var enabledLinearUser:Boolean = true,
        var enabledLinearLogin:Boolean = true,
        var frameImageProfileSize:Int = 44,
        var imageProfileSize:Int = 40
    ) {

    }



}
