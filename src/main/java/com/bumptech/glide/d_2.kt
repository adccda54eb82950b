/*
 * Bundles an abstract state contract with a companion object of unrelated static helpers that hold
 * no state of their own. The helpers fall into a few groups: reading styled attributes, mixing
 * colors and managing edge effects for views; argument and index checks that throw standard
 * exceptions; network, WebView and coroutine utilities; and saving, sharing and opening PDF files.
 * The file-saving path has a set order: saveFileToDownloads picks the MediaStore route or the
 * legacy route, and either one reports back a file name or the sentinel "error". The only state
 * the helpers share lives in default shared preferences: saveLastAction writes "lastAction", and
 * logPurchaseEvents reads it back later.
 */
package com.bumptech.glide

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.preference.PreferenceManager
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.EdgeEffect
import android.widget.EditText
import android.widget.LinearLayout

import androidx.core.content.FileProvider

import com.android.billingclient.api.Purchase
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.FirebaseAnalytics

import androidx.appcompat.content.res.AppCompatResources as ContextResources

import androidx.appcompat.app.AlertDialog.Builder as AlertDialogBuilder

import androidx.core.graphics.drawable.DrawableCompat as DrawableTint

import androidx.core.widget.EdgeEffectCompat as EdgeEffectApi21
import androidx.core.widget.EdgeEffectCompat as EdgeEffectApi31

import escape.Escapers

import executors.DirectExecutor

import androidx.core.graphics.BlendModeCompat as BlendModeOption

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.nio.channels.FileChannel
import java.util.concurrent.CancellationException

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.suspendCancellableCoroutine

import app.ui.listeners.PasteActionModeCallback

import app.premium.handlers.PremiumHelper

import androidx.appcompat.content.res.AppCompatResources as DrawableLoader

import com.google.android.material.shape.MaterialShapeDrawable as ShapedDrawable

import support.ConnectivityProbe
import androidx.appcompat.widget.TintTypedArray as StyledAttributes

import text.TemplateFormatter

import dialogs.DialogPresenter

import androidx.core.view.ViewCompat as ViewElevation

import android.webkit.WebView as WebViewApi28

/**
 * Subclasses supply the readiness, enable, reset and value-application behaviour; the companion's
 * helpers are independent of any instance.
 */
abstract class d_2 {

    abstract fun isReady(): Boolean

    /**
     * Defaults to a no-op, so subclasses override it only if they react to state changes.
     */
    open fun onStateChanged(state: Boolean) {}

    abstract fun setEnabled(enabled: Boolean)

    abstract fun reset()

    abstract fun applyValues(values: Set<*>)

    companion object {

        // Unwraps the TintTypedArray so it can check for a resource reference. When there is one,
        // the list is loaded through AppCompatResources with this context. When there is no id, or
        // loading yields null, the wrapper's own getColorStateList is used.
        @JvmStatic
        fun resolveColorStateList(
            context: Context,
            styledAttributes: StyledAttributes, index: Int
        ): ColorStateList? {
            val typedArray = styledAttributes.wrappedTypeArray as TypedArray
            return if (typedArray.hasValue(index)) {
                // getResourceId returns ID_NULL when the attribute holds a literal color, such as
                // #FF0000, rather than a reference. takeIf then turns that into null and the elvis
                // falls back to reading the value directly.
                val resId = typedArray.getResourceId(index, Resources.ID_NULL)
                resId.takeIf { it != Resources.ID_NULL }
                    ?.let { ContextResources.getColorStateList(context, it) }
                    ?: styledAttributes.getColorStateList(index)
            } else {
                styledAttributes.getColorStateList(index)
            }
        }

        /**
         * Returns original TypedArray color state list defined at [index]. If it is defined as resource id,
         * then it is resolved with [ContextResources.getColorStateList] if possible.
         */
        @JvmStatic
        fun getColorStateListFromArray(
            context: Context,
            attrs: TypedArray,
            index: Int,
        ): ColorStateList? {
            // Follows the same lookup order as resolveColorStateList but works on a raw TypedArray
            // instead of the tint wrapper.
            return if (attrs.hasValue(index)) {
                val resId = attrs.getResourceId(index, Resources.ID_NULL)
                resId.takeIf { it != Resources.ID_NULL }
                    ?.let{ ContextResources.getColorStateList(context, it) }
                    ?: attrs.getColorStateList(index)
            } else {
                attrs.getColorStateList(index)
            }
        }

        /**
         * Reads a dimension from [attrs], resolving it through the theme when it is
         * given as an attribute reference.
         */
        @JvmStatic
        fun getDimensionPixelSizeOrDefault(
            context: Context,
            attrs: TypedArray,
            index: Int,
            defValue: Int,
        ):Int {
            val value = TypedValue()
            // getValue returns false when the index has no value, and the else branch then yields
            // defValue. A TYPE_ATTRIBUTE value means the TypedArray could not resolve a theme
            // reference, and value.data holds that attribute's id.
            return if (attrs.getValue(index, value) && value.type == TypedValue.TYPE_ATTRIBUTE) {
                // Resolves the attribute against the context's theme through a one-element array,
                // so the dimension is read at index 0.
                val tempArray = context.theme.obtainStyledAttributes(intArrayOf(value.data))
                val size = tempArray.getDimensionPixelSize(0, defValue)
                // The temporary array is recycled only after its size has been read, because a
                // recycled TypedArray must not be accessed again.
                tempArray.recycle()
                size
            } else {
                attrs.getDimensionPixelSize(index, defValue)
            }
        }

        // Reports how far an edge effect is stretched. On API 31 and later the value comes from
        // EdgeEffectCompat; on older versions the result is always 0f, so callers see no stretch.
        @JvmStatic
        fun getEdgeEffectDistance(edgeEffect: EdgeEffect): Float {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                EdgeEffectApi31.getDistance(edgeEffect)
            } else {
                0f
            }
        }

