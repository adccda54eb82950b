/*
 * Dispatches on an integer opcode to run one network or UI step for several screens: fetching and
 * filling résumé and cover-letter HTML templates, adding screenshot cards, and starting or
 * finishing AI text requests. Branches 2 and 13 post a template name with a Firebase ID token and
 * hand the reply to a new ActivityTask (3 or 14) through runOnUiThread. Branch 3 rewrites the
 * résumé template's CSS variables for colours and font sizes, then parses it with jsoup, fills
 * each section from activity.curriculo and loads it into the WebView. Branch 14 fills the cover
 * letter the same way. The other branches cast target to a given activity, or to a CallbackHolder
 * whose owner is that activity, and cast argument to what the branch reads, so every caller must
 * pair an opcode with matching objects or the cast throws.
 */
package app.tasks

import android.app.Activity
import android.app.job.JobParameters
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.YuvImage
import android.util.Base64
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.LinearLayout
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import androidx.fragment.app.FragmentActivity
import app.coverletter.PreviewTask
import app.remote.ActivityUtils
import app.remote.ApiClient
import app.remote.ServerSetting
import app.ui.listeners.CallbackHolder
import app.ui.listeners.MainClickListener
import app.ui.listeners.MainDelayedRunnable
import com.google.zxing.WriterException
import com.google.zxing.EncodeHintType
import org.jsoup.helper.Validate
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import com.melbenia.resumecv.Carta.EditCoverLetterActivity
import com.melbenia.resumecv.Carta.PreviewCoverLetterActivity
import com.melbenia.resumecv.Certificados.EditarCertificadoActivity
import com.melbenia.resumecv.Educacao.EditarEducacaoActivity
import com.melbenia.resumecv.Entidades.CoverLetter
import com.melbenia.resumecv.Entidades.Curriculo
import com.melbenia.resumecv.Entidades.CustomColors
import com.melbenia.resumecv.Entidades.CustomFontSizes
import com.melbenia.resumecv.Entidades.Secao
import com.melbenia.resumecv.Experiencia.EditarExperienciaActivity
import com.melbenia.resumecv.MainActivity
import com.melbenia.resumecv.ObjetivoActivity
import com.melbenia.resumecv.R
import com.melbenia.resumecv.ResumoActivity
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.card.MaterialCardView
import com.google.firebase.auth.GetTokenResult
import org.jsoup.nodes.Element
import helpers.HtmlQrHelper
import holders.RequestManagerHolder
import com.google.zxing.common.BitMatrix
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.jsoup.parser.Parser
import org.jsoup.select.Elements
import org.jsoup.select.Evaluator
import text.TextConverter
import androidx.appcompat.widget.AppCompatImageView
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.EnumMap
import java.util.Locale

