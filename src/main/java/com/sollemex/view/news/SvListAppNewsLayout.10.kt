package com.sollemex.view.news

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap
import kotlin.math.min

// This file shows part of the SvListAppNewsLayout class: its nested types for callbacks,
// drawable buttons, item and category data, downloads and fragment holders.
// Members used here that other parts declare:
//   companion object Instance { fun loge(message: String); fun dpToPx(dp: Float, resources: Resources): Float }
//   class LayoutWebView : FrameLayout
//   class ListAppNewsLayoutFragment : Fragment
//   enum class OnClickBtnInWebViewOnDialog
//   class OnClickItemNewsData
//   class WebViewOnDialogFragment : DialogFragment
class SvListAppNewsLayout : FrameLayout {

    private var callback: Callback? = null

    constructor(context: Context) : super(context) {
        onCreate(context)
    }

    // ==================================================================
    // ======================= const & Class & Enum & data class
    // ==================================================================
    abstract class Callback{
        abstract fun onClickItemNews(onClickItemNewsData: OnClickItemNewsData):Boolean
        /**
         * By default sharing is not handled and this returns false.
         */
        open fun onClickShareNews(onClickItemNewsData: OnClickItemNewsData):Boolean{return false}
        abstract fun onCreateViewHolderForAdapterNews(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
        abstract fun onBindOtherViewHolderForAdapterNews(holder: RecyclerView.ViewHolder, position: Int)
        /**
         * The returned list is what gets used, so an override may return the input list or a
         * changed one.
         */
        abstract fun beforeSubmitListItemNews(type: ViewType, listItemNews:ArrayList<BaseItemData>, positionInsert:Int):ArrayList<BaseItemData>
        abstract val webViewOnDialogCallback:WebViewOnDialogCallback
    }

    interface FragmentListener{
        fun setupDataOnViewCreated(listAppNewsLayout: SvListAppNewsLayout, listAppNewsLayoutFragment: ListAppNewsLayoutFragment)
    }
    data class FragmentData(var fragment: Fragment)

    abstract class WebViewOnDialogCallback{
        abstract fun onCreatedWebView(layoutWebView: LayoutWebView)
        open fun onClickReadMore(boo:Boolean){}
        /**
         * By default this returns false for every button.
         */
        open fun onClickBtn(dl:WebViewOnDialogFragment, btn:OnClickBtnInWebViewOnDialog):Boolean{return false}
    }

    /**
     * value matches each constant's ordinal, 0 through 8; BaseItemData keeps it as a plain Int
     * viewType.
     */
    enum class ViewType(val value:Int){
        ItemNews(0),
        ListHighlightAppNews(1),
        ListAppNews(2),
        ListHighlightCategoryNews(3),
        ListCategoryNews(4),
        TitleListHighlightNews(5),
        TitleListNews(6),
        ItemHighlightAppNews(7),
        ItemHighlightCategoryNews(8)
    }
    open class BaseItemData(
        val viewType:Int,
        var isSelected:Boolean = false,
        var marginTop:Int = 0,
        var refPosition:Int = RecyclerView.NO_POSITION
    ){

    }
    open class BaseResponseWithCodeMsgData{
        lateinit var code: String
        lateinit var message : String
    }
    data class CategoryData(
        val cat_name : String,
        val cat : String,
        val app : String,
        val cat_default : Boolean,
        val pin_news_title : String,
        val list_news_title : String
    )
    interface CallListenerCategory{
        fun onClickTabCategory(nameTab: String)
    }
    interface CallListenerItemHighLightTop{
        fun onClickItemHighLightTop(newsUrl:String)
    }
    interface CallListenerItemHighLight{
        fun onClickItemHighLight(newsUrl:String)
    }
    interface CallToSubListView{
        fun moveToNextItem()
    }
    interface CallListenerItemNews{
        fun onClickItemNews(newsUrl:String)
    }
    interface CallToViewPagerCategory{
        fun setUserInputEnabled(value:Boolean)
    }