        /**
         * Returns original TypedArray drawable defined at [index]. If it is defined as resource id,
         * then it is resolved with [DrawableLoader.getDrawable] if possible.
         */
        @JvmStatic
        fun getDrawableFromArray(
            context: Context,
            attrs: TypedArray,
            index: Int
        ): Drawable? {
            return if (attrs.hasValue(index)) {
                val resId = attrs.getResourceId(index, Resources.ID_NULL)
                resId.takeIf { it != Resources.ID_NULL }
                    ?.let { DrawableLoader.getDrawable(context, it) }
                    ?: attrs.getDrawable(index)
            } else {
                attrs.getDrawable(index)
            }
        }

        /**
         * Reads a meta-data string from the application's manifest, or null if it is missing.
         */
        @JvmStatic
        fun getMetaDataString(context: Context, key: String):String? {
            var sugarMetaDataValue: String?
            val pm = context.packageManager
            try {
                val info = pm.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                // metaData is null when the manifest declares no meta-data, and the resulting
                // exception lands in the catch, so a missing bundle and a missing key both give
                // null.
                sugarMetaDataValue = info.metaData.getString(key)
            } catch (ex: Exception) {
                sugarMetaDataValue = null
                Log.d("sugar", "Couldn't find config value: $key")
            }
            return sugarMetaDataValue
        }