// Runs one of several actions chosen by opcode, on the given target with the given argument.
class ActivityTask(val opcode: Int, val target: Any?, val argument: Any?): Runnable {
    /**
     * payload and host are read once and every branch casts them to its own types. Branches 2 and
     * 13 call the blocking OkHttp execute(), which Android refuses on the main thread, so they
     * must run on a worker thread. All the other branches change views and must run on the UI
     * thread.
     */
    override fun run() {
        val payload = argument
        val host = target
        when (opcode) {
            // Network half of the résumé load: payload is the finished ID-token Task and host is
            // the main activity.
            2 -> {
                // Reading task.result throws when the token task failed, and that exception lands
                // in the catch below like any network error.
                val task = payload as Task<GetTokenResult>
                val activity = host as MainActivity
                var htmlResponse: String
                try {
                    // A null token makes the !! on the next statement throw, which is caught too,
                    // so no follow-up task is posted and branch 3 never runs.
                    val idToken = task.result.token
                    val client = OkHttpClient()
                    val formBody = FormBody.Builder().apply {
                        add("idToken", idToken!!)
                        // The form names the template file as arquivoPath plus ".html", so a path
                        // "modern" requests "modern.html".
                        add("name", activity.arquivoPath + ".html")
                    }.build()
                    val request = Request.Builder().url(ServerSetting.url("https://template-cv.example")).post(formBody).build()
                    // execute() waits for the full response. The status code is not read, so
                    // whatever body comes back goes on to branch 3, whose id="cv" check decides
                    // whether it is used.
                    val responseCLN = client.newCall(request).execute()
                    val responseBody = responseCLN.body!!
                    // string() reads the whole body into memory and closes it.
                    htmlResponse = responseBody.string()
                    // Branch 3 touches views, so it is posted to the UI thread here instead of
                    // being called directly.
                    activity.runOnUiThread(
                        ActivityTask(3,activity, htmlResponse)
                    )
                }
                catch (e: Exception) {
                    // On any failure the stack trace is printed and d_2.logErrorReport is called;
                    // nothing is posted, so the screen keeps whatever it showed before.
                    Log.i("MyLog - MainActivity", "error cv request")
                    e.printStackTrace()
                    d_2.logErrorReport()
                }

            }
            // UI half of the résumé load: payload is the raw template HTML from branch 2.
            3 -> {
                val activity = host as MainActivity
                // If the activity is already closing, the fetched HTML is dropped before any field
                // or view changes.
                if (activity.exiting) return
                // From here on, cvHtml holds the template HTML received by opcode 2, and it is
                // rewritten step by step below.
                activity.cvHtml = payload as String
                // The test is a plain substring search for the literal attribute id="cv". A reply
                // without it is logged and nothing else in this branch runs, so colours, font
                // sizes and the WebView keep their earlier state.
                if(!activity.cvHtml.contains("id=\"cv\"")){
                    d_2.logErrorReport()
                    Log.i("MyLog - MainActivity", "html error other: " + activity.cvHtml)
                }
                else{
                    // The template colours are cleared first, so a variable missing from this template
                    // cannot keep a value from an earlier one.
                    activity.templatePrimaryColor = null
                    activity.templateSecondaryColor = null
                    activity.templateTertiaryColor = null
                    activity.templateTextColor1 = null
                    activity.templateTextColor2 = null

                    // colorSlotCount counts the colour variables found in the template. Each one found
                    // takes the next slot id, starting at 1, in the fixed order primary,
                    // secondary, tertiary, textColor1, textColor2. For example, a template with
                    // only primaryColor and textColor1 gives primaryColorId 1, textColor1Id 2 and
                    // colorSlotCount 2.
                    activity.colorSlotCount=0
                    // The presence test uses the key without the leading dashes, so it also
                    // matches the CSS variable --primaryColor: that the later regex rewrites.
                    if(activity.cvHtml.contains("primaryColor: ")) {
                        activity.templatePrimaryColor = MainActivity.extractField(activity.cvHtml,"primaryColor: ")
                        activity.primaryColorId = ++activity.colorSlotCount
                        // setSectionText labels the slot whose id was just taken, so each label
                        // follows the counting order above.
                        activity.setSectionText(activity.primaryColorId, activity.getString(R.string.primary_color))
                    }
                    if(activity.cvHtml.contains("secondaryColor: ")) {
                        activity.templateSecondaryColor = MainActivity.extractField(activity.cvHtml,"secondaryColor: ")
                        activity.secondaryColorId = ++activity.colorSlotCount
                        activity.setSectionText(activity.secondaryColorId, activity.getString(R.string.secondary_color))
                    }
                    if(activity.cvHtml.contains("tertiaryColor: ")) {
                        activity.templateTertiaryColor = MainActivity.extractField(activity.cvHtml,"tertiaryColor: ")
                        activity.tertiaryColorId = ++activity.colorSlotCount
                        activity.setSectionText(activity.tertiaryColorId, activity.getString(R.string.tertiary_color))
                    }
                    if(activity.cvHtml.contains("textColor1: ")) {
                        Log.i("MyLog - MainActivity", "contains textColor1")
                        activity.templateTextColor1 = MainActivity.extractField(activity.cvHtml,"textColor1: ")
                        activity.textColor1Id = ++activity.colorSlotCount
                        activity.setSectionText(activity.textColor1Id, activity.getString(R.string.text_color_1))
                    }
                    if(activity.cvHtml.contains("textColor2: ")) {
                        activity.templateTextColor2 = MainActivity.extractField(activity.cvHtml,"textColor2: ")
                        activity.textColor2Id = ++activity.colorSlotCount
                        activity.setSectionText(activity.textColor2Id, activity.getString(R.string.text_color_2))
                    }
                    // INVISIBLE hides a slot but keeps its space, while GONE drops it from the
                    // layout. With a count of 1, slot 2 keeps its space and slots 3 to 5 go. With
                    // 3, slot 4 keeps its space and slot 5 goes. Counts 0 and 5 match no case and
                    // change no visibility.
                    when (activity.colorSlotCount){
                        1 -> {
                            activity.binding.colorSlot2.visibility = View.INVISIBLE
                            activity.binding.colorSlot3.visibility = View.GONE
                            activity.binding.colorSlot4.visibility = View.GONE
                            activity.binding.colorSlot5.visibility = View.GONE
                        }
                        2 -> {
                            activity.binding.colorSlot3.visibility = View.GONE
                            activity.binding.colorSlot4.visibility = View.GONE
                            activity.binding.colorSlot5.visibility = View.GONE
                        }
                        3 -> {
                            activity.binding.colorSlot4.visibility = View.INVISIBLE
                            activity.binding.colorSlot5.visibility = View.GONE
                        }
                        4 -> {
                            activity.binding.colorSlot5.visibility = View.GONE
                        }
                    }

                    // A saved CustomColors wins over the template and enables the reset button.
                    // Otherwise the template values are used and copied into a new CustomColors,
                    // so customColors is non-null after this block either way.
                    if(activity.customColors != null) {
                        activity.binding.buttonResetColors.isEnabled = true
                        activity.primaryColor = activity.customColors!!.primaryColor
                        activity.secondaryColor = activity.customColors!!.secondaryColor
                        activity.tertiaryColor = activity.customColors!!.tertiaryColor
                        activity.textColor1 = activity.customColors!!.textColor1
                        activity.textColor2 = activity.customColors!!.textColor2
                    }
                    else {
                        activity.binding.buttonResetColors.isEnabled = false
                        activity.primaryColor = activity.templatePrimaryColor
                        activity.secondaryColor = activity.templateSecondaryColor
                        activity.tertiaryColor = activity.templateTertiaryColor
                        activity.textColor1 = activity.templateTextColor1
                        activity.textColor2 = activity.templateTextColor2

                        // The new object holds exactly the template values, including null for
                        // each variable the template lacks.
                        activity.customColors = CustomColors()
                        activity.customColors!!.primaryColor = activity.primaryColor
                        activity.customColors!!.secondaryColor = activity.secondaryColor
                        activity.customColors!!.tertiaryColor = activity.tertiaryColor
                        activity.customColors!!.textColor1 = activity.textColor1
                        activity.customColors!!.textColor2 = activity.textColor2
                    }

                    // Each regex uses a lookbehind on the variable name and a lazy match up to the
                    // first semicolon, so only the value changes. "--primaryColor: #112233;" with
                    // primaryColor "#ff0000" becomes "--primaryColor: #ff0000;". Kotlin's replace
                    // rewrites every occurrence in the page.
                    if(activity.primaryColor != null){
                        val replacement1 = activity.primaryColor
                        if (replacement1 != null) {
                            activity.cvHtml = activity.cvHtml.replace("(?<=--primaryColor: )([\\s\\S]*?)(?=;)".toRegex(), replacement1)
                        }
                        // Color.parseColor accepts forms such as #RRGGBB and #AARRGGBB and throws
                        // IllegalArgumentException for anything else. Such an exception ends run()
                        // at this point, before the document is filled or the WebView loaded.
                        activity.tintColorButton(activity.primaryColorId, Color.parseColor(activity.primaryColor))
                    }
                    if(activity.secondaryColor != null){
                        val replacement2 = activity.secondaryColor
                        if (replacement2 != null) {
                            activity.cvHtml = activity.cvHtml.replace("(?<=--secondaryColor: )([\\s\\S]*?)(?=;)".toRegex(), replacement2)
                        }
                        activity.tintColorButton(activity.secondaryColorId, Color.parseColor(activity.secondaryColor))
                    }
                    if(activity.tertiaryColor != null){
                        val replacement3 = activity.tertiaryColor
                        if (replacement3 != null) {
                            activity.cvHtml = activity.cvHtml.replace("(?<=--tertiaryColor: )([\\s\\S]*?)(?=;)".toRegex(), replacement3)
                        }
                        activity.tintColorButton(activity.tertiaryColorId, Color.parseColor(activity.tertiaryColor))
                    }
                    if(activity.textColor1 != null){
                        val replacement4 = activity.textColor1
                        if (replacement4 != null) {
                            activity.cvHtml = activity.cvHtml.replace("(?<=--textColor1: )([\\s\\S]*?)(?=;)".toRegex(), replacement4)
                        }
                        activity.tintColorButton(activity.textColor1Id, Color.parseColor(activity.textColor1))
                    }
                    if(activity.textColor2 != null){
                        val replacement5 = activity.textColor2
                        if (replacement5 != null) {
                            activity.cvHtml = activity.cvHtml.replace("(?<=--textColor2: )([\\s\\S]*?)(?=;)".toRegex(), replacement5)
                        }
                        activity.tintColorButton(activity.textColor2Id, Color.parseColor(activity.textColor2))
                    }

                    // These are cleared for the same reason as the template colours: a missing
                    // variable must read as null.
                    activity.templateFontSizeNames = null
                    activity.templateFontSizeTitles = null
                    activity.templateFontSizeInfo = null
                    activity.templateFontSizeSubtitle = null

                    // A font-size control is hidden when the template has no matching variable.
                    // Its template value then stays null, and the replacement below is skipped for it
                    // unless a saved value exists.
                    if(!activity.cvHtml.contains("fontSizeNames: ")){
                        activity.binding.layoutFontSizeNames.visibility = View.GONE
                    }
                    else activity.templateFontSizeNames = MainActivity.extractShortField(activity.cvHtml,"fontSizeNames: ")
                    if(!activity.cvHtml.contains("fontSizeTitles: ")){
                        activity.binding.layoutFontSizeTitles.visibility = View.GONE
                    }
                    else activity.templateFontSizeTitles = MainActivity.extractShortField(activity.cvHtml,"fontSizeTitles: ")
                    if(!activity.cvHtml.contains("fontSizeInfo: ")){
                        activity.binding.layoutFontSizeInfo.visibility = View.GONE
                    }
                    else activity.templateFontSizeInfo = MainActivity.extractShortField(activity.cvHtml,"fontSizeInfo: ")
                    if(!activity.cvHtml.contains("fontSizeSubtitle: ")){
                        activity.binding.layoutFontSizeSubtitle.visibility = View.GONE
                    }
                    else activity.templateFontSizeSubtitle = MainActivity.extractShortField(activity.cvHtml,"fontSizeSubtitle: ")

                    // These locals hold font sizes. They are separate from activity.primaryColor to
                    // textColor2, which hold colours.
                    var label1: String?
                    var label2: String?
                    var label3: String?
                    var label4: String?

                    if(activity.fontSizes != null){
                        activity.binding.buttonResetFontSizes.isEnabled = true
                        label1 = activity.fontSizes!!.fontSizeNames
                        label2 = activity.fontSizes!!.fontSizeTitles
                        label3 = activity.fontSizes!!.fontSizeInfo
                        label4 = activity.fontSizes!!.fontSizeSubtitle
                        // println writes to standard output, which Android routes to logcat.
                        println("font: custom dif de null " + activity.fontSizes)
                    }
                    else {
                        activity.binding.buttonResetFontSizes.isEnabled = false
                        label1 = activity.templateFontSizeNames
                        label2 = activity.templateFontSizeTitles
                        label3 = activity.templateFontSizeInfo
                        label4 = activity.templateFontSizeSubtitle

                        activity.fontSizes = CustomFontSizes()
                        activity.fontSizes!!.fontSizeNames = label1
                        activity.fontSizes!!.fontSizeTitles = label2
                        activity.fontSizes!!.fontSizeInfo = label3
                        activity.fontSizes!!.fontSizeSubtitle = label4
                        println("font: custom null " + activity.fontSizes)
                    }

                    // Sizes are kept as bare numbers and get "px" added here: a label "14" turns
                    // "--fontSizeNames: 12px;" into "--fontSizeNames: 14px;". The matching spinner
                    // moves to the index findFontSizeIndex returns for the same string.
                    if (label1 != null){
                        activity.cvHtml = activity.cvHtml.replace("(?<=--fontSizeNames: )([\\s\\S]*?)(?=;)".toRegex(), label1 + "px")
                        activity.binding.spinnerFontSizeNames.setSelection(activity.findFontSizeIndex(label1))
                    }
                    if (label2 != null){
                        activity.cvHtml = activity.cvHtml.replace("(?<=--fontSizeTitles: )([\\s\\S]*?)(?=;)".toRegex(), label2 + "px")
                        activity.binding.spinnerFontSizeTitles.setSelection(activity.findFontSizeIndex(label2))
                    }
                    if (label3 != null){
                        activity.cvHtml = activity.cvHtml.replace("(?<=--fontSizeInfo: )([\\s\\S]*?)(?=;)".toRegex(), label3 + "px")
                        activity.binding.spinnerFontSizeInfo.setSelection(activity.findFontSizeIndex(label3))
                    }
                    if (label4 != null){
                        activity.cvHtml = activity.cvHtml.replace("(?<=--fontSizeSubtitle: )([\\s\\S]*?)(?=;)".toRegex(), label4 + "px")
                        activity.binding.spinnerFontSizeSubtitle.setSelection(activity.findFontSizeIndex(label4))
                    }

                    // Each fill uses a fresh jsoup HTML parser. setTrackErrors(10) makes it record
                    // up to ten parse errors, and a single recorded error counts as a failed
                    // template.
                    val parser = Parser.htmlParser()
                    parser.setTrackErrors(10)
                    val htmlS = activity.cvHtml
                    // parse is the private extension at the bottom, which calls parseInput with an
                    // empty base URI.
                    val doc = parser.parse(htmlS,"")
                    // On a parse error the first message and the whole HTML are logged, and
                    // d_2.showNoInternetDialog gets MainDelayedRunnable kind 7. Nothing is filled,
                    // no colour-button listeners are set and the WebView is not reloaded.
                    if(!parser.errors.isEmpty()){
                        d_2.logErrorReport()
                        Log.i("MyLog - MainActivity", "parser error: " + parser.errors[0].message)
                        Log.i("MyLog - MainActivity", "html error: " + activity.cvHtml)
                        d_2.showNoInternetDialog(activity, activity.binding.layoutRoot,
                            MainDelayedRunnable(activity,7)
                        )
                    }
                    else{
                        // From here on every change goes into the parsed doc, not into the cvHtml
                        // string; the string is rebuilt from doc only at the end.
                        val curriculo : Curriculo = activity.curriculo
                        // textColor1 is the first text colour, and it later sets the QR code colour
                        // (black when the template has none).
                        val cor1 = activity.textColor1

                        // INFORMAÇÕES PESSOAIS
                        var nome = if (curriculo.nome != null && curriculo.nome.isNotEmpty()) curriculo.nome else ""
                        // When both parts are null or empty, only the first name falls back to the
                        // no_name string. So the name element is always filled, while an empty
                        // surname removes its element.
                        val sobrenome = if (curriculo.sobrenome != null && curriculo.sobrenome.isNotEmpty()) curriculo.sobrenome else ""
                        if(nome.isEmpty() && sobrenome.isEmpty())
                            nome = activity.getString(R.string.no_name)

                        // findById returns null when the template has no such id, and ?.let then
                        // skips the step, so a template may omit any of these elements.
                        doc.findById("name")?.let {
                            if(nome.isNotEmpty()) it.setText(nome)
                            else it.remove()
                        }

                        doc.findById("surname")?.let {
                            if(sobrenome.isNotEmpty()) it.setText(sobrenome)
                            else it.remove()
                        }

                        // The photo becomes an inline data URI of type image/png built from the
                        // stored foto string. When c_2.k is false for it, the img element is
                        // removed.
                        doc.findById("photo")?.let {
                            val foto = curriculo.foto
                            if (c_2.k(foto)) it.setAttribute("src", "data:image/png;base64,$foto")
                            else it.remove()
                        }

                        doc.findById("subtitle")?.let {
                            val title = curriculo.titulo
                            if (c_2.k(title)) it.setText(title)
                            else it.remove()
                        }

                        val QR_CODE = activity.getString(R.string.qrcode)

                        // The contact block stays when c_2.k holds for at least one of the five
                        // fields. Otherwise the whole block is removed and the per-row loop never
                        // runs.
                        doc.findById("layout-contact")?.let {
                            if (c_2.k(curriculo.email)
                                || c_2.k(curriculo.endereco)
                                || c_2.k(curriculo.celular)
                                || c_2.k(curriculo.nacionalidade)
                                || c_2.k(curriculo.site))
                                {
                                // Each row pairs a field with the id of its text element and the
                                // id of the layout element around it, in the order the loop walks
                                // them.
                                val tags = arrayOf(
                                    arrayOf(curriculo.email, "email", "layout-email"),
                                    arrayOf(curriculo.endereco, "address", "layout-address"),
                                    arrayOf(curriculo.celular, "phone", "layout-phone"),
                                    arrayOf(curriculo.nacionalidade, "nationality", "layout-nationality"),
                                    arrayOf(curriculo.site, "website", "layout-website")
                                )
                                // The range 0..4 covers exactly the five rows. A field that passes
                                // c_2.k fills its text element; one that fails removes its layout
                                // element with everything inside it.
                                for(i in 0..4){
                                    val element = tags[i]
                                    val dataContact = element[0]
                                    val name = element[1]
                                    val id = element[2]
                                    val elText = doc.findById(name)
                                    val elLayout = doc.findById(id)
                                    if(c_2.k(dataContact)){
                                        elText?.let { it.setText(dataContact) }
                                    }
                                    else {
                                        elLayout?.let { it.remove() }
                                    }
                                }
                                // The contact label gets the qrcode string resource, whatever text
                                // the template had there.
                                doc.findById("label-contact")?.let {
                                    it.setText(QR_CODE)
                                }
                            }
                            else it.remove()
                        }

                        // GERAR RESUMO
                        var secaoAtiva = curriculo.getSecaoAtiva("resumo")
                        // dataContact and title are reassigned for each section, and secaoAtiva is
                        // reused down to the QR block, so each block must set them right before
                        // its own call.
                        var dataContact = curriculo.resumo
                        var title = activity.getString(R.string.hint_card_resumo)
                        c_2.I(
                            doc,
                            "layout-summary", "summary", "label-summary",
                            dataContact, title,
                            secaoAtiva
                        )

                        // GERAR OBJETIVO
                        secaoAtiva = curriculo.getSecaoAtiva("objetivo")
                        dataContact = curriculo.objetivo
                        title = activity.getString(R.string.hint_card_objetivo)
                        c_2.I(
                            doc,
                            "layout-objective","objective","label-objective",
                            dataContact,title,
                            secaoAtiva
                        )

                        // GERAR HABILIDADES
                        secaoAtiva = curriculo.getSecaoAtiva("habilidades")
                        // Skills, languages and honours go to c_2.H with only a layout id and the
                        // section from getSecaoAtiva, which can be null when no section has that
                        // key.
                        c_2.H(
                            activity,
                            doc,
                            "layout-skills",
                            secaoAtiva
                        )

                        // GERAR IDIOMAS
                        secaoAtiva = curriculo.getSecaoAtiva("idiomas")
                        c_2.H(
                            activity,
                            doc,
                            "layout-languages",
                            secaoAtiva
                        )

                        // GERAR HONORS
                        secaoAtiva = curriculo.getSecaoAtiva("elvavia")
                        c_2.H(
                            activity,
                            doc,
                            "layout-honors",
                            secaoAtiva
                        )

                        // GERAR REFERENCIAS
                        secaoAtiva = curriculo.getSecaoAtiva("referencias")
                        doc.findById("layout-references")?.let {
                            // The references block is removed when the section is absent or has no
                            // items; otherwise its children are replaced with generated scripts.
                            if(secaoAtiva == null || secaoAtiva.itensReferencias == null || secaoAtiva.itensReferencias.isEmpty()) it.remove()
                            else{
                                // The content is a chain of inline scripts calling getSectionTitle
                                // and getItemReference, which the loaded page has to define. They
                                // run through document.write when the WebView loads the page, not
                                // while jsoup builds it.
                                val htmlBuilder = StringBuilder()
                                var p = secaoAtiva.getNome(activity)
                                htmlBuilder.append("<script>document.write(getSectionTitle('")
                                    .append(d_2.formatHtmlTextEncoded(p, false))
                                    .append("'));</script>")

                                // Each argument sits inside single quotes in JavaScript, so every
                                // field passes through d_2.formatHtmlTextEncoded first. The order
                                // nome, cargo, local, relacao, email, telefone must match the
                                // parameters of getItemReference.
                                for (item in secaoAtiva.itensReferencias) {
                                    htmlBuilder.append("<script>document.write(getItemReference('")
                                        .append(d_2.formatHtmlTextEncoded(item.nome, false))
                                        .append("', '")
                                        .append(d_2.formatHtmlTextEncoded(item.cargo, false))
                                        .append("', '")
                                        .append(d_2.formatHtmlTextEncoded(item.local, false))
                                        .append("', '")
                                        .append(d_2.formatHtmlTextEncoded(item.relacao, false))
                                        .append("', '")
                                        .append(d_2.formatHtmlTextEncoded(item.email, false))
                                        .append("', '")
                                        .append(d_2.formatHtmlTextEncoded(item.telefone, false))
                                        .append("'));</script>")
                                }

                                val content : String = htmlBuilder.toString()
                                // empty() drops the template's placeholder children before the
                                // generated scripts are appended.
                                it.empty()
                                it.appendHtml(content)
                            }
                        }

                        // GERAR LISTAS SIMPLES
                        val outrasSecoesSimples = curriculo.outrasSecoesSimples
                        var builder = StringBuilder()

                        // recupera as div "layout-simple-items" tag
                        Validate.notEmpty("layout-simple-items")
                        // The id matcher and an empty Elements are passed with doc to
                        // HtmlQrHelper.traverse through a BillingDispatcher. r is then read as the
                        // list of matches, and only its first element is used.
                        val matcher = Evaluator.Id("layout-simple-items")
                        val r = Elements()
                        HtmlQrHelper.traverse(
                            BillingDispatcher(matcher, doc, r),
                            doc
                        )

                        val el: Element? = if(r.isEmpty()) null else r[0]
                        if(el != null){
                            if(outrasSecoesSimples != null && !outrasSecoesSimples.isEmpty()) {
                                // The builder starts with the element's current inner HTML, so
                                // after empty() and appendHtml the template's own content comes
                                // first and the new sections follow. Two sections give the old
                                // content and then two section-simple divs. A null or empty list
                                // leaves the element unchanged.
                                builder.append(el.toHtml())

                                for (secao in outrasSecoesSimples) {
                                    builder.append("<div class=\"section-simple\">\n")
                                    builder.append("<script>document.write(getSectionTitle('")
                                        .append(d_2.formatHtmlTextEncoded(secao.getNome(activity), false))
                                        .append("'));</script><ul>")

                                    // Item titles use d_2.formatHtmlText, not the Encoded form,
                                    // and land straight inside a <p> rather than in a quoted
                                    // script argument.
                                    for (item in secao.itensSimples) {
                                        builder.append("<li><p>")
                                            .append(d_2.formatHtmlText(item.titulo, false))
                                            .append("</p></li>")
                                    }

                                    builder.append("</ul>\n</div>")
                                }

                                var content : String = builder.toString()
                                el.empty()
                                el.appendHtml(content)
                            }
                        }

                        // GERAR LISTAS COMPLETAS
                        val outrasSecoesCompletas = curriculo.outrasSecoesCompletas
                        var builder2 = StringBuilder()

                        // recupera as div "layout-complete-items" tag
                        Validate.notEmpty("layout-complete-items")
                        val matcher2 = Evaluator.Id("layout-complete-items")
                        val r2 = Elements()
                        HtmlQrHelper.traverse(
                            BillingDispatcher(matcher2, doc, r2),
                            doc
                        )

                        val el2: Element? = if(r2.isEmpty()) null else r2[0]
                        if(el2 != null){
                            if(outrasSecoesCompletas != null && !outrasSecoesCompletas.isEmpty()) {
                                // As with the simple lists, the element's existing content is kept
                                // at the front and the generated sections follow it.
                                builder2.append(el2.toHtml())

                                for (secao in outrasSecoesCompletas) {
                                    builder2.append("<div class=\"section-complete\">\n")
                                    builder2.append("<script>document.write(getSectionTitle('")
                                        .append(d_2.formatHtmlTextEncoded(secao.getNome(activity), false))
                                        .append("'));</script>")

                                    for (item in secao.itensCompletos) {
                                        // getItemComplete receives titulo, instituicao, local,
                                        // inicio, fim and descricao in that order. Only descricao
                                        // is passed to formatHtmlTextEncoded with true as its
                                        // second argument.
                                        builder2.append("<script>document.write(getItemComplete('")
                                            .append(d_2.formatHtmlTextEncoded(item.titulo, false))
                                            .append("', '")
                                            .append(d_2.formatHtmlTextEncoded(item.instituicao, false))
                                            .append("', '")
                                            .append(d_2.formatHtmlTextEncoded(item.local, false))
                                            .append("', '")
                                            .append(d_2.formatHtmlTextEncoded(item.inicio, false))
                                            .append("', '")
                                            .append(d_2.formatHtmlTextEncoded((if (item.isSemFim) activity.getString(R.string.date_now)
                                            else item.fim), false))
                                            .append("', '")
                                            .append(d_2.formatHtmlTextEncoded(item.descricao, true))
                                            .append("'));</script>")
                                    }

                                    builder2.append("</div>")
                                }

                                val content = builder2.toString()
                                el2.empty()
                                el2.appendHtml(content)
                            }
                        }

                        // GERAR EXPERIÊNCIAS
                        secaoAtiva = curriculo.getSecaoAtiva("experiencia")
                        // Experience, education and certificates all go through c_2.G, each with
                        // the name of the page function that renders one item.
                        c_2.G(
                            activity,
                            doc,
                            "layout-experience",
                            "getItemExperience",
                            secaoAtiva
                        )

                        // GERAR EDUCAÇÃO
                        secaoAtiva = curriculo.getSecaoAtiva("educacao")
                        c_2.G(
                            activity,
                            doc,
                            "layout-education",
                            "getItemEducation",
                            secaoAtiva
                        )

                        // GERAR CERTIFICADOS
                        secaoAtiva = curriculo.getSecaoAtiva("certificados")
                        c_2.G(
                            activity,
                            doc,
                            "layout-certificates",
                            "getItemCertificate",
                            secaoAtiva
                        )


                        // GERAR QRCODE
                        doc.findById("qrcode")?.let {
                            // The QR element is removed when there is no qrcode section or its
                            // qrCodeType is zero or less. A positive type that none of the cases
                            // below matches leaves dataContact empty, and the element is removed
                            // further down.
                            secaoAtiva = curriculo.getSecaoAtiva("qrcode")
                            var dataContact : String = ""
                            if(secaoAtiva == null || secaoAtiva.qrCodeType <= 0){
                                System.out.println("zzz")
                                it.remove()
                            }
                            else{
                                if(secaoAtiva.qrCodeType == Secao.QR_TYPE_VCARD){
                                    // In vCard 3.0, N takes surname then first name separated by
                                    // ';', FN joins them with a space, and the address goes into
                                    // the street part of the seven-part ADR value.
                                    dataContact = ("BEGIN:VCARD\n"
                                            + "VERSION:3.0\n"
                                            + "N:" + curriculo.sobrenome + ";" + curriculo.nome + "\n"
                                            + "FN:" + curriculo.nome + " " + curriculo.sobrenome + "\n"
                                            +"TITLE:" + curriculo.titulo + "\n"
                                            + "ADR:;;" + curriculo.endereco + ";;;;\n"
                                            + "TEL;CELL:" + curriculo.celular + "\n"
                                            + "EMAIL;WORK;INTERNET:" + curriculo.email + "\n"
                                            + "URL:" + curriculo.site + "\n"
                                            + "END:VCARD")
                                }
                                else if(secaoAtiva.qrCodeType == Secao.QR_TYPE_WEBSITE) {
                                    dataContact = (secaoAtiva.qrCodeText1)
                                }
                                else if(secaoAtiva.qrCodeType == Secao.QR_TYPE_WHATSAPP){
                                    try {
                                        var text = URLEncoder.encode(secaoAtiva.qrCodeText2, "UTF-8")
                                        // Every non-digit is stripped from qrCodeText1, so "+12
                                        // (34) 567-89" becomes "123456789". qrCodeText2 is
                                        // URL-encoded as the prefilled message of a WhatsApp send
                                        // link.
                                        var number = secaoAtiva.qrCodeText1.replace("\\D".toRegex(), "")
                                        dataContact = "https://api.whatsapp.com/send?phone=$number&text=$text"
                                    } catch (e: UnsupportedEncodingException) {
                                        // dataContact is still empty here, so the QR element is
                                        // removed further down.
                                        d_2.logErrorReport()
                                    }
                                }
                                else if(secaoAtiva.qrCodeType == Secao.QR_TYPE_SOCIAL_MEDIA){
                                    dataContact = secaoAtiva.qrCodeText1
                                }
                                else if(secaoAtiva.qrCodeType == Secao.QR_TYPE_CALL) {
                                    // The tel: URI uses qrCodeText1 exactly as entered, with no
                                    // characters stripped.
                                    dataContact = "tel:" + secaoAtiva.qrCodeText1
                                }
                                else if(secaoAtiva.qrCodeType == Secao.QR_TYPE_EMAIL) {
                                    try {
                                        // Subject and body come from qrCodeText2 and qrCodeText3
                                        // and are form-encoded, so a space becomes "+". The
                                        // address in qrCodeText1 goes into the mailto URI
                                        // unencoded.
                                        var subject = URLEncoder.encode(secaoAtiva.qrCodeText2, "UTF-8")
                                        var body = URLEncoder.encode(secaoAtiva.qrCodeText3, "UTF-8")
                                        dataContact = "mailto:" + secaoAtiva.qrCodeText1 + "?subject=" + subject + "&body=" + body
                                    } catch (e: UnsupportedEncodingException) {
                                        d_2.logErrorReport()
                                    }
                                }
                                else if(secaoAtiva.qrCodeType == Secao.QR_TYPE_PLAIN_TEXT){
                                    dataContact = secaoAtiva.qrCodeText1
                                }

                                if (dataContact.isNotEmpty()){
                                    // The QR colour is textColor1 after any saved colours were
                                    // applied, or black when it is null. As with the buttons, a
                                    // value parseColor cannot read throws.
                                    val colorInt = if (cor1 != null) Color.parseColor(cor1) else Color.BLACK

                                    var bmp : Bitmap? = null
                                    try {
                                        // The CHARACTER_SET hint makes ZXing encode the text as
                                        // UTF-8 bytes.
                                        val hints: MutableMap<EncodeHintType, Any> = EnumMap(EncodeHintType::class.java)
                                        hints[EncodeHintType.CHARACTER_SET] = "UTF-8"
                                        val matrix: BitMatrix = HtmlQrHelper.encodeQr(dataContact, hints)
                                        // The bitmap is 400 by 400, and each pixel copies the
                                        // matrix module at the same coordinates: black when set,
                                        // white otherwise. The result then passes through
                                        // d_2.trimBitmapMargins, and d_2.replaceBlackPixels
                                        // receives colorInt.
                                        bmp = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)
                                        for (x in 0..399) {
                                            for (y in 0..399) {
                                                bmp.setPixel(x, y, if (matrix.isSet(x, y)) Color.BLACK else Color.WHITE)
                                            }
                                        }
                                        bmp = d_2.trimBitmapMargins(bmp)
                                        d_2.replaceBlackPixels(bmp, colorInt)
                                    } catch (e : WriterException) {
                                        d_2.logErrorReport()
                                        bmp = null
                                    }


                                    var qrCodeFile : String?
                                    qrCodeFile = if(bmp == null) null
                                    else {
                                        var byteArrayOS = ByteArrayOutputStream()
                                        // PNG is lossless, so Android ignores the quality value of
                                        // 100. The bytes are Base64-encoded with flag 0, which is
                                        // Base64.DEFAULT, and placed in a data URI.
                                        bmp.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOS)
                                        Base64.encodeToString(byteArrayOS.toByteArray(), 0)
                                    }

                                    if(qrCodeFile != null){
                                        val data = "data:image/png;base64,"
                                        it.setAttribute("src", data + qrCodeFile)
                                    }
                                    else {
                                        System.out.println("xxx")
                                        it.remove()
                                    }
                                }
                                else {
                                    System.out.println("yyy")
                                    it.remove()
                                }
                            }
                        }

                        // Each colour button gets a MainClickListener whose kind, 8 to 12, follows
                        // the button number. These are set on every successful fill, and
                        // setOnClickListener replaces any earlier listener.
                        activity.binding.colorButton1.setOnClickListener(
                            MainClickListener(activity,8)
                        )

                        activity.binding.colorButton2.setOnClickListener(
                            MainClickListener(activity,9)
                        )

                        activity.binding.colorButton3.setOnClickListener(
                            MainClickListener(activity,10)
                        )

                        activity.binding.colorButton4.setOnClickListener(
                            MainClickListener(activity,11)
                        )

                        activity.binding.colorButton5.setOnClickListener(
                            MainClickListener(activity,12)
                        )

                        // cvHtml is replaced with the filled document, and that is what the
                        // WebView loads.
                        activity.cvHtml = doc.toHtml()
                        Log.i("MyLog - MainActivity", "carregando webview")
                        // The base URL lets relative scripts, styles and links in the template
                        // resolve against that origin. The history URL is null.
                        activity.binding.webView.loadDataWithBaseURL(
                            "https://template-cv.example",
                            activity.cvHtml,
                            "text/html",
                            "UTF-8",
                            null
                        )
                    }
                }
            }
            4 -> {
                // host is a RequestManagerHolder whose target is the main activity, and payload is
                // a Bitmap. Each run adds one more card at the end of layoutScreenshots, and
                // earlier cards stay.
                val activity = ((host as RequestManagerHolder).target) as MainActivity

                val imageView = AppCompatImageView(activity).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    // With width MATCH_PARENT, height WRAP_CONTENT and adjustViewBounds on, the
                    // view's height follows the bitmap's aspect ratio. A null payload leaves the
                    // image view empty.
                    setImageBitmap(payload as Bitmap?)
                    setAdjustViewBounds(true)
                }