    // ==================================================================
    // ======================= Download Data
    // ==================================================================
    interface Api{
        /**
         * encoded = true inserts pathUrl as given, so slashes in it stay path separators instead
         * of being escaped.
         */
        @GET("{path}")
        fun getData(@Path(value = "path", encoded = true) path:String, @QueryMap params:HashMap<String,String>): Call<String>
    }
    class DownloadData<DataClass>(
        baseUrl:String,
        pathUrl:String,
        params:HashMap<String,String>,
        classOfData: Class<DataClass>,
        callback:LoadDataCallback<DataClass>,
        successCode:String
    ){
        constructor(
            baseUrl:String,
            pathUrl:String,
            params:HashMap<String,String>,
            classOfData:Class<DataClass>,
            callback:LoadDataCallback<DataClass>
        ):this(baseUrl,pathUrl,params,classOfData,callback,"101")

        /**
         * Building the instance starts the request at once, with a fresh Retrofit per call. On
         * Android, Retrofit delivers onResponse and onFailure on the main thread.
         */
        init {
            // The query string is built only for the log lines; the real query goes to Retrofit as
            // the params map.
            val paramsString = convertParamHashMapToParamString(params)

            Instance.loge("DownloadData with fullUrl=${baseUrl+pathUrl+paramsString}\ndataClassName=${classOfData.simpleName}")
            Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(Api::class.java)
                .getData(pathUrl,params)
                .enqueue(object : retrofit2.Callback<String> {
                    override fun onResponse(call: Call<String>, response: Response<String>) {
                        val data = response.body()

                        Instance.loge("onResponse path='${baseUrl+pathUrl+paramsString}' data=$data")

                        if(data != null){
                            if(data.isNotEmpty()){
                                // Gson leaves absent fields null, so a body without "code" makes
                                // the lateinit read below throw
                                // UninitializedPropertyAccessException, which this catch turns
                                // into onFailure.
                                try {
                                    val gson = Gson()
                                    val myParsed = gson.fromJson(data, classOfData)

                                    if(myParsed != null){
                                        if(myParsed is BaseResponseWithCodeMsgData){
                                            // Only responses whose class extends
                                            // BaseResponseWithCodeMsgData can succeed, and only
                                            // when code equals successCode exactly as a string.
                                            // Any other parsed class always ends in onFailure,
                                            // even if the JSON parsed.
                                            if(myParsed.code == successCode){
                                                callback.onSuccess(baseUrl+pathUrl,myParsed)
                                            }else{
                                                callback.onFailure(baseUrl+pathUrl,"""DownloadDataCallback ${baseUrl+pathUrl+paramsString} onResponse with code: ${myParsed.code} message:${myParsed.message}""")
                                            }
                                        }else{
                                            callback.onFailure(baseUrl+pathUrl, DownloadData::class.java.simpleName+"\nyou have to set myParsed=${myParsed.javaClass.simpleName} extends from BaseResponseWithCodeMsgData")
                                        }
                                    }else{
                                        callback.onFailure(baseUrl+pathUrl,
                                            DownloadData::class.java.simpleName+" onResponse try gson.fromJson return null")

                                    }
                                } catch (e: Exception) {
                                    callback.onFailure(
                                        baseUrl+pathUrl,
                                        DownloadData::class.java.simpleName+" onResponse try gson.fromJson return Exception with message='${e.message}'"
                                    )
                                }
                            }else{
                                //data.isEmpty()
                                callback.onFailure(
                                    baseUrl+pathUrl,
                                    DownloadData::class.java.simpleName+"""onResponse with null data""".trimIndent()
                                )
                            }
                        }else{
                            callback.onFailure(
                                baseUrl+pathUrl,
                                DownloadData::class.java.simpleName+"""onResponse with null data""".trimIndent()
                            )
                        }

                    }

                    override fun onFailure(call: Call<String>, t: Throwable) {
                        Instance.loge("onFailure with t=$t")

                        callback.onFailure(
                            baseUrl+pathUrl,
                            DownloadData::class.java.simpleName+""" onFailure with t=$t""".trimIndent()
                        )
                    }
                })
        }

        /**
         * Example: {a=1, b=2} gives "&a=1&b=2", then the leading "&" becomes "?" for "?a=1&b=2".
         * An empty map gives "". HashMap order is not defined, so pairs may appear in any order.
         */
        private fun convertParamHashMapToParamString(hashMap:HashMap<String,String>):String{
            val s = StringBuilder()
            for(item in hashMap){
                s.append("&${item.key}=${item.value}")
            }
            if(s.isNotEmpty()){
                s.deleteCharAt(0)
                s.insert(0,"?")
            }
            return s.toString()
        }
    }

