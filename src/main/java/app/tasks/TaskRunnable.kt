/*
 * Runs one deferred action chosen by an integer kind against a single target object, so any posted
 * or scheduled callback can be expressed as one Runnable type. run() switches on kind, casts
 * target to the type that branch expects and either acts inline or delegates to a private helper.
 * Helpers recreate an activity, show the keyboard, export the resume or cover letter WebView to
 * PDF, build AI generation requests behind an anonymous sign-in, sync dropdown icons and guard
 * timeouts. Results and busy flags live on the target activity, not on this object.
 */
package app.tasks

import app.remote.ApiClient
import app.remote.ActivityUtils
import app.remote.TokenCallback
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Trace
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import app.ui.listeners.WebViewErrorClient
import app.ui.listeners.CallbackHolder
import calls.CallState
import com.melbenia.resumecv.Carta.EditCoverLetterActivity
import com.melbenia.resumecv.Carta.PreviewCoverLetterActivity
import com.melbenia.resumecv.Certificados.EditarCertificadoActivity
import com.melbenia.resumecv.Curriculo.CurriculosActivity
import com.melbenia.resumecv.Educacao.EditarEducacaoActivity
import com.melbenia.resumecv.Entidades.Secao
import com.melbenia.resumecv.Experiencia.EditarExperienciaActivity
import com.melbenia.resumecv.MainActivity
import com.melbenia.resumecv.MultiDexApplication
import com.melbenia.resumecv.R
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.FirebaseAuth
import completion.PdfDoneCallback
import dialogs.AlertDialogBuilder
import dropdown.EndIconHandler
import dropdown.TapGestureHelper
import events.PendingViewEvent
import listeners.PermissionDialogListener
import pdf.PdfExporter
import posting.PostedTask
import recreation.ActivityRecreateReflection
import recreation.RecreateLifecycleCallbacks
import refresh.RefreshTrigger
import scheduling.TimeoutGuard
import streams.StreamUtils
import strings.StringConcat
import viewstate.ViewState
import viewstate.ViewStateListener
import work.WorkItem
import java.io.File
import java.io.InputStream
import java.text.Normalizer
import java.util.Locale

/**
 * Each instance holds only its target and kind and keeps no other state, so it can be posted
 * repeatedly; the caller must pair each kind with the target type its branch casts to, or run()
 * throws ClassCastException.
 */