                // The third constructor argument is the theme style. The margins are 15 dp at the
                // sides and 7.5 dp above and below, so two stacked cards sit 15 dp apart.
                val materialCardView = MaterialCardView(activity,null,
                    R.style.Theme_ResumeCV_Rise).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        setMargins(
                            d_2.dpToPx(activity, 15f), d_2.dpToPx(activity, 7.5f),
                            d_2.dpToPx(activity, 15f), d_2.dpToPx(activity, 7.5f)
                        )
                    }
                    // Elevation is 15 dp converted to pixels through d_2.dpToPx.
                    setCardElevation(d_2.dpToPx(activity, 15f).toFloat())
                    setBackgroundResource(R.drawable.btn_generic_resume_screenshot)

                }
                materialCardView.addView(imageView)
                activity.binding.layoutScreenshots.addView(materialCardView)
            }
            5 -> {
                val activity = (host as ObjetivoActivity)

                // Orientation is locked and the keyboard hidden before the request starts. The
                // error branch, 7, sets the orientation back to sensor.
                ActivityUtils.lockOrientation(activity)
                ActivityUtils.hideKeyboard(activity, activity.currentFocus)

                // buttonAi stays disabled from here; among the ObjetivoActivity branches, only the
                // error branch 7 enables it again.
                activity.viewBinding.buttonAi.isEnabled = false
                activity.loadingDialog = ActivityUtils.showLoadingDialog(activity)
                val language = Locale.getDefault().language
                // Locale.language is the bare language code, and matches() requires the whole code
                // to equal one of the listed ones. "pt" passes, while "zh" falls back to "en".
                // "in" is the code Java's Locale reports for Indonesian.
                val language_check = language.matches("pt|es|de|fr|in|it|ja".toRegex())
                val language_ai = if (language_check) language else "en"

                val callback = CallbackHolder(1,activity,activity)
                // ApiClient.startAnonymousSignIn gets the request type "objective", the chosen
                // language, the EditText's current text and CallbackHolder kind 1.
                ApiClient.startAnonymousSignIn(activity, "objective", language_ai, (payload as EditText).text.toString(), callback)
            }
            6 -> {
                // Branches 6 and 7 expect a CallbackHolder whose owner is ObjetivoActivity; 6
                // carries the answer text, 7 a Context for the error message.
                val activity = (host as CallbackHolder).owner as ObjetivoActivity
                activity.viewBinding.editText.requestFocus()
                // The current text is saved in aiResult before the field is cleared. The answer is
                // converted by TextConverter.DEFAULT, formatted by ActivityUtils.formatText and
                // passed to typeText for the edit field.
                activity.aiResult = activity.viewBinding.editText.text.toString()
                activity.viewBinding.editText.text.clear()
                ActivityUtils.dismissDialog(activity.loadingDialog)
                ActivityUtils.typeText(ActivityUtils.formatText(TextConverter.DEFAULT.convert(payload as String)), activity.viewBinding.editText, activity)
            }
            7 -> {
                val activity = (host as CallbackHolder).owner as ObjetivoActivity
                ActivityUtils.dismissDialog(activity.loadingDialog)
                // payload here is a Context, not text, and goes to showError. The button is
                // enabled again, and SCREEN_ORIENTATION_SENSOR lifts the lock that branch 5 set.
                ActivityUtils.showError(payload as Context)
                activity.viewBinding.buttonAi.isEnabled = true
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR)
            }

            8 -> {
                val activity = (host as ResumoActivity)

                // This is the same flow as branch 5, for the summary screen. It uses request type
                // "summary" and callback kind 2, and payload is the text itself as a nullable
                // String.
                ActivityUtils.lockOrientation(activity)
                ActivityUtils.hideKeyboard(activity, activity.currentFocus)

                activity.viewBinding.buttonAi.isEnabled = false
                activity.loadingDialog = ActivityUtils.showLoadingDialog(activity)
                val language = Locale.getDefault().language
                val language_check = language.matches("pt|es|de|fr|in|it|ja".toRegex())
                val language_ai = if (language_check) language else "en"

                val callback = CallbackHolder(2,activity,activity)
                ApiClient.startAnonymousSignIn(activity, "summary", language_ai, payload as String?, callback)
            }
            9 -> {
                // Error branch for the summary screen, matching branch 7: dialog dismissed, error
                // shown with the Context payload, button enabled, orientation unlocked.
                val activity = (host as CallbackHolder).owner as ResumoActivity
                ActivityUtils.dismissDialog(activity.loadingDialog)
                ActivityUtils.showError(payload as Context)
                activity.viewBinding.buttonAi.isEnabled = true
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR)
            }
            10 -> {
                val activity = (host as CallbackHolder).owner as ResumoActivity
                activity.viewBinding.editText.requestFocus()
                // Answer branch for the summary screen, matching branch 6: the old text goes to
                // aiResult before the field is cleared and the answer is typed in.
                activity.aiResult = activity.viewBinding.editText.text.toString()
                activity.viewBinding.editText.text.clear()
                ActivityUtils.dismissDialog(activity.loadingDialog)
                ActivityUtils.typeText(ActivityUtils.formatText(TextConverter.DEFAULT.convert(payload as String)), activity.viewBinding.editText, activity)
            }
            11 -> {
                // Error branch for the cover-letter editor. It dismisses activity.dialog, the
                // field this editor uses for its loading dialog.
                val activity = (host as CallbackHolder).owner as EditCoverLetterActivity
                ActivityUtils.dismissDialog(activity.dialog)
                ActivityUtils.showError(payload as Context)
                activity.binding.buttonAi.isEnabled = true
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR)
            }
            12 -> {
                val activity = (host as CallbackHolder).owner as EditCoverLetterActivity
                activity.binding.editLetterBody.requestFocus()
                // The body before the answer is the undo step; the loading dialog closes.
                activity.pendingText = activity.binding.editLetterBody.text.toString()
                ActivityUtils.dismissDialog(activity.dialog)
                // Unlike the other answer branches, the field is not cleared. The formatted answer
                // is appended to the existing body at once, without typeText.
                activity.binding.editLetterBody.append(ActivityUtils.formatText(TextConverter.DEFAULT.convert(payload as String)))
                // The AI controls come back and the use is counted.
                app.coverletter.AiResultRunnable(host, 0).run()
            }

            13 -> {
                // This is the same network flow as branch 2, for cover letters. templateName plus
                // ".html" is posted with the ID token, and the reply goes to branch 14 on the UI
                // thread. Here task.result!! also throws when the result is null.
                val task = payload as Task<GetTokenResult>
                val activity = host as PreviewCoverLetterActivity

                var htmlResponse: String
                try {
                    val idToken = task.result!!.token
                    val client = OkHttpClient()
                    val formBody = FormBody.Builder().apply {
                        add("idToken", idToken!!)
                        add("name", activity.templateName + ".html")
                    }.build()
                    val request = Request.Builder().url(ServerSetting.url("https://template-letter.example")).post(formBody).build()
                    val responseCLN = client.newCall(request).execute()
                    val responseBody = responseCLN.body!!
                    htmlResponse = responseBody.string()
                    activity.runOnUiThread(
                        ActivityTask(14,activity, htmlResponse)
                    )
                }
                catch (e: Exception) {
                    // On failure nothing is posted, so the preview keeps its earlier content.
                    Log.i("MyLog - PreviewCoverLetter", "error letter request")
                    e.printStackTrace()
                    d_2.logErrorReport()
                }
            }
            14 -> {
                val activity = host as PreviewCoverLetterActivity
                // As in branch 3, a closing activity drops the reply before anything changes.
                if (activity.exiting) return
                activity.letterContent = payload as String
                // The letter template must contain the literal id="letter-body". Otherwise the
                // reply is logged and the preview is not loaded.
                if(!activity.letterContent.contains("id=\"letter-body\"")){
                    d_2.logErrorReport()
                    Log.i("MyLog - PreviewCoverLetter", "html error other: " + activity.letterContent)
                }
                else{
                    val parser = Parser.htmlParser()
                    parser.setTrackErrors(10)
                    val doc = parser.parse(activity.letterContent,"")
                    // Any parse error stops the fill and calls d_2.showNoInternetDialog with
                    // PreviewTask kind 4.
                    if(!parser.errors.isEmpty()){
                        d_2.logErrorReport()
                        Log.i("MyLog - PreviewCoverLetter", "parser error: " + parser.errors[0].message)
                        Log.i("MyLog - PreviewCoverLetter", "html error: " + activity.letterContent)
                        d_2.showNoInternetDialog(activity, activity.binding.layoutRoot as LinearLayout,
                            PreviewTask(activity,4)
                        )
                    }
                    else {

                        val letter : CoverLetter = activity.letter

                        // Each letter field goes to c_2.J with the id of its element; only
                        // letter-body passes true as the last argument.
                        c_2.J( doc,"personal-name", letter.personalFullName, false)
                        c_2.J( doc,"personal-phone", letter.personalPhone, false)
                        c_2.J( doc,"personal-email", letter.personalEmail, false)
                        c_2.J( doc,"personal-address", letter.personalAddress, false)
                        c_2.J( doc,"recipient-company", letter.companyName, false)
                        c_2.J( doc,"letter-body", letter.letterBody, true)

                        var date = letter.date
                        // When c_2.k is false for the stored date, today's date is used in the
                        // locale's long format, with only its first character uppercased.
                        if(!c_2.k(date)){
                            val calendar = Calendar.getInstance()
                            val output = DateFormat.getDateInstance(
                                DateFormat.LONG,
                                Locale.getDefault()
                            ) as SimpleDateFormat
                            date = output.format(calendar.timeInMillis)
                            date = date.substring(0, 1).uppercase(Locale.getDefault()) + date.substring(1)
                        }

                        c_2.J( doc,"date", date, false)

                        // letterContent now holds the filled document's inner HTML, and that
                        // string is what the WebView loads below.
                        activity.letterContent = doc.toHtml()

                        Log.i("MyLog - PreviewCoverLetter", activity.letterContent)
                        (activity.binding.webView as WebView).loadDataWithBaseURL(
                            "https://template-letter.example",
                            activity.letterContent,
                            "text/html",
                            "UTF-8",
                            null
                        )
                    }
                }
            }
            15 -> {
                // This builds the same screenshot card as branch 4, but for the cover-letter
                // preview, and here host is a CallbackHolder whose owner is the preview activity.
                val activity = ((host as CallbackHolder).owner) as PreviewCoverLetterActivity

                val imageView = AppCompatImageView(activity).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    setImageBitmap(payload as Bitmap?)
                    setAdjustViewBounds(true)
                }

                val materialCardView = MaterialCardView(activity,null,
                    R.style.Theme_ResumeCV_Rise).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        setMargins(
                            d_2.dpToPx(activity, 15f), d_2.dpToPx(activity, 7.5f),
                            d_2.dpToPx(activity, 15f), d_2.dpToPx(activity, 7.5f)
                        )
                    }
                    setCardElevation(d_2.dpToPx(activity, 15f).toFloat())
                    setBackgroundResource(R.drawable.btn_generic_resume_screenshot)
                }

                materialCardView.addView(imageView)
                (activity.binding.layoutScreenshots as LinearLayout).addView(materialCardView)
            }
            17 -> {
                // Branches 17 and 18 are the answer and error for the certificate editor. Branch
                // 17 keeps the description's current text in imagePath before clearing the field.
                val activity = (host as CallbackHolder).owner as EditarCertificadoActivity
                activity.binding.editDescricao.requestFocus()
                activity.imagePath = activity.binding.editDescricao.text.toString()
                activity.binding.editDescricao.text.clear()
                ActivityUtils.dismissDialog(activity.loadingDialog)
                ActivityUtils.typeText(ActivityUtils.formatText(TextConverter.DEFAULT.convert(payload as String)), activity.binding.editDescricao, activity)
            }
            18 -> {
                val activity = (host as CallbackHolder).owner as EditarCertificadoActivity
                ActivityUtils.dismissDialog(activity.loadingDialog)
                ActivityUtils.showError(payload as Context)
                activity.binding.buttonAi.isEnabled = true
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR)
            }
            26 -> {
                // Branches 26 and 27 are the error and answer for the education editor. Branch 27
                // saves the old description in aiResult before typing in the answer.
                val activity = (host as CallbackHolder).owner as EditarEducacaoActivity
                ActivityUtils.dismissDialog(activity.loadingDialog)
                ActivityUtils.showError(payload as Context)
                activity.binding.buttonAi.isEnabled = true
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR)
            }
            27 -> {
                val activity = (host as CallbackHolder).owner as EditarEducacaoActivity
                activity.binding.editDescricao.requestFocus()
                activity.aiResult = activity.binding.editDescricao.text.toString()
                activity.binding.editDescricao.text.clear()
                ActivityUtils.dismissDialog(activity.loadingDialog)
                ActivityUtils.typeText(ActivityUtils.formatText(TextConverter.DEFAULT.convert(payload as String)), activity.binding.editDescricao, activity)
            }
            28 -> {
                // The experience editor's error, as 26 is the education editor's.
                val activity = (host as CallbackHolder).owner as EditarExperienciaActivity
                ActivityUtils.dismissDialog(activity.loadingDialog)
                ActivityUtils.showError(payload as Context)
                activity.binding.buttonAi.isEnabled = true
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR)
            }
            else -> {
                // Any opcode without a branch above ends here and is treated as the experience
                // editor's answer. host must then be a CallbackHolder owned by
                // EditarExperienciaActivity and payload a String, or a cast throws.
                val activity = (host as CallbackHolder).owner as EditarExperienciaActivity
                activity.binding.editDescricao.requestFocus()
                // The description's current text goes to pendingText before the field is cleared
                // and the answer is typed in.
                activity.pendingText = activity.binding.editDescricao.text.toString()
                activity.binding.editDescricao.text.clear()
                ActivityUtils.dismissDialog(activity.loadingDialog)
                ActivityUtils.typeText(ActivityUtils.formatText(TextConverter.DEFAULT.convert(payload as String)), activity.binding.editDescricao, activity)
            }
        }
    }
}