    interface LoadDataCallback<DataClass>{
        fun onSuccess(url: String,data: DataClass)
        fun onFailure(url: String,msg: String)
    }

    class CloseButtonDrawable:Drawable{

        private val resources:Resources
        private val thickness:Float
        private val paint: android.graphics.Paint

        /**
         * The defaults are white and 1.5dp, converted to pixels with these resources.
         */
        constructor(resources: Resources):this(resources,
            Color.WHITE, dpToPx(1.5f, resources)
        )
        constructor(resources: Resources,intColor:Int):this(resources, intColor, dpToPx(1.5f, resources))
        constructor(resources: Resources,thickness:Float):this(resources, Color.WHITE, thickness)

        constructor(resources: Resources, intColor: Int, thickness:Float):super(){
            this.resources = resources
            this.thickness = thickness

            paint = android.graphics.Paint()
            paint.color = intColor
            paint.style = android.graphics.Paint.Style.FILL
            paint.isAntiAlias = true
        }

        override fun draw(canvas: Canvas) {
            val path = android.graphics.Path()

            // size is only logged; the shape uses the full bounds.
            val size:Float = (min(bounds.width(), bounds.height()) * 0.8f)

            val centerX = bounds.centerX()
            val centerY = bounds.centerY()
            val width = bounds.width().toFloat()
            val height = bounds.height().toFloat()



            Instance.loge("""CloseButtonDrawable size=$size centerX=$centerX centerY=$centerY
bounds.width()=${bounds.width()}
bounds.height()=${bounds.height()}""")

            // Example: width 48px, thickness 3px gives 45px, the inner edge of the top-right and
            // bottom-right arms.
            var removePaddingWidth = width.toFloat() - thickness
            if(removePaddingWidth < 0f){
                // cannot set widthExact be less than zero
                removePaddingWidth = width.toFloat()
            }
            var removePaddingHeight = height.toFloat() - thickness
            if(removePaddingHeight < 0f){
                // cannot set heightExact be less than zero
                removePaddingHeight = height.toFloat()
            }

            // When the box is no larger than the stroke, the fallback draws spokes from each
            // corner through the center instead of thick arms.
            if(width>thickness && height>thickness){
                // The arms meet 1.5 thicknesses from the center. Example: thickness 3px gives
                // 4.5px, so each notch sits 4.5px from the middle.
                val thickness2 = (thickness/2f) * 3
                // The X is one filled twelve-point outline. It runs corner to center notch to
                // corner around all four arms, so each arm is about one thickness wide.
                path.moveTo(removePaddingWidth,
                    0f
                )

                path.lineTo(
                    centerX.toFloat(),
                    centerY.toFloat() - thickness2
                )

                path.lineTo(
                    thickness,
                    0f
                )

                path.lineTo(
                    0f,
                    thickness
                )

                path.lineTo(
                    centerX.toFloat() - thickness2,
                    centerY.toFloat()
                )

                path.lineTo(
                    0f,
                    removePaddingHeight
                )

                path.lineTo(
                    thickness,
                    height
                )

                path.lineTo(
                    centerX.toFloat(),
                    centerY.toFloat() + thickness2
                )

                path.lineTo(
                    removePaddingWidth,
                    height
                )

                path.lineTo(
                    width,
                    removePaddingHeight
                )

                path.lineTo(
                    centerX.toFloat() + thickness2,
                    centerY.toFloat()
                )

                path.lineTo(
                    width,
                    thickness
                )
            }else{
                path.moveTo(
                    width,
                    0f
                )

                path.lineTo(
                    centerX.toFloat(),
                    centerY.toFloat()
                )

                path.lineTo(
                    0f,
                    0f
                )

                path.lineTo(
                    centerX.toFloat(),
                    centerY.toFloat()
                )

                path.lineTo(
                    0f,
                    height
                )

                path.lineTo(
                    centerX.toFloat(),
                    centerY.toFloat()
                )

                path.lineTo(
                    width,
                    height
                )

                path.lineTo(
                    centerX.toFloat(),
                    centerY.toFloat()
                )

            }

            path.close()

            canvas.drawPath(path, paint)
        }