        // Prepares a WebView for general web pages. It clears the cache along with its disk files,
        // enables JavaScript, DOM storage and database storage, and fits pages to the width
        // through a wide viewport with overview mode. Pinch zoom is allowed but on-screen zoom
        // buttons are hidden. The default user agent is replaced with a fixed string, and
        // scrollbars stay visible on top of the content.
        @JvmStatic
        fun configureWebView(webView: WebView) {
            webView.clearCache(true)
            webView.getSettings().setJavaScriptEnabled(true)
            webView.getSettings().setUseWideViewPort(true)
            webView.getSettings().setSupportZoom(true)
            webView.getSettings().setBuiltInZoomControls(true)
            webView.getSettings().setDisplayZoomControls(false)
            webView.getSettings().setLoadWithOverviewMode(true)
            webView.getSettings()
                .setUserAgentString(
                    "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/37.0.2049.0 Safari/537.36"
                )
            webView.setInitialScale(100)
            webView.setVerticalScrollBarEnabled(true)
            webView.setHorizontalScrollBarEnabled(true)
            webView.setScrollbarFadingEnabled(false)
            webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY)
            webView.setScrollbarFadingEnabled(false)
            webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY)
            // File access is allowed, but pages loaded from file URLs may not read other files or
            // cross-origin content.
            webView.getSettings().setAllowFileAccess(true)
            webView.getSettings().setAllowFileAccessFromFileURLs(false)
            webView.getSettings().setAllowUniversalAccessFromFileURLs(false)
            webView.getSettings().setPluginState(WebSettings.PluginState.ON)
            webView.getSettings().setDomStorageEnabled(true)
            webView.getSettings().setDatabaseEnabled(true)
        }

        // Kotlin bytes are signed, so 0x41 (65) and 0xC3 (-61) return true as a lead or ASCII
        // byte, while 0x80 (-128) and 0xBF (-65) return false.
        @JvmStatic
        fun isUtf8LeadByte(b: Byte): Boolean {
            // UTF-8 continuation bytes lie in -128..-65
            return b > -65
        }

        // Locates the WebView implementation's class loader, loads a glue class from it without
        // initializing it, and returns the InvocationHandler produced by that class's static
        // factory method. Reflection failures in the pre-P lookup are wrapped in RuntimeException.
        // Failures in the later lookup propagate as the declared checked exceptions, and a result
        // that is not an InvocationHandler throws ClassCastException.
        @JvmStatic
        @Throws(
            ClassNotFoundException::class,
            IllegalAccessException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class
        )
        fun loadWebViewProviderFactory(): InvocationHandler {
            val classLoader: ClassLoader
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                classLoader = WebViewApi28.getWebViewClassLoader()
            } else {
                // Before API 28 there is no public accessor, so the code reflectively calls the
                // static getFactory method on WebView. The class loader of the returned object
                // stands in for the implementation's loader.
                classLoader = try {
                    val getProviderMethod = WebView::class.java.getDeclaredMethod("getFactory")
                    getProviderMethod.isAccessible = true
                    getProviderMethod.invoke(null).javaClass.classLoader
                } catch (e: NoSuchMethodException) {
                    throw RuntimeException(e)
                } catch (e: InvocationTargetException) {
                    throw RuntimeException(e)
                } catch (e: IllegalAccessException) {
                    throw RuntimeException(e)
                }
            }
            // Passing false defers the class's static initializers until the method below is
            // invoked.
            val cls = Class.forName(
                "org.chromium.support_lib_glue.SupportLibReflectionUtil",
                false,
                classLoader
            )
            val method = cls.getDeclaredMethod("createWebViewProviderFactory")
            // invoke(null) is used because createWebViewProviderFactory is static.
            return method.invoke(null) as InvocationHandler
        }

        /**
         * Compares two `double` values. 0.0 and -0.0 compare equal; NaN orders below
         * every other value.
         */
        @JvmStatic
        fun compareDoubles(a: Double, b: Double): Int {
            return if (a < b) {
                -1
            } else if (a > b) {
                1
            } else if (a == b) {
                0
            } else if (!b.isNaN()) {
                -1
            } else if (!a.isNaN()) {
                1
            } else {
                0
            }
        }

        // Blends two ARGB colors. Fractions at or below 0 return startColor and fractions at or
        // above 1 return endColor, so the result never overshoots. Mixing black (0xFF000000) with
        // white at 0.5 goes through linear 0 and 1 to 0.5, and linearToSrgb turns that into about
        // 0.735, or 188 of 255. The result is therefore about 0xFFBCBCBC rather than the plain
        // sRGB midpoint 0xFF808080.
        @JvmStatic
        fun interpolateColor(fraction: Float, startColor: Int, endColor: Int): Int {
            // Special case for same colors, early return
            if (startColor == endColor) {
                return startColor
            }

            val t = fraction
            if (t <= 0.0) return startColor

            if (t >= 1.0) return endColor

            // Extract components
            // Do all in [0, 1] space, but transform to linear color space for interpolation
            val sF = (startColor ushr 24 and 0xff) / 255f // don't need to convert alpha to linear
            val sR = srgbToLinear((startColor ushr 16 and 0xff) / 255f)
            val sG = srgbToLinear((startColor ushr 8 and 0xff) / 255f)
            val sB = srgbToLinear((startColor and 0xff) / 255f)

            val eF = (endColor ushr 24 and 0xff) / 255f // don't need to convert alpha to linear
            // These are declared var because they are reused below to hold the converted sRGB
            // channels scaled to 0..255.
            var eR = srgbToLinear((endColor ushr 16 and 0xff) / 255f)
            var eG = srgbToLinear((endColor ushr 8 and 0xff) / 255f)
            var eB = srgbToLinear((endColor and 0xff) / 255f)

            // Interpolate
            val fracF = sF + t * (eF - sF)
            val fracR = sR + t * (eR - sR)
            val fracG = sG + t * (eG - sG)
            val fracB = sB + t * (eB - sB)

            // Transform back to sRGB space
            eR = linearToSrgb(fracR) * 255f
            eG = linearToSrgb(fracG) * 255f
            eB = linearToSrgb(fracB) * 255f

            // Pack back to a color
            return (Math.round(fracF * 255f) shl 24) or
                    (Math.round(eR) shl 16) or
                    (Math.round(eG) shl 8) or
                    (Math.round(eB))
        }

        // Applies the piecewise sRGB decoding curve to a channel in 0..1: a linear segment up to
        // 0.04045 and a 2.4 power above it. For example, 0.5 maps to about 0.214.
        @JvmStatic
        fun srgbToLinear(srgb: Float): Float {
            return if (srgb <= 0.04045f) {
                srgb / 12.92f
            } else {
                Math.pow(((srgb + 0.055f) / (1f + 0.055f)).toDouble(), 2.4f.toDouble()).toFloat()
            }
        }

        // Inverse of srgbToLinear: a linear segment up to 0.0031308 and a 1/2.4 power curve above
        // it, so srgbToLinear followed by this function returns roughly the input.
        @JvmStatic
        fun linearToSrgb(linear: Float): Float {
            return if (linear <= 0.0031308f) {
                linear * 12.92f
            } else {
                (1.055f * Math.pow(linear.toDouble(), (1.0f / 2.4f).toDouble()) - 0.055f).toFloat()
            }
        }

        // The order of the when branches decides the text. A transform wins even for null
        // elements, and its result must be a CharSequence or null or the cast throws. Null appends
        // the text "null", a Char is appended directly before returning, and any other value is
        // appended through toString.
        @JvmStatic
        @Throws(IOException::class)
        fun appendElement(builder: StringBuilder, element: Any?, transform: ((Any?) -> Any?)?) {
            builder.append(
                when {
                    transform != null -> transform(element) as CharSequence?
                    element == null -> null
                    element is CharSequence -> element
                    element is Char -> {
                        builder.append(element)
                        return
                    }
                    else -> element.toString()
                }
            )
        }

        // Checks connectivity in three stages and stops at the first success. The first stage is
        // the legacy active network info being connected. The second is the active network having
        // both the INTERNET and VALIDATED capabilities. The third is a ConnectivityProbe run on a
        // new thread, and the call blocks until that thread ends.
        @JvmStatic
        fun isSupported(context:Context):Boolean {


            // Check if there is an active network connection
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (connectivityManager.activeNetworkInfo != null && connectivityManager.activeNetworkInfo!!
                    .isConnected
            ) {
                return true
            }

            // Check if there is a network connection available
            val cm: ConnectivityManager? =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            if (cm != null) {
                val activeNetwork = cm.activeNetwork
                if (activeNetwork != null) {
                    val capabilities = cm.getNetworkCapabilities(activeNetwork)
                    if (capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) && capabilities.hasCapability(
                            NetworkCapabilities.NET_CAPABILITY_VALIDATED
                        )
                    ) {
                        return true
                    }
                }
            }
            // Fall back to a probe on a background thread, which stores its result in the array
            val isConnectedModifiable = BooleanArray(1)

            // The one-element array is the only channel through which the probe reports back.
            // join() makes the probe's write visible here before element 0 is read.
            val thread = Thread(ConnectivityProbe(isConnectedModifiable, 6))
            thread.start()
            return try {
                thread.join()
                isConnectedModifiable[0]
            } catch (e: InterruptedException) {
                e.printStackTrace()
                false
            }
        }

        @JvmStatic
        fun isLargeFontScale(context: Context): Boolean {
            // The threshold is inclusive: a font scale of 1.3 returns true and 1.15 returns false.
            return context.resources.configuration.fontScale >= 1.3f
        }

        @JvmStatic
        fun isVpnConnected(context: Context): Boolean {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            val activeNetwork = connectivityManager?.activeNetwork
            val networkCapabilities = activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }
            // A null manager, no active network or no capabilities all collapse to null, and
            // comparing with true turns that into false.
            return networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
        }

        @JvmStatic
        fun logPurchaseEvents(context: Context, purchase: Purchase, isTrial: Boolean) {
            purchase.a()

            // Nothing is logged when a() returns an empty result. Otherwise its first element
            // builds two event names. With a first element "pro", a stored lastAction of "export"
            // and isTrial true, the names are "pro_trial" and "p_pro_export_trial".
            if (purchase.a().isNotEmpty()) {
                //logando compra
                val eventName = "${purchase.a()[0]}${if (!isTrial) "" else "_trial"}"
                //firebase
                context.let {

                    // Both events carry the stored "vezesAppAberto" count as "app_opened", and the
                    // count defaults to 0 when it was never stored.
                    val appCount = PreferenceManager.getDefaultSharedPreferences(it)
                        .getInt("vezesAppAberto", 0)
                    val bundle = Bundle().apply {
                        putInt("app_opened", appCount)
                    }
                    FirebaseAnalytics.getInstance(it).logEvent(eventName, bundle)
                }

                // lastAction is written by saveLastAction. If it was never saved, the empty
                // default leaves "p_pro_" with a trailing underscore.
                val eventNamePurc =
                    "p_${purchase.a()[0]}_" +
                            "${
                                PreferenceManager.getDefaultSharedPreferences(context)
                                    .getString("lastAction", "")
                            }" + if (!isTrial) "" else "_trial"

                context.let {

                    val appCount = PreferenceManager.getDefaultSharedPreferences(it)
                        .getInt("vezesAppAberto", 0)
                    val bundle = Bundle().apply {
                        putInt("app_opened", appCount)
                    }
                    FirebaseAnalytics.getInstance(it).logEvent(eventNamePurc, bundle)
                }
            }
        }

        @JvmStatic
        fun saveLastAction(context: Context, action: String) {
            // apply() writes to disk asynchronously, but the in-memory preferences update at once,
            // so a later logPurchaseEvents in the same process reads the new value.
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString("lastAction", action).apply()

        }

        @JvmStatic
        fun hasInputType(editText: EditText): Boolean {
            // TYPE_NULL marks a field without a text input type, so this returns false for fields
            // configured as non-editable input.
            return editText.inputType != EditorInfo.TYPE_NULL
        }

        @JvmStatic
        fun toPorterDuffMode(mode: BlendModeOption?): PorterDuff.Mode? {
            if (mode == null) {
                return null
            }
            // Maps by ordinal, so correctness depends on the declaration order of
            // BlendModeCompat's constants. Every ordinal past 17 has no counterpart here and
            // yields null.
            return when (mode.ordinal) {
                0 -> PorterDuff.Mode.CLEAR
                1 -> PorterDuff.Mode.SRC
                2 -> PorterDuff.Mode.DST
                3 -> PorterDuff.Mode.SRC_OVER
                4 -> PorterDuff.Mode.DST_OVER
                5 -> PorterDuff.Mode.SRC_IN
                6 -> PorterDuff.Mode.DST_IN
                7 -> PorterDuff.Mode.SRC_OUT
                8 -> PorterDuff.Mode.DST_OUT
                9 -> PorterDuff.Mode.SRC_ATOP
                10 -> PorterDuff.Mode.DST_ATOP
                11 -> PorterDuff.Mode.XOR
                12 -> PorterDuff.Mode.ADD
                13 -> PorterDuff.Mode.MULTIPLY
                14 -> PorterDuff.Mode.SCREEN
                15 -> PorterDuff.Mode.OVERLAY
                16 -> PorterDuff.Mode.DARKEN
                17 -> PorterDuff.Mode.LIGHTEN
                else -> null
            }
        }

        @JvmStatic
        fun shareFile(file: File, activity: Activity, codeIntent: Int) {

            println("debug tamanho arquivo gerado: ${file.usableSpace} ${file.absolutePath}")
            // Define the URI of the file you want to share
            val fileProvider: Uri = FileProvider.getUriForFile(
                activity, "com.melbenia.fileprovider",
                file
            )

            // Create an intent to share the PDF
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                // The type is always PDF regardless of the file's real content.
                type = "application/pdf" // Define o tipo MIME como PDF
                putExtra(Intent.EXTRA_STREAM, fileProvider)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // A codeIntent of 1 restricts the send to one fixed package; any other value lets
                // the chooser offer every matching app.
                if (codeIntent == 1) setPackage("com.whatsapp")
            }
            // Request code 1 is what the activity's onActivityResult receives, whichever target
            // the user picks.
            activity.startActivityForResult(Intent.createChooser(shareIntent, ""), 1)
        }

        @JvmStatic
        fun openFileWithViewer(context: Context, file: File) {
            val intent = Intent(Intent.ACTION_VIEW)
            val uri = FileProvider.getUriForFile(context, "com.melbenia.fileprovider", file)
            intent.setDataAndType(uri, "application/pdf")
            // Assigning flags replaces any flags already set, leaving only the read grant for the
            // content URI.
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION

            val chooser = Intent.createChooser(intent, "Open File")
            // The context must really be an Activity, because the cast throws ClassCastException,
            // which this catch does not handle.
            try {
                (context as Activity).startActivityForResult(chooser, 1)
            } catch (ex: ActivityNotFoundException) {
                ex.message
                logErrorReport()
                ex.printStackTrace()
            }
        }


        // Copies a file into the public Downloads collection and then shows a result dialog. From
        // API 29 on, it inserts through MediaStore; earlier versions write the file directly. A
        // null name becomes "Unknown filename", and the sentinel "error" selects the failure
        // dialog instead.
        @JvmStatic
        fun saveFileToDownloads(activity: Activity, inputFile: File, isPreset: Boolean) {
            val fileName: String?

            fileName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                saveFileWithMediaStore(activity, inputFile, Build.VERSION.SDK_INT)
            } else {
                saveFileToLegacyDownloads(activity, inputFile)
            }

            val finalName = fileName ?: "Unknown filename"
            println("finalname: $finalName")

            val dialog = if (finalName == "error") {
                AlertDialogBuilder(activity, 0).apply {
                    setMessage(2131820750)
                    setPositiveButton("OK") { shownDialog, _ -> shownDialog.dismiss() }
                }.create()
            } else {
                // On success, OK closes the dialog and finishes the activity only when isPreset is
                // true; the negative button always finishes it and triggers back navigation.
                AlertDialogBuilder(activity, 0).apply {
                    setMessage(activity.getString(2131820798, finalName))
                    setPositiveButton("OK") { shownDialog, _ ->
                        shownDialog.dismiss()
                        if (isPreset) activity.finish()
                    }
                    setNegativeButton(2131821057) { _, _ ->
                        activity.finish()
                        activity.onBackPressed()
                    }
                }.create()
            }
            DialogPresenter.showWithBackground(dialog, 2131165554)
        }

        // Creates a Downloads entry, copies the bytes into it and returns the display name the
        // provider actually stored. It returns "error" when the insert yields no URI or the copy
        // or lookup throws.
        private fun saveFileWithMediaStore(activity: Activity, inputFile: File, sdkVersion: Int): String? {
            val values = ContentValues()
            var fileName = inputFile.name

            values.put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
            values.put(MediaStore.MediaColumns.RELATIVE_PATH,
                if (sdkVersion == Build.VERSION_CODES.Q) Environment.DIRECTORY_DOWNLOADS + "/"
                else Environment.DIRECTORY_DOWNLOADS)

            // Only on API 29 exactly, whitespace is stripped and the current time in milliseconds
            // is appended after the full name, extension included. "My Report.pdf" thus becomes
            // "MyReport.pdf_" followed by the millis.
            if (sdkVersion == Build.VERSION_CODES.Q) {
                fileName = fileName.replace(Regex("\\s+"), "") + "_${System.currentTimeMillis()}"
            }

            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)

            val insertUri = activity.contentResolver.insert(
                MediaStore.Downloads.EXTERNAL_CONTENT_URI, values
            ) ?: return "error".also {
                values.toString()
                logErrorReport()
            }

            return try {
                copyToUri(activity, inputFile, insertUri)
                // The name is read back from the provider rather than reused from the input,
                // because the stored name can differ. A null from the lookup is passed on to the
                // caller.
                return queryDisplayName(activity, insertUri)
            }catch (ex:Exception){
                ex.printStackTrace()
                ex.message
                logErrorReport()
                "error"
            }

        }

        // Streams the file into the content URI in 4096-byte chunks. A null output stream fails
        // the !! with an exception, which the caller catches, and use closes both streams on every
        // path.
        private fun copyToUri(activity: Activity, inputFile: File, fileUri: Uri) {
            FileInputStream(inputFile).use { input ->
                activity.contentResolver.openOutputStream(fileUri)!!.use { output ->
                    val buffer = ByteArray(4096)
                    var bytesRead: Int
                    while (input.read(buffer).also { bytesRead = it } != -1) {
                        output.write(buffer, 0, bytesRead)
                    }
                    output.flush()
                }
            }
        }

        // Returns null when the query gives no cursor, the cursor is empty, the column is missing
        // or the query throws.
        private fun queryDisplayName(appCompatActivity: Activity, uri: Uri): String? {
            val projection = arrayOf(MediaStore.MediaColumns.DISPLAY_NAME)
            return try {
                appCompatActivity.contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val nameIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME)
                        if (nameIndex != -1) {
                            // This return leaves queryDisplayName directly from the inline use
                            // block, and use still closes the cursor.
                            return cursor.getString(nameIndex)
                        }
                    }
                    null // Cursor está vazio
                }
            } catch (e: Exception) {
                Log.e("query_error", "Failed to query MediaStore for file name: ${e.message}")
                null
            }
        }


        // Copies into the public Downloads directory and returns the final file name, or "error"
        // if any step throws.
        private fun saveFileToLegacyDownloads(appCompatActivity: Activity, inputFile: File): String {

            val fileName: String
            val outputFile =
                File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "/${inputFile.name}")
            return try {
                if (outputFile.parentFile != null && !(outputFile.parentFile)!!.exists()) {
                    (outputFile.parentFile)!!.mkdirs()
                }
                var httpFile = outputFile

                if (!httpFile.exists()) {
                    httpFile.createNewFile()
                } else {
                    // Existing names get an increasing counter before the extension. If report.pdf
                    // and report_1.pdf exist, the copy becomes report_2.pdf. When a conflicting
                    // name has no dot, lastIndexOf gives -1, substring throws, and the method
                    // returns "error".
                    var i = 1
                    while (httpFile.exists()) {
                        val newname = "${
                            inputFile.name.substring(
                                0,
                                inputFile.name.lastIndexOf('.')
                            )
                        }_$i${inputFile.name.substring(inputFile.name.lastIndexOf('.'))}"
                        httpFile = File(
                            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                            "/$newname"
                        )
                        i++
                    }
                }
                val src: FileChannel = FileInputStream((inputFile)).channel
                // If the output channel cannot be opened, the already-open input channel is closed
                // before the error propagates.
                val dst: FileChannel = try {
                    FileOutputStream(httpFile).channel
                } catch (openError: Throwable) {
                    src.close()
                    throw openError
                }
                try {
                    // A single transferFrom call copies the whole source, starting at position 0
                    // of the destination.
                    dst.transferFrom(src, 0, src.size())
                } catch (copyError: Throwable) {
                    // Release both channels before passing the failure on
                    src.close()
                    dst.close()
                    throw copyError
                }
                src.close()
                dst.close()
                fileName = httpFile.name
                fileName
            } catch (ex: Exception) {
                ex.message
                logErrorReport()
                "error"
            }
        }

        // Suspends until a Play services Task finishes. An already-complete task is handled
        // without suspending, checking for an exception, then cancellation, then returning the
        // result. Otherwise a completion listener resumes the continuation, and a cancelled task
        // cancels it, which surfaces as CancellationException. Cancelling the waiting coroutine
        // ends only the wait; nothing here touches the task.
        @JvmStatic
        suspend fun <T> awaitTask(task: Task<T>): T {
            if (task.isComplete) {
                val exception = task.exception
                if (exception != null) {
                    throw exception
                }
                if (task.isCanceled) {
                    throw CancellationException("Task $task was cancelled normally.")
                }
                return task.result
            }
            return suspendCancellableCoroutine { continuation ->
                task.addOnCompleteListener(DirectExecutor) { completed ->
                    val exception = completed.exception
                    if (exception != null) {
                        continuation.resumeWithException(exception)
                    } else if (completed.isCanceled) {
                        continuation.cancel()
                    } else {
                        continuation.resume(completed.result)
                    }
                }
            }
        }

        @JvmStatic
        fun formatHtmlText(html: String?, includeMainLink: Boolean): String {
            if (html == null) return ""

            val escaped: String = Escapers.HTML.translate(html)
            // Newlines become <br> only after escaping, so the inserted tags are not themselves
            // passed through Escapers.HTML.
            return if (!includeMainLink) escaped else escaped.replace("\n", "<br>")
        }

        @JvmStatic
        fun formatHtmlTextEncoded(html: String?, includeMainLink: Boolean): String {
            if (html == null) return ""

            val escaped: String = Escapers.HTML.translate(html)
            // The OUTPUT translation runs last, over the whole string including any inserted <br>
            // tags.
            return Escapers.OUTPUT.translate(if (!includeMainLink) escaped else escaped.replace("\n", "<br>"))
        }

        // Walks up the parents for as long as they are Views, adding up their elevations, and
        // stores the sum as the drawable's parent elevation. For example, a parent at 4f under a
        // grandparent at 2f gives 6f. Nothing happens when elevation overlay is disabled, and the
        // drawable is written only when the sum has changed.
        @JvmStatic
        fun updateViewElevation(view: View, materialShapeDrawable: ShapedDrawable) {
            if (materialShapeDrawable.isElevationOverlayEnabled) {
                var parent = view.parent
                var z2 = 0f
                while (parent is View) {
                    z2 += ViewElevation.getElevation(parent)
                    parent = parent.parent
                }
                if (materialShapeDrawable.parentAbsoluteElevation != z2) {
                    materialShapeDrawable.parentAbsoluteElevation = z2
                }
            }
        }

        @JvmStatic
        fun requireNonNull(obj: Any?, message: Any?) {
            if (obj == null) {
                // A null message becomes the text "null" through Kotlin's nullable toString.
                throw NullPointerException(message.toString())
            }
        }

        // Builds the text for an index already known to be out of range. A negative index is
        // reported first, and a negative size throws instead of returning text. Every other case
        // is worded as the index exceeding size.
        @JvmStatic
        fun formatIndexMessage(index: Int, size: Int, desc: String): String =
            when {
                index < 0 -> {
                    TemplateFormatter.format("%s (%s) must not be negative", desc, index)
                }
                size < 0 -> {
                    throw IllegalArgumentException("negative size: $size")
                }
                else ->  // index > size
                    TemplateFormatter.format("%s (%s) must not be greater than size (%s)", desc, index, size)
            }

        // The message argument comes first and the condition last; the template is formatted only
        // when the check fails.
        @JvmStatic
        fun checkArgumentWithMessage(errorMessageArg: Int, errorMessage: String, expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException(TemplateFormatter.format(errorMessage, errorMessageArg))
            }
        }

        @JvmStatic
        fun getResourceIdFromAttr(context: Context, attr: Int): Int {
            // Reads the attribute from the platform Animation_Activity style rather than from the
            // context's theme, and returns -1 when the style does not define it.
            val typedValue = context.obtainStyledAttributes(android.R.style.Animation_Activity, intArrayOf(attr))
            val resourceId = typedValue.getResourceId(0, -1)
            typedValue.recycle()
            return resourceId
        }

        @JvmStatic
        fun disableTextSelectionMenu(editText: EditText, activity: Activity) {
            // Only users without premium get PasteActionModeCallback as the selection callback;
            // premium users keep the default one.
            if (!PremiumHelper.hasPremium(activity)) {
                editText.setCustomSelectionActionModeCallback(PasteActionModeCallback())
            }
        }

        // Scales by densityDpi divided by 160 and truncates toward zero. For example, 10dp at 480
        // dpi gives 30, and 1.5dp at 240 dpi gives 2.25, which becomes 2.
        @JvmStatic
        fun dpToPx(context: Context, dp: Float): Int =
            (dp * (context.resources.displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT.toFloat())).toInt()

        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            // Valid element indexes are 0 through size - 1. An index equal to size is rejected
            // here, unlike in checkPositionIndex.
            if (index >= 0 && index < size) {
                return
            }
            // A negative size is reported only when the index itself is non-negative. A negative
            // index is reported as negative whatever the size.
            val message = if (index >= 0) {
                if (size < 0) {
                    throw IllegalArgumentException("negative size: $size")
                }
                TemplateFormatter.format("%s (%s) must be less than size (%s)", "index", index, size)
            } else {
                TemplateFormatter.format("%s (%s) must not be negative", "index", index)
            }
            throw IndexOutOfBoundsException(message)
        }

        @JvmStatic
        fun requireTrue(value: Boolean) {
            if (!value) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun checkRangeIndexes(start: Int, end: Int, size: Int) {
            // Bounds are checked before order. For example, (2, 1, 5) throws
            // IllegalArgumentException, while (3, 2, 1) throws IndexOutOfBoundsException because
            // end exceeds size first.
            if (start < 0 || end > size) {
                throw IndexOutOfBoundsException("fromIndex: $start, toIndex: $end, size: $size")
            }
            if (start > end) {
                throw IllegalArgumentException("fromIndex: $start > toIndex: $end")
            }
        }

        @JvmStatic
        fun checkNoNullElements(count: Int, elements: Array<Any?>) {
            // Only the first count slots are checked, and a count larger than the array throws
            // ArrayIndexOutOfBoundsException.
            for (i in 0 until count) {
                if (elements[i] == null) {
                    throw NullPointerException("at index $i")
                }
            }
        }

        @JvmStatic
        fun requireTrueWithArg(value: Boolean, errorMessageTemplate: String, errorMessageArgs: Any?) {
            // require builds its message lazily, so the formatter runs only when the check fails,
            // and the failure is an IllegalArgumentException.
            require(value) { TemplateFormatter.format(errorMessageTemplate, errorMessageArgs) }
        }

        @JvmStatic
        fun requireTrueWithMessage(value: Boolean, errorMessage: String) {
            require(value) { errorMessage }
        }

        @JvmStatic
        fun checkStateWithArg(expression: Boolean, errorMessageTemplate: String, errorMessageArgs: Any?) {
            // check throws IllegalStateException rather than IllegalArgumentException.
            check(expression) { TemplateFormatter.format(errorMessageTemplate, errorMessageArgs) }
        }

        @JvmStatic
        fun requireTrueWithValue(value: Boolean, errorMessageTemplate: String, errorMessageArgs: Long) {
            require(value) {
                TemplateFormatter.format(errorMessageTemplate, errorMessageArgs)
            }
        }

        @JvmStatic
        fun checkPositionIndex(idx: Int, size: Int){
            // A position may equal size, so for size 5 an index of 5 passes and 6 throws.
            if(idx<0 || idx>size) throw IndexOutOfBoundsException(this.formatIndexMessage(idx,size,"index"))
        }

        @JvmStatic
        fun checkPositionIndexes(start: Int, end:Int, size: Int){
            // The message follows a fixed priority: a bad start index, then a bad end index, then
            // the two out of order. For example, (2, 1, 5) falls through to the last message.
            if(start<0 || end<start || end>size)
                throw IndexOutOfBoundsException(
                if(start<0 || start>size) this.formatIndexMessage(start,size,"start index")
                else if(end<0||end>size )this.formatIndexMessage(end,size,"end index")
                else  TemplateFormatter.format("end index (%s) must not be less than start index (%s)", end,start)
                )
        }

        @JvmStatic
        fun logErrorReport() {
            // Writes a single debug log line and reports nothing elsewhere.
            Log.d("MyLog - Helper", "reportando erro")
        }

        @JvmStatic
        fun checkState(static: Boolean, errorMessage: String) {
            check(static) { errorMessage }
        }

        @JvmStatic
        fun showNoInternetDialog(appCompatActivity: Activity, mLlNoInternetLayout: View, mHideRunnable: Runnable) {
            Log.i("MyLog - Helper", "erroInternet")
            // The runnable runs synchronously on the calling thread before the layout's visibility
            // changes and the dialog is built.
            mHideRunnable.run()
            mLlNoInternetLayout.visibility = 4

            // The dialog cannot be dismissed by back or an outside tap. OK only closes it, while
            // the negative button finishes the activity and triggers back navigation.
            AlertDialogBuilder(appCompatActivity, 0).apply {
                setTitle(2131820749)
                setCancelable(false)
                setMessage(2131821217)
                setPositiveButton("OK") { dialog, _ ->
                    dialog.dismiss()
                }

                setNegativeButton(2131821084) { _, _ ->
                    appCompatActivity.finish()
                    appCompatActivity.onBackPressed()
                }

                create().apply {
                    // The dialog is shown only when create() produced a window.
                    if (window != null) {
                        DialogPresenter.showWithBackground(this, 2131165554)
                    }
                }
            }
        }

        // These three tint helpers delegate to DrawableCompat, which applies tints across API
        // levels.
        @JvmStatic
        fun setDrawableTint(drawable: Drawable, color: Int) = DrawableTint.setTint(drawable, color)

        @JvmStatic
        fun setDrawableTintList(drawable: Drawable, tint: ColorStateList) =
            DrawableTint.setTintList(drawable, tint)

        @JvmStatic
        fun setDrawableTintMode(drawable: Drawable, tintMode: PorterDuff.Mode) =
            DrawableTint.setTintMode(drawable, tintMode)

        // From API 31, the stretch effect reports how much of the pull it consumed. Earlier
        // versions apply onPull and return the full delta as consumed.
        @JvmStatic
        fun onEdgePull(
            view: EdgeEffect,
            deltaDistance: Float,
            displacement: Float
        ): Float {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                EdgeEffectApi31.onPullDistance(view, deltaDistance, displacement)
            } else {
                EdgeEffectApi21.onPull(view, deltaDistance, displacement)
                deltaDistance
            }
        }

        @JvmStatic
        fun compareNullable(obj1: Comparable<Any>?, obj2: Comparable<Any>?): Int {
            // The same reference, including two nulls, compares as 0, and otherwise null sorts
            // before any value.
            return if(obj1 === obj2){
                0
            }else{
                if(obj1 == null) -1
                else if(obj2 == null) 1
                else obj1.compareTo(obj2)
            }
        }

        // Loads the named class, instantiates it through its no-argument constructor and checks
        // that the instance is a GlideModule. A missing class becomes IllegalArgumentException,
        // and the other failures become RuntimeException.
        @JvmStatic
        fun parseGlideModule(className: String): com.bumptech.glide.module.GlideModule {
            val clazz: Class<*>
            try {
                clazz = Class.forName(className)
            } catch (e: ClassNotFoundException) {
                throw IllegalArgumentException("Unable to find GlideModule implementation", e)
            }
            val module: Any
            try {
                module = clazz.getDeclaredConstructor().newInstance()
            } catch (e: InstantiationException) {
                // failModuleInstantiation returns Nothing, which lets the compiler treat module as
                // assigned after the try.
                failModuleInstantiation(clazz, e)
            } catch (e: IllegalAccessException) {
                failModuleInstantiation(clazz, e)
            } catch (e: NoSuchMethodException) {
                failModuleInstantiation(clazz, e)
            } catch (e: InvocationTargetException) {
                failModuleInstantiation(clazz, e)
            }
            if (module !is com.bumptech.glide.module.GlideModule) {
                throw RuntimeException("Expected instanceof GlideModule, but found: $module")
            }
            return module
        }

        @JvmStatic
        fun failModuleInstantiation(clazz: Class<*>, e: ReflectiveOperationException): Nothing {
            throw RuntimeException("Unable to instantiate GlideModule implementation for $clazz", e)
        }

        // Crops away uniform margins by finding the first pixel that is not exactly Color.WHITE
        // from each side. For a 100×50 bitmap with content in columns 10..89 and rows 5..44, this
        // gives top 5, bottom margin 5, left 10 and right margin 10, and the crop is 80×40. A
        // bitmap that is entirely white keeps zero margins and is copied whole.
        @JvmStatic
        fun trimBitmapMargins(bitmap: Bitmap): Bitmap {

            val startTime = System.currentTimeMillis()

            // Convert the Bitmap to a 2D array of pixels, indexed [x][y]
            val pixelCount = bitmap.width * bitmap.height
            val pixels = IntArray(pixelCount)
            // The array is indexed [x][y], so array.size is the width and array[0].size is the
            // height.
            val array = Array(bitmap.width){IntArray(bitmap.height)}
            bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
            var index = 0
            var row = 0
            // Copies the row-major pixel buffer into the array: index moves along x, and row
            // advances when x wraps.
            for (ix in 0 until pixelCount) {
                array[index][row] = pixels[ix]
                index++
                if (index >= bitmap.width) {
                    row++
                    if (row >= bitmap.height) {
                        break
                    }
                    index = 0
                }
            }

            // Find the top, bottom, left, and right edges of the artwork
            var top = 0
            var topFound = false
            var iy = 0
            while (iy < array[0].size && !topFound) {
                var ix = 0
                while (ix < array.size && !topFound) {
                    // The comparison is exact, so near-white or transparent pixels count as
                    // content.
                    if (array[ix][iy] != Color.WHITE) {
                        Log.e("MTop 2", "Pixel found @$iy")
                        top = iy
                        topFound = true
                        break
                    }
                    ix++
                }
                iy++
            }

            var bottomMargin = 0
            var bottomFound = false

            iy = array[0].size - 1 // Start from the last row

            while (iy >= 0 && !bottomFound) {
                var ix = 0
                while (ix < array.size && !bottomFound) {
                    if (array[ix][iy] != Color.WHITE) {
                        Log.e("MBot 2", "Pixel found @$iy")
                        // The bottom margin counts rows below the last content row: for height 50
                        // and content ending at row 44, it is 50 - 1 - 44 = 5.
                        bottomMargin = bitmap.height - 1 - iy
                        bottomFound = true
                        break
                    }
                    ix++
                }
                iy--
            }

            var left = 0
            var leftFound = false

            var ix2 = 0
            while (ix2 < array.size && !leftFound) {

                var y = 0
                while (y < array[0].size && !leftFound) {
                    if (array[ix2][y] != Color.WHITE) {
                        Log.e("MLeft 2", "Pixel found @$ix2")
                        left = ix2
                        leftFound = true
                        break
                    }
                    y++
                }
                ix2++
            }

            var rightMargin = 0
            var rightFound = false

            ix2 = array.size-1 // Start from the last column
            while (ix2 >= 0 && !rightFound) {
                var y = 0
                while (y < array[0].size && !rightFound) {
                    if (array[ix2][y] != Color.WHITE) {
                        Log.e("MRight 2", "Pixel found @$ix2")
                        rightMargin = bitmap.width - 1 - ix2
                        rightFound = true
                        break
                    }
                    y++
                }
                ix2--
            }

            // Calculate the new height of the artwork
            val height = bitmap.height - bottomMargin - top

            // Create a new Bitmap without the margins
            val croppedBitmap = Bitmap.createBitmap(bitmap, left, top, bitmap.width - rightMargin - left, height)

            // Log the time taken to perform the operation
            val endTime = System.currentTimeMillis()
            Log.e(
                "Margin   2",
                "Time needed ${endTime - startTime}mSec\n" +
                        "h:${bitmap.width}w:${bitmap.height}\n" +
                        "array x:${array.size}y:${array[0].size}"
            )

            return croppedBitmap
        }

        // Replaces only pixels exactly equal to opaque black, and writes the result back into the
        // same bitmap. That bitmap must be mutable for setPixels to succeed.
        @JvmStatic
        fun replaceBlackPixels(bitmap: Bitmap, replacementColor: Int) {
            // Create an array to store the pixels of the Bitmap
            val pixels = IntArray(bitmap.width * bitmap.height)

            // Get the pixels of the Bitmap and store them in the array
            bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)

            // Iterate over the pixels and replace any black pixels with the replacement color
            for (i in 0 until bitmap.width * bitmap.height) {
                if (pixels[i] == Color.BLACK) {
                    pixels[i] = replacementColor
                }
            }

            // Set the pixels of the Bitmap to the modified array
            bitmap.setPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        }

    }
}