// The fill code above names the jsoup and ZXing members by other names; these hand on to them.
private fun Parser.parse(html: String, baseUri: String): org.jsoup.nodes.Document = parseInput(html, baseUri)

/**
 * Gives each ParseError a message property that returns errorMessage, for the log lines in
 * branches 3 and 14.
 */
private val org.jsoup.parser.ParseError.message: String get() = errorMessage

/**
 * getElementById searches this element's subtree and returns null when nothing matches, which
 * every ?.let step relies on.
 */
private fun Element.findById(id: String): Element? = getElementById(id)

/**
 * A null text is written as an empty string. jsoup's text() replaces all of the element's children
 * with a single text node.
 */
private fun Element.setText(text: String?) { text(text ?: "") }

/**
 * attr() overwrites any existing attribute with the same key, so the template's src placeholder is
 * replaced.
 */
private fun Element.setAttribute(key: String, value: String) { attr(key, value) }

/**
 * append() parses the string as HTML and adds the nodes after the existing children, so the
 * generated script tags become real elements in the document.
 */
private fun Element.appendHtml(html: String) { append(html) }

// Inner HTML; for the document itself that is the whole page.
private fun Element.toHtml(): String = html()

/**
 * True when the module at column x, row y of the matrix is set.
 */
private fun BitMatrix.isSet(x: Int, y: Int): Boolean = get(x, y)