        override fun setAlpha(alpha: Int) {
            paint.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            paint.colorFilter = colorFilter
        }

        /**
         * Opacity follows the paint alpha, which also carries the alpha of the color passed in.
         * Anything below 255 reports TRANSLUCENT.
         */
        override fun getOpacity(): Int {
            @Suppress("DEPRECATION")
            return if(paint.alpha < 255){
                android.graphics.PixelFormat.TRANSLUCENT
            }else{
                android.graphics.PixelFormat.OPAQUE
            }
        }

    }
    class BackButtonDrawable:Drawable{
        private val resources:Resources
        private val thickness:Float
        private val paint: android.graphics.Paint

        /**
         * The defaults match CloseButtonDrawable: white, 1.5dp thick.
         */
        constructor(resources: Resources):this(resources,
            Color.WHITE, dpToPx(1.5f, resources)
        )
        constructor(resources: Resources,intColor:Int):this(resources, intColor, dpToPx(1.5f, resources))
        constructor(resources: Resources,thickness:Float):this(resources, Color.WHITE, thickness)

        constructor(resources: Resources, intColor: Int, thickness:Float):super(){
            this.resources = resources
            this.thickness = thickness

            paint = android.graphics.Paint()
            paint.color = intColor
            paint.style = android.graphics.Paint.Style.FILL
            paint.isAntiAlias = true
        }

        override fun draw(canvas: Canvas) {
            val path = android.graphics.Path()

            val size:Float = (min(bounds.width(), bounds.height()) * 0.8f)

            val centerX = bounds.centerX()
            val centerY = bounds.centerY()
            val width = bounds.width().toFloat()
            val height = bounds.height().toFloat()



            Instance.loge("""BackButtonDrawable size=$size centerX=$centerX centerY=$centerY
bounds.width()=${bounds.width()}
bounds.height()=${bounds.height()}""")

            var removePaddingWidth = width.toFloat() - thickness
            if(removePaddingWidth < 0f){
                // cannot set widthExact be less than zero
                removePaddingWidth = width.toFloat()
            }
            // The outer edge of the chevron runs from the top-right corner to the left middle and
            // down to the bottom-right corner.
            path.moveTo(
                removePaddingWidth,
                0f
            )

            path.lineTo(
                0f,
                centerY.toFloat()
            )

            path.lineTo(
                removePaddingWidth,
                height
            )

            // The inner edge returns through a point 1.5 thicknesses right of the left edge, which
            // leaves a band about one thickness wide. In a box no larger than the stroke, only the
            // outer triangle is filled.
            if(width>thickness && height>thickness){
                path.lineTo(
                    width,
                    height - thickness
                )

                path.lineTo(
                    thickness*1.5f,
                    centerY.toFloat()
                )

                path.lineTo(
                    width,
                    thickness
                )
            }

            path.close()

            canvas.drawPath(path, paint)
        }

        override fun setAlpha(alpha: Int) {
            paint.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            paint.colorFilter = colorFilter
        }

        override fun getOpacity(): Int {
            @Suppress("DEPRECATION")
            return if(paint.alpha < 255){
                PixelFormat.TRANSLUCENT
            }else{
                PixelFormat.OPAQUE
            }
        }
    }
}
