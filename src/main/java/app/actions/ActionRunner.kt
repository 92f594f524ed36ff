/*
 * Packs a deferred UI action into a no-argument function: six untyped slots are captured when it
 * is built, and invoke() casts them back according to kind. Kind 0 opens a support email with
 * device and encoder details, 1 runs a premium-access check, 2 shares an exported image, 3 applies
 * a logo crop, 4 switches and loads a font, and any other kind copies an element and shows the
 * result in a snackbar. The secondary constructors fill the slots in the order their branches read
 * them, so a slot's name says little about what it holds.
 */
package app.actions

import android.app.Activity
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.MediaCodecInfo
import android.net.Uri
import android.os.Build
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.billing.BuyNowGate
import media.codec.CodecSelector
import app.edit.EditVM
import app.elements.ElementCopyVM
import media.codec2.CodecConfig
import appinfo.ActionKind
import app.fonts.FontTemplate
import app.model.Element
import app.rating.RateUsTrigger
import app.shapes.LogoShape
import app.share.ExportedResource
import app.share.freeVersionFile
import app.share.MediaType
import app.utils.AppUtils
import app.model.Resolution
import app.zoom.WrapState
import app.zoom.bounds
import com.garlero.chooselogo.LogoChooseVM
import com.garlero.sidebyside.ui.editor.OddyEditorVM
import com.ixnerex.fontly.FontsVM
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Runs one of several UI actions; [kind] selects which one and how the captured values are read. */
class ActionRunner (
    val context: Any?,
    val data: Any?,
    val extra: Any?,
    val onDone: Any?,
    val callback: Any?,
    val kind: Int
) : () -> Unit {

    /**
     * Builds the crop action (kind 3). The image goes into context, chooseVM into data, wrapState
     * into extra and editVM into callback, while onDone keeps its own slot.
     */
    constructor(
        onDone: () -> Unit,
        image: MutableState<Bitmap?>,
        chooseVM: LogoChooseVM,
        wrapState: MutableState<WrapState>,
        editVM: EditVM
    ) :
            this(image, chooseVM, wrapState, onDone, editVM, 3)

    /**
     * Builds the copy action, which the else branch handles with kind 5. vm goes into context, the
     * two messages into data and extra, the element into onDone and the snackbar host into
     * callback.
     */
    constructor(
        vm: ElementCopyVM,
        element: Element,
        snackbarHostState: SnackbarHostState,
        messageCopiedOK: String,
        messageCopiedNotOK: String
    ) :
            this(vm, messageCopiedOK, messageCopiedNotOK, element, snackbarHostState, 5)

    /**
     * Each branch casts the slots to the types it expects. A slot holding another type throws
     * ClassCastException when the action runs, not when it is built.
     */
    override fun invoke() {
                when (kind) {
            // Support email: context is a Context, data is the subject and extra is the user id.
            // onDone and callback run after the chooser is started.
            0 -> {
                val context = context as Context
                val subject = data as String
                val userId = extra as String
                // ACTION_SENDTO with a mailto: URI restricts the chooser to apps that handle that
                // scheme.
                val i = Intent(Intent.ACTION_SENDTO)
                i.setData(Uri.parse("mailto:"))
                i.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@app.example"))
                i.putExtra(Intent.EXTRA_SUBJECT, subject)

                // Asks the codec selector for an encoder for 1920x1080 at 60 fps. A null result
                // leaves the whole codec section out of the email.
                val codecConfig = CodecConfig(fps = 60)
                val codecConfigSelect = CodecSelector.findCodec(
                    codecConfig, Resolution(1920, 1080)
                )
                val codecConfigText = if (codecConfigSelect != null) {
                    buildString {
                        append("name: ${codecConfigSelect.name}\n")
                        append("bitrate: ${codecConfigSelect.bitrate}\n")
                        append("fps: ${codecConfigSelect.fps}\n")
                        append("width: ${codecConfigSelect.width}\n")
                        append("height: ${codecConfigSelect.height}\n")

                        // When info is null, the capability lines below are skipped and only the
                        // five basic fields are sent.
                        val info = codecConfigSelect.info
                        // The MIME type is the first of the codec's types that the selector
                        // matched, or "video/avc" when it lists none of them.
                        val mimeType =
                            info?.let { it.supportedTypes?.firstOrNull { type -> type in CodecConfig.mimeTypes } }
                                ?: "video/avc"

                        // Capabilities are read for the MIME type chosen above, and every line
                        // from colorFormats to profileLevels depends on them.
                        val codecCapabilities = info?.getCapabilitiesForType(mimeType)
                        if (codecCapabilities != null) {
                            // A limit of -1 means no truncation, so every color format is listed.
                            // For example, formats 1 and 2 give "colorFormats: 1, 2".
                            append("colorFormats: ${
                                codecCapabilities.colorFormats.joinToString(
                                    ", ",
                                    "",
                                    "",
                                    -1,
                                    "..."
                                ) {
                                    it.toString()
                                }
                            }\n")
                            val videoCapabilities = codecCapabilities.videoCapabilities
                            append("bitrateRange: ${videoCapabilities.bitrateRange}\n")
                            // Frame rates are queried for the width and height that the selector
                            // returned.
                            append(
                                "supportedFrameRates: ${videoCapabilities.getSupportedFrameRatesFor(
                                    codecConfigSelect.width,
                                    codecConfigSelect.height
                                )}\n"
                            )
                            // Reports whether the encoder supports variable-bitrate mode.
                            append(
                                "BITRATE_MODE_VBR: ${codecCapabilities.encoderCapabilities.isBitrateModeSupported(
                                    MediaCodecInfo.EncoderCapabilities
                                        .BITRATE_MODE_VBR
                                )}\n"
                            )
                            // Each profile and level pair is written as "profile:level" through
                            // the codecProfileToString and codecLevelToString helpers, and the
                            // pairs are joined with commas.
                            append("profileLevels: ${
                                codecCapabilities.profileLevels.joinToString(
                                    ", "
                                ) {
                                    it.profile.codecProfileToString() + ":" + it.level.codecLevelToString()
                                }
                            }\n")
                        }
                    }
                } else null


                // The two leading newlines leave an empty area at the top of the body, above the
                // diagnostic block.
                val body = StringBuilder()

                body.append("\n\n<<<Data for our experts>>>")
                body.append("\nOs version " + Build.VERSION.RELEASE)
                body.append("\n" + Build.MANUFACTURER + " " + Build.MODEL)
                body.append("\napp version ")
                body.append("\nuserId $userId")

                // The codec block is appended only when the selector found an encoder.
                if (codecConfigText != null) {
                    body.append("\nCodec config: ")
                    body.append("\n$codecConfigText")
                }
                i.putExtra(Intent.EXTRA_TEXT, body.toString());
                // If no app can take the intent, the exception is only printed. onDone and then
                // the SUPPORT_EMAIL result still run below.
                try {
                    context.startActivity(Intent.createChooser(i, null))
                } catch (ex: ActivityNotFoundException) {
                    ex.printStackTrace()
                }
                val onDone = onDone as () -> Unit

                onDone()
                val onResult = callback as (ActionKind) -> Unit
                onResult(ActionKind.SUPPORT_EMAIL)
            }
            // Premium gate: context holds a State whose value is the BuyNowGate. The other four
            // slots go into a RoastGateNoArgs with kind 1, which is handed to checkFeatureAccess
            // together with the gate.
            1 -> {
                val premiumFeatureHandler = context as State<*>
                val resource = data as ExportedResource
                val activity = extra as Activity
                val rateUsTrigger = onDone as RateUsTrigger
                val isUserPremium = callback as MutableState<Boolean>
                BuyNowGate.checkFeatureAccess(
                    premiumFeatureHandler.value as BuyNowGate,
                    RoastGateNoArgs(resource, activity, rateUsTrigger, isUserPremium, 1)
                )
            }
            // Share export: unlike kind 1, this branch reads the resource from context and the
            // rate-us trigger from callback.
            2 -> {
                val resource = context as ExportedResource
                val editorVM = data as OddyEditorVM
                val isUserPremium = extra as MutableState<*>
                val activity = onDone as Activity
                val rateUsTrigger = callback as RateUsTrigger

                var file = resource.file

                // Non-premium users share the alternative file when there is one.
                if (!(isUserPremium.value as Boolean)) {
                    // When freeVersionFile is null, the original file is shared even for
                    // non-premium users.
                    file = resource.freeVersionFile ?: file
                }

                val mediaType = MediaType.IMAGE
                // The content URI is built with the editor view model's Application as the
                // context.
                val uri = AppUtils.getUriForFile2(editorVM.getApplication<Application>(), file)
                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                intent.putExtra(Intent.EXTRA_SUBJECT, "")
                intent.putExtra(Intent.EXTRA_STREAM, uri)
                // The MIME type is always the image type, whatever the chosen file holds.
                intent.type = mediaType.mimeType()
                activity.startActivity(Intent.createChooser(intent, null))
                // startActivity returns at once, so the trigger is set as soon as the chooser is
                // launched, without waiting for the share to finish.
                rateUsTrigger.trigger.value = true
            }

            // Crop: the crop is skipped when the image is null, but onDone runs in both cases.
            3 -> {
                val image = (context as MutableState<*>).value as Bitmap?
                val chooseVM = data as LogoChooseVM
                val wrapState = extra as MutableState<*>
                val editVM = callback as EditVM
                if (image != null) {

                    // Width and height come from the wrap state's bounds and are truncated toward
                    // zero by toInt(). For example, 320.9 by 180.4 becomes 320 by 180.
                    val w = (wrapState.value as WrapState).bounds.width().toInt()
                    val h = (wrapState.value  as WrapState).bounds.height().toInt()

                    // With no matrix in the wrap state, a new identity Matrix is used, so no
                    // transform is applied.
                    val delta = (wrapState.value as WrapState).matrix ?: Matrix()
                    // Shape, factor and progress are read from the edit view model at the moment
                    // the action runs.
                    chooseVM.applyCrop(
                        w,
                        h,
                        delta,
                        editVM.shape.value as LogoShape,
                        editVM.factor.value as Float?,
                        editVM.progress
                    )
                }
                (onDone as () -> Unit).invoke()
            }
            // Font switch: currentFont is set synchronously, so readers of it see the new template
            // before loadFont finishes in the launched coroutine.
            4 -> {
                val template = context as FontTemplate
                val scope = data as CoroutineScope
                val currentFont = extra as MutableState<FontTemplate>
                val fontVM = onDone as FontsVM
                val onFontLoaded = callback as Function2<*, *, *>

                currentFont.value = template
                // Loading runs in the caller's scope, so cancelling that scope also cancels a load
                // in progress.
                scope.launch { fontVM.loadFont(template, onFontLoaded) }
            }
            else -> {
                // Element copy: the second constructor shows which slot holds which value.
                val vm = context as ElementCopyVM
                val element = onDone as Element
                val snackbarHostState = callback as SnackbarHostState
                val messageCopiedOK = data as String
                val messageCopiedNotOK = extra as String

                // The callback is a suspend function so that showSnackbar can suspend while the
                // message is shown. true picks the OK message and false picks the other one.
                val onCopied: suspend (Boolean) -> Unit = { copied ->
                    snackbarHostState.showSnackbar(if (copied) messageCopiedOK else messageCopiedNotOK)
                }
                vm.copyElement(element, onCopied)


            }
        }
    }
}
