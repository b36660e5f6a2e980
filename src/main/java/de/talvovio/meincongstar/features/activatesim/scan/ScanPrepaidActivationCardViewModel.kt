package de.talvovio.meincongstar.features.activatesim.scan

import android.os.SystemClock
import androidx.lifecycle.SavedStateHandle
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.text.Text
import de.talvovio.meincongstar.core.util.FlowUtils
import java.util.Collections
import java.util.regex.Pattern
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import obfuscated.Logger

class ScanPrepaidActivationCardViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle
) : AbstractCameraScanningViewModel() {

    val msisdnFlow = MutableStateFlow<String?>(null)
    val pukFlow = MutableStateFlow<String?>(null)

    /**
     * Emits a pair on each change of either flow, so one half may still be null before
     * onScanComplete has run.
     */
    val msisdnAndPukFlow = FlowUtils.combine(msisdnFlow, pukFlow) { msisdn, puk ->
        Pair(msisdn, puk)
    }

    private val isNewActivationCard = savedStateHandle.getLiveData<Boolean>("isNewActivationCard")

    /**
     * When the MLKit analysis finishes, these maps contain the results of the MLKit
     * analysis. The key is the actual data and the value is the weight.
     *
     * A match in a barcode adds 5 to the weight, a match in the recognized text adds 1.
     */
    private val msisdnCounts = LinkedHashMap<String, Int>()
    private val pukCounts = LinkedHashMap<String, Int>()
    private val startTimeMillis = SystemClock.uptimeMillis()

    companion object {
        // An old card PUK line is exactly eight digits and nothing else.
        private val OLD_PUK_PATTERN = Pattern.compile("^(\\d{8})$")
        // A new card PUK line needs a label, whitespace and then eight digits, so a line of bare
        // digits does not match.
        private val NEW_PUK_PATTERN = Pattern.compile("^.+\\s+(\\d{8})$")
        // Group 2 takes a 015x, 016x or 017x prefix plus 7 to 8 digits at the end of the line,
        // allowing an optional bracket and space. For example, "(0151) 1234567" becomes
        // "01511234567" after the non-digits are stripped.
        private val MSISDN_PATTERN = Pattern.compile("(Rufn.*?)?\\(?(01[567]\\d\\)?\\s?\\d{7,8})$")
        private val NEW_MSISDN_START_PATTERN = Pattern.compile("^Rufnr\\..*")
        private val OLD_MSISDN_START_PATTERN = Pattern.compile(".*Mobilfunk-Rufnummer$")
        private val NEW_PUK_LABEL_PATTERN = Pattern.compile(".*PUK.*")
        private val NEW_PUK2_LABEL_PATTERN = Pattern.compile(".*(PIN|PUK)2.*")
        private val NEW_MINI_MICRO_NANO_SIM_PATTERN = Pattern.compile(".*(Mini|Micro|Nano) SIM.*")

        private const val SCAN_TIMEOUT_MS = 5000L
    }

    override fun onBarcodesDetected(barcodes: List<Barcode>) {
        Logger.log("MLKit called onSuccess")
        for (barcode in barcodes.map { it.rawValue }) {
            barcode ?: continue
            val match = findGroup(MSISDN_PATTERN, barcode, 2)
            if (match != null) {
                val rawMsisdn = match.replace("\\D".toRegex(), "")
                var count = msisdnCounts[rawMsisdn] ?: 0
                // A barcode hit weighs 5 and a text hit weighs 1, so one barcode read outweighs
                // four text reads of a different number.
                count += 5
                msisdnCounts[rawMsisdn] = count
            }
        }
    }

    override fun isScanComplete(): Boolean {
        val timeFromStart = SystemClock.uptimeMillis() - startTimeMillis
        // No result is accepted before 5 s have passed since the view model was created, even if
        // both maps already have entries.
        return if (timeFromStart > SCAN_TIMEOUT_MS) {
            msisdnCounts.isNotEmpty() && pukCounts.isNotEmpty()
        } else {
            false
        }
    }

    override fun onScanComplete() {
        // An empty map yields "" rather than null, and a tie keeps the key that was inserted
        // first.
        msisdnFlow.value = msisdnCounts.maxByOrNull { it.value }?.key ?: ""
        pukFlow.value = pukCounts.maxByOrNull { it.value }?.key ?: ""
    }

    override fun onTextRecognized(text: Text) {
        Logger.log("MLKit called onSuccess")

        val textBlocks = Collections.unmodifiableList(text.textBlocks)
        val lines = textBlocks.flatMap { block ->
            synchronized(block) { block.lines }
        }

        // Once a scan has found a new card, the saved value stays true and is never checked again.
        var isNewActivationCard = this.isNewActivationCard.value == true
        if (!isNewActivationCard) {
            // The first line that matches one of the patterns decides the card type
            isNewActivationCard = lines.firstNotNullOfOrNull { line ->
                val text = line?.text ?: ""
                when {
                    OLD_MSISDN_START_PATTERN.matcher(text).matches() -> {
                        // If a line matches this pattern, then it's the old activation card
                        false
                    }
                    NEW_MSISDN_START_PATTERN.matcher(text).matches() -> {
                        // If a line matches one of these patterns, then it's the new activation card
                        true
                    }
                    NEW_MINI_MICRO_NANO_SIM_PATTERN.matcher(text).matches() -> true
                    NEW_PUK2_LABEL_PATTERN.matcher(text).matches() -> true
                    else -> null
                }
            } ?: false
        }
        this.isNewActivationCard.value = isNewActivationCard

        var previousLineWasPukLabel = false
        var firstPukMatch: String? = null
        var pukMatch: String? = null

        /**
         * Find the relevant lines and increase counts in the maps
         */
        var msisdnMatch: String? = null
        // A line that matches the MSISDN pattern is never checked for a PUK. Later MSISDN matches
        // overwrite earlier ones, so at most one is counted per frame.
        for (line in lines) {
            // Match for MSISDN
            val match = line?.text ?: ""
            val msisdn = findGroup(MSISDN_PATTERN, match, 2)
            if (msisdn != null) {
                msisdnMatch = msisdn
                continue
            }

            // Match for PUK
            if (!isNewActivationCard) {
                // Check for the old PUK pattern only if it's the old activation card

                val puk = findGroup(OLD_PUK_PATTERN, match, 1)
                if (puk != null) {
                    pukMatch = puk
                    // When the first PUK is found, cancel loop here!
                    break
                }

                // The old activation card has been detected and PUK has not been found in this text,
                // so no point in checking again for the new PUK pattern
                continue
            }

            // The new card has been detected
            // Check if the line is a PUK label, so the PUKs follow on the next lines
            if (NEW_PUK_LABEL_PATTERN.matcher(match).matches()) {
                previousLineWasPukLabel = true
                continue
            }

            // Has a PUK label been found before?
            if (previousLineWasPukLabel) {
                val puk = findGroup(NEW_PUK_PATTERN, match, 1)
                if (puk != null) {
                    if (firstPukMatch == null) {
                        // The first PUK found is PUK1
                        firstPukMatch = puk
                        continue
                    }
                    // A second PUK (the PUK2) has been found, so the first one is taken = stop scanning!
                    pukMatch = firstPukMatch
                    break
                }
            }
        }

        if (msisdnMatch != null) {
            val msisdn = msisdnMatch.replace("\\D".toRegex(), "")
            var count = msisdnCounts[msisdn] ?: 0
            Logger.log("Found match for MSISDN: $msisdn")
            count++
            msisdnCounts[msisdn] = count
        }
        if (pukMatch != null) {
            val puk = pukMatch
            var count = pukCounts[puk] ?: 0
            Logger.log("Found match for PUK")
            count++
            pukCounts[puk] = count
        }
    }
}