class TaskRunnable(
    val target: Any,
    val kind: Int,
) : Runnable {

    /**
     * Any kind without its own branch, for example 2 or 9, falls to the else branch and must carry
     * a TimeoutGuard.
     */
    override fun run() {
        when (kind) {
            1 -> recreateActivity(target as Activity)
            3 -> showKeyboard(target as View)
            4 -> criarPdfCurriculo((target as WebViewErrorClient).target as MainActivity)
            5 -> (target as MultiDexApplication).attemptToLoadAd()
            6 -> {
                val event = target as PendingViewEvent
                // The listener may be null, in which case the pending event is dropped silently.
                val listener = event.listener as ViewStateListener?
                listener?.onStateChanged(event.state as ViewState, event.view as View, true)
            }
            7 -> gerarCartaComIa(target as EditCoverLetterActivity)
            8 -> criarPdfCarta((target as WebViewErrorClient).target as PreviewCoverLetterActivity)
            13 -> {
                val holder = target as EditarCertificadoActivity
                ActivityUtils.lockOrientation(holder)
                ActivityUtils.hideKeyboard(holder, holder.currentFocus)
                holder.binding.generateButton.isEnabled = false
                holder.loadingDialog = ActivityUtils.showLoadingDialog(holder)
                // Locale.language holds only the language code, and matches() needs the whole code
                // to match one alternative, so "pt" is kept while "ko" or "ru" becomes "en".
                val language = Locale.getDefault().language
                ApiClient.startAnonymousSignIn(
                    holder,
                    "certificate",
                    if (!language.matches(Regex("pt|es|de|fr|in|it|ja"))) "en" else language,
                    if (holder.binding.titleInput.text.toString().length > 0) {
                        holder.getString(R.string.label_certificate_title) + ": " + holder.binding.titleInput.text.toString() + "."
                    } else {
                        null
                    },
                    CallbackHolder(8, holder, holder),
                )
            }
            // Kinds 19 and 21 follow the same steps as 13 and differ only in the section key, the
            // title label and the CallbackHolder number.
            14 -> runResumeFormInMainThread(target as CurriculosActivity)
            19 -> {
                val holder = target as EditarEducacaoActivity
                ActivityUtils.lockOrientation(holder)
                ActivityUtils.hideKeyboard(holder, holder.currentFocus)
                holder.binding.generateButton.isEnabled = false
                holder.loadingDialog = ActivityUtils.showLoadingDialog(holder)
                val language = Locale.getDefault().language
                ApiClient.startAnonymousSignIn(
                    holder,
                    "education",
                    if (!language.matches(Regex("pt|es|de|fr|in|it|ja"))) "en" else language,
                    if (holder.binding.titleInput.text.toString().length > 0) {
                        holder.getString(R.string.label_education_title) + ": " + holder.binding.titleInput.text.toString() + "."
                    } else {
                        null
                    },
                    CallbackHolder(14, holder, holder),
                )
            }
            21 -> {
                val holder = target as EditarExperienciaActivity
                ActivityUtils.lockOrientation(holder)
                ActivityUtils.hideKeyboard(holder, holder.currentFocus)
                holder.binding.generateButton.isEnabled = false
                holder.loadingDialog = ActivityUtils.showLoadingDialog(holder)
                val language = Locale.getDefault().language
                ApiClient.startAnonymousSignIn(
                    holder,
                    "experience",
                    if (!language.matches(Regex("pt|es|de|fr|in|it|ja"))) "en" else language,
                    if (holder.binding.titleInput.text.toString().length > 0) {
                        holder.getString(R.string.label_experience_title) + ": " + holder.binding.titleInput.text.toString() + "."
                    } else {
                        null
                    },
                    CallbackHolder(16, holder, holder),
                )
            }
            22 -> {
                val behavior = target as RefreshTrigger
                val state = behavior.state
                // The flag is reset first, so it is already false while refresh() runs.
                state.pending = false
                state.refresh()
            }
            24 -> StreamUtils.closeQuietly(target as InputStream)
            25 -> (target as WorkItem).perform()
            26 -> (target as EndIconHandler).setIconChecked(true)
            27 -> {
                val helper = target as TapGestureHelper
                // Reads the live popup state once and uses that same value for both the icon and
                // the stored flag, so the two cannot disagree.
                val popupShowing = helper.autoCompleteView.isPopupShowing
                helper.setIconChecked(popupShowing)
                helper.popupShowing = popupShowing
            }
            else -> {
                val guard = target as TimeoutGuard
                val callback = guard.callback
                // A cancelled or completed call is skipped, but pending is cleared in every case
                // so the guard no longer refers to this timeout.
                if (callback != null) {
                    val state = callback.receiver as CallState
                    if (!state.cancelled && !state.completed) {
                        callback.dispatch()
                    }
                }
                guard.pending = null
            }
        }
    }

    private fun recreateActivity(activity: Activity) {
        // A finishing activity is left alone, because recreating it would bring back a screen that
        // is closing.
        if (activity.isFinishing) return
        // From API 28 the platform recreate() is used directly and none of the reflective handles
        // are touched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            activity.recreate()
            return
        }
        val excepcao_vazio_no_oreo =
            Build.VERSION.SDK_INT == Build.VERSION_CODES.O ||
                Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1
        // && binds tighter than ||, so plain recreate() is used when Oreo lacks
        // requestRelaunchMethod, or when neither stop method was resolved on any version.
        if (excepcao_vazio_no_oreo && ActivityRecreateReflection.requestRelaunchMethod == null ||
            (ActivityRecreateReflection.stopActivityMethod == null && ActivityRecreateReflection.stopActivityLegacyMethod == null)
        ) {
            activity.recreate()
            return
        }
        // Falls back to a plain recreate() when any reflective step fails
        val relaunched =
            try {
                // Both handles are read reflectively from the activity; if either is null the
                // method returns false and the plain recreate() below runs.
                val activityThread = ActivityRecreateReflection.activityThreadField[activity]
                val activityClientRecord =
                    if (activityThread != null) ActivityRecreateReflection.activityRecordField[activity] else null
                if (activityThread == null || activityClientRecord == null) {
                    false
                } else {
                    val currentApplication = activity.application
                    // The callbacks object is registered before the relaunch so it sees the
                    // lifecycle events of the activity being recreated.
                    val lifecycleCallbacks = RecreateLifecycleCallbacks(activity)
                    currentApplication.registerActivityLifecycleCallbacks(lifecycleCallbacks)

                    // Handler posts run in order on the main looper, so this kind 1 task runs
                    // before the kind 2 task posted in the finally block.
                    ActivityRecreateReflection.mainHandler.post(
                        PostedTask(
                            lifecycleCallbacks,
                            activityThread,
                            1,
                            false,
                        ),
                    )

                    try {
                        if (excepcao_vazio_no_oreo) {
                            // On API 26 and 27 the relaunch goes through the reflected method with
                            // the client record as receiver and the thread plus eight fixed
                            // arguments; below API 26 recreate() is called inside the same
                            // callback window.
                            ActivityRecreateReflection.requestRelaunchMethod.invoke(
                                activityClientRecord,
                                activityThread,
                                null,
                                null,
                                0,
                                false,
                                null,
                                null,
                                false,
                                false,
                            )
                        } else {
                            activity.recreate()
                        }
                    } finally {
                        // Posting in finally means the kind 2 task with the application and
                        // callbacks is queued even if invoke throws; that exception then reaches
                        // the outer catch, which returns false and falls back to recreate().
                        ActivityRecreateReflection.mainHandler.post(
                            PostedTask(
                                currentApplication,
                                lifecycleCallbacks,
                                2,
                                false,
                            ),
                        )
                    }
                    true
                }
            } catch (throwable: Throwable) {
                false
            }
        if (!relaunched) {
            activity.recreate()
        }
    }

    private fun showKeyboard(view: View) {
        // Flags 0 asks for the keyboard with no extra show options; the view is expected to be
        // able to take focus for the request to have effect.
        val inputManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.showSoftInput(view, 0)
    }

    private fun criarPdfCurriculo(activity: MainActivity) {
        Log.i("MyLog - MainActivity", "criarPDF")
        // The PDF goes into the app's private files directory, not external storage.
        val file = File(activity.filesDir, "/")
        val nome = activity.curriculo.nome
        val sobrenome = activity.curriculo.sobrenome
        val builder = StringBuilder()
        // Blank or null parts are skipped, so a space is only inserted when both first name and
        // surname have text.
        if (nome != null && !nome.trim().isEmpty()) {
            builder.append(nome.trim())
        }
        if (sobrenome != null && !sobrenome.trim().isEmpty()) {
            if (builder.length > 0) {
                builder.append(" ")
            }
            builder.append(sobrenome.trim())
        }
        // Only ASCII letters and whitespace survive, so "José Silva" becomes "Jos Silva" and the
        // result is passed with ".pdf" to StringConcat.concat; a name made only of other
        // characters falls back to the placeholder string.
        val nomeLimpo = builder.toString().replace(Regex("[^a-zA-Z\\s]"), "").trim()
        val nomeArquivo = StringConcat.concat(
            if (nomeLimpo.isEmpty()) activity.getString(R.string.no_name_placeholder) else nomeLimpo,
            ".pdf",
        )
        // pdfBusy stops a second export from starting while one is running; a repeated trigger in
        // that time does nothing.
        if (!activity.pdfBusy) {
            // Cleared by the callback once the file is written.
            activity.pdfBusy = true
            PdfExporter.export(activity, activity.binding.webView, file, nomeArquivo, PdfDoneCallback(activity, 20))
        }
    }

    /**
     * Locks orientation, hides the keyboard, disables the button and shows a loading dialog, then
     * builds a prompt and starts an anonymous sign-in whose listener carries the language, the
     * prompt and the callback.
     */
    private fun gerarCartaComIa(activity: EditCoverLetterActivity) {
        ActivityUtils.lockOrientation(activity)
        ActivityUtils.hideKeyboard(activity, activity.currentFocus)
        activity.binding.generateButton.isEnabled = false
        activity.dialog = ActivityUtils.showLoadingDialog(activity)
        val language = Locale.getDefault().language
        val idioma = if (!language.matches(Regex("pt|es|de|fr|in|it|ja"))) "en" else language
        val builder = StringBuilder()
        // Each non-empty field adds a "<label>: <text>." block followed by a blank line, so an
        // empty field leaves no trace in the prompt.
        if (activity.binding.positionInput.text.toString().length > 0) {
            builder.append(activity.getString(R.string.label_position) + ": ")
            builder.append(activity.binding.positionInput.text.toString())
            builder.append(".\n\n")
        }
        if (activity.binding.companyInput.text.toString().length > 0) {
            builder.append(activity.getString(R.string.label_company) + ": ")
            builder.append(activity.binding.companyInput.text.toString())
            builder.append(".\n\n")
        }
        if (activity.binding.recipientInput.text.toString().length > 0) {
            builder.append(activity.getString(R.string.label_recipient) + ": ")
            builder.append(activity.binding.recipientInput.text.toString())
            builder.append(".\n\n")
        }
        if (activity.binding.detailsInput.text.toString().length > 0) {
            builder.append(activity.getString(R.string.label_job_details) + ": ")
            builder.append(activity.binding.detailsInput.text.toString())
            builder.append(".\n\n")
        }
        val secoes = activity.curriculo.secoesSimplesECompletas
        var secoesTexto = ""
        // A null or empty section list leaves secoesTexto empty, and the prompt is then only the
        // form fields.
        if (secoes != null && secoes.size >= 1) {
            val secoesBuilder = StringBuilder(activity.getString(R.string.label_resume_sections) + ":\n")
            // primeiraSecao starts at 1 and drops to 0 after the first active section, so a blank
            // line is written only between sections, never before the first one.
            var primeiraSecao = 1
            for (secao in secoes) {
                // Null and inactive sections are skipped and do not clear the first-section flag.
                if (secao != null && secao.isAtivo) {
                    if (primeiraSecao == 0) {
                        secoesBuilder.append("\n\n")
                    }
                    secoesBuilder.append(secao.getNome(activity))
                    // A complete item renders as "1 - title | institution | place | start - end |
                    // description"; the date part appears only when a start is set, and the end is
                    // the present-date label when isSemFim is true.
                    if (secao.tipoItens == Secao.ITEM_TYPE_COMPLETE) {
                        var numero = 1
                        for (completa in secao.itensCompletos) {
                            secoesBuilder.append("\n")
                            secoesBuilder.append(numero)
                            secoesBuilder.append(" - ")
                            secoesBuilder.append(completa.titulo)
                            secoesBuilder.append(" | ")
                            secoesBuilder.append(completa.instituicao)
                            secoesBuilder.append(" | ")
                            secoesBuilder.append(completa.local)
                            if (completa.inicio != null && completa.inicio != "") {
                                secoesBuilder.append(" | ")
                                secoesBuilder.append(completa.inicio)
                                if (completa.isSemFim) {
                                    secoesBuilder.append(" - ")
                                    secoesBuilder.append(activity.getString(R.string.date_present))
                                } else if (completa.fim != null && completa.fim != "") {
                                    secoesBuilder.append(" - ")
                                    secoesBuilder.append(completa.fim)
                                }
                            }
                            secoesBuilder.append(" | ")
                            secoesBuilder.append(completa.descricao)
                            numero++
                        }
                    } else if (secao.tipoItens == Secao.ITEM_TYPE_SIMPLE) {
                        secoesBuilder.append(": ")
                        var primeiroItem = 1
                        for (simples in secao.itensSimples) {
                            if (primeiroItem == 0) {
                                secoesBuilder.append(", ")
                            }
                            secoesBuilder.append(simples.titulo)
                            primeiroItem = 0
                        }
                        secoesBuilder.append(".")
                    }
                    primeiraSecao = 0
                }
            }
            secoesTexto = secoesBuilder.toString()
        }
        // The section text follows the field blocks, so the form details come first in the final
        // prompt.
        val prompt = builder.append(secoesTexto).toString()
        val callback = CallbackHolder(4, activity, activity)
        // serverIndex is set to 0 before each sign-in, so every generation request starts from the
        // first server entry.
        ApiClient.serverIndex = 0
        // The listener is registered with the activity as scope, so under the Play services Task
        // API it is removed when that activity stops.
        FirebaseAuth.getInstance().signInAnonymously()
            .addOnCompleteListener(activity, TokenCallback(activity, idioma, prompt, callback, 1))
    }

    private fun criarPdfCarta(activity: PreviewCoverLetterActivity) {
        Log.i("MyLog - PreviewCoverLetter", "criarPDF")
        val file = File(activity.filesDir, "/")
        val recipientName = activity.letter.recipientName
        // NFD splits accented letters into base letter plus combining mark, so after removing the
        // marks "José" becomes "Jose" instead of losing the letter as the resume filename does.
        val form = Normalizer.Form.NFD
        val destinatario = Normalizer.normalize(recipientName, form)
            .replace(Regex("[\\p{InCombiningDiacriticalMarks}]"), "").replace(Regex("[^a-zA-Z\\s]"), "")
        val empresa = Normalizer.normalize(activity.letter.companyName, form)
            .replace(Regex("[\\p{InCombiningDiacriticalMarks}]"), "").replace(Regex("[^a-zA-Z\\s]"), "")
        // The filename uses recipient and company when both are present, then recipient alone,
        // then company alone, then a default prefix, for example "Ana Luz" and "Acme" give
        // "Ana_Luz_Acme_<suffix>.pdf".
        val nomeArquivo =
            if (!destinatario.trim().isEmpty() && !empresa.trim().isEmpty()) {
                // Spaces inside the names become underscores, while the emptiness checks are done
                // on trimmed copies.
                destinatario.replace(" ", "_") + "_" + empresa.replace(" ", "_") + "_" + activity.getString(R.string.cover_letter_file_suffix) + ".pdf"
            } else if (!destinatario.trim().isEmpty()) {
                destinatario.replace(" ", "_") + "_" + activity.getString(R.string.cover_letter_file_suffix) + ".pdf"
            } else {
                val prefixo =
                    if (!empresa.trim().isEmpty()) {
                        empresa.replace(" ", "_")
                    } else {
                        activity.getString(R.string.cover_letter_file_default)
                    }
                StringBuilder().append(prefixo).append("_").append(activity.getString(R.string.cover_letter_file_suffix)).append(".pdf").toString()
            }
        if (!activity.pdfBusy) {
            // Cleared by the callback once the file is written.
            activity.pdfBusy = true
            // The computed filename is also handed to the callback along with the activity.
            PdfExporter.export(
                activity,
                activity.binding.webView as WebView,
                file,
                nomeArquivo,
                CallbackHolder(5, activity, nomeArquivo),
            )
        }
    }

    private fun runResumeFormInMainThread(activity: CurriculosActivity) {
        // Builds a dialog asking to clear the resume, with only a positive OK button whose
        // PermissionDialogListener uses kind 3.
        val limparCurriculoDialog = AlertDialogBuilder(activity, 0)
        limparCurriculoDialog.setMessage(R.string.limpar_curriculo)
        limparCurriculoDialog.setPositiveButton(
            "OK",
            PermissionDialogListener(
                activity,
                3,
            ),
        )
        activity.dialog = limparCurriculoDialog.create()
        // With cancelable off, back and outside touches do not dismiss the dialog, so it closes
        // only through its button.
        activity.dialog.setCancelable(false)

        // A dialog may have no window, so the background is only set when one exists.
        if (activity.dialog.window != null) {
            activity.dialog.window?.setBackgroundDrawableResource(R.drawable.caixa_threads_preto)
        }
        activity.dialog.show()
    }
}
