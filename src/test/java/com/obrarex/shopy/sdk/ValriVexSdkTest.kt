/*
 * Runs the app's payment SDK under Robolectric, on top of DataTest's backend helpers, Koin lookups
 * and looper idling. The order-completion test wraps the Koin-provided ShopyApiService in a
 * recording dynamic proxy and still lets every call reach the backend. The tokenization test
 * catches the SDK's Volley request before it leaves and decrypts the body with a key pair the test
 * made itself. The card-entry and NFC tests build activities and idle the looper until a dialog,
 * toast or result appears. The NFC tests get their tag from cardTag and run with ContactlessCard
 * in place of IsoDep. ContactlessCard's companion flags are shared static state, so any test that
 * changes them must put them back in a finally block.
 */
package com.obrarex.shopy.sdk

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.IsoDep
import android.nfc.tech.TagTechnology
import android.os.Bundle
import android.text.format.DateFormat
import com.google.gson.JsonParser
import com.obrarex.shopy.data.DataTest
import com.obrarex.shopy.data.Status
import com.obrarex.shopy.data.network.api.ShopyApiService
import com.obrarex.shopy.data.network.api.model.body.CheckoutCompleteBody
import com.obrarex.shopy.data.network.api.model.response.success.CartBody
import com.obrarex.shopy.data.network.api.model.response.success.ConfirmCheckoutBody
import com.obrarex.shopy.data.network.api.model.response.success.PaymentMethodsValues
import com.obrarex.shopy.data.network.api.model.response.success.ShippingRatesValues
import com.obrarex.shopy.data.network.api.model.response.success.ValriVexSessionTokenResponse
import com.obrarex.shopy.data.network.data_source.ValriVexNetworkDataSource
import com.obrarex.shopy.data.repository.CheckoutRepository
import com.android.volley.Request
import com.valrivex.sdk.R
import com.valrivex.sdk.api.ValriVexAPI
import com.valrivex.sdk.checkout.CreditCardEntryMainActivity
import com.valrivex.sdk.controls.CreditCardExpirationDatePickerView
import com.valrivex.sdk.exceptions.ConfigurationException
import com.valrivex.sdk.models.ValriVexCreditCard
import com.valrivex.sdk.nfc.NFCActivityReader
import fr.devnied.bitlib.BytesUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowIsoDep
import org.robolectric.shadows.ShadowNfcAdapter
import org.robolectric.shadows.ShadowToast
import java.io.IOException
import java.lang.reflect.Proxy
import java.nio.ByteBuffer
import java.security.KeyPairGenerator
import java.util.Base64
import java.util.Calendar
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/** The ValriVex SDK as the app joins it (Kount at order completion, card tokenization) and its two screens. */
class ValriVexSdkTest : DataTest() {

    /**
     * A getter, so each use reads the application of the test that is running now instead of one
     * cached from an earlier test.
     */
    private val app: Context get() = RuntimeEnvironment.getApplication()

    /** Order completion with the SDK unconfigured (the app holds no ValriVex key): Kount's session reaches checkout/complete. */
    @Test
    fun orderCompletionSendsTheKountSession() {
        // This is the real service that Koin binds before the override, kept here so the proxy can
        // pass calls on to it.
        val api = get<ShopyApiService>()
        val sent = mutableListOf<CheckoutCompleteBody>()
        // The handler notes the body of each completeOrder call and then invokes the same method
        // on the real service, so the flow still runs against the backend. The argument array is
        // null for methods with no parameters, which is why an empty array is used in that case.
        val recording = Proxy.newProxyInstance(ShopyApiService::class.java.classLoader, arrayOf(ShopyApiService::class.java)) { _, m, a ->
            if (m.name == "completeOrder") sent += a[0] as CheckoutCompleteBody
            m.invoke(api, *(a ?: emptyArray()))
        } as ShopyApiService
        // override = true replaces the existing binding, so lookups of ShopyApiService made after
        // this point get the recording proxy.
        loadKoinModules(module(override = true) { single { recording } })
        newUser()
        addAddress()
        val repo = get<CheckoutRepository>()
        // This is a direct checkout of one unit of product "1031" at the individual shipping rate.
        // data!! fails the test at once if the backend returned no checkout.
        val checkout = call { repo.directCheckout("", ShippingRatesValues.INDIVIDUAL.value, CartBody("1031", 1)) }.data!!.checkout
        call { repo.confirmCheckout(ConfirmCheckoutBody(checkout.id, PaymentMethodsValues.TILOPAY.value, null, null)) }
        // The backend helper marks the checkout as paid, so completeOrder has a paid checkout to
        // finish.
        backend.markCheckoutPaid(checkout.id)

        assertEquals(Status.SUCCESS, call { repo.completeOrder("", 0) }.status)
        // single() fails if completeOrder was sent zero times or more than once. The regex needs
        // exactly 32 lowercase hex characters. The list of sent bodies is the failure message.
        assertTrue(sent.toString(), sent.single().kount.matches(Regex("[0-9a-f]{32}")))
    }

    /**
     * Tokenization: unconfigured, the SDK refuses with its ConfigurationException; with settings (the test's own key pair) it
     * queues the card encrypted for that key for the payment server (cancelled here before it goes out: no server is reached).
     */
    @Test
    fun tokenizationSendsTheEncryptedCard() {
        val tokenizer = get<ValriVexNetworkDataSource>()
        // The expiry of month 12 and year 2028 is checked again after decryption, where it must
        // read "12/2028".
        val card = ValriVexCreditCard().apply {
            cardHolder = "Ana Pérez"; cardNumber = "4111111111111111"; cvc = "123"; nickname = "Mi Visa"; expirationMonth = 12; expirationYear = 2028
        }
        val session = ValriVexSessionTokenResponse("sesion-1", "token-1")
        // runCatching catches what call rethrows. If nothing was thrown, or another type was, the
        // cast on the next line fails the test.
        val unconfigured = runCatching { call { tokenizer.tokenizeCard(card, session) } }.exceptionOrNull()
        assertEquals("La configuración de ValriVex no tiene un secret válido", (unconfigured as ConfigurationException).message)

        // A new 2048-bit RSA key pair is made on each run. Its public half is stored
        // Base64-encoded in X.509 form as the SDK key, so only this test's private key can read
        // the captured payload.
        val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.genKeyPair()
        // commit() writes synchronously, so all four settings are stored before tokenizeCard reads
        // them.
        app.getSharedPreferences("shopy_shared_preferences", Context.MODE_PRIVATE).edit().putString("VALRIVEX_SECRET", "secreto")
            .putString("VALRIVEX_MERCHANT_ID", "comercio").putString("VALRIVEX_TERMINAL", "terminal")
            .putString("VALRIVEX_PUBLIC_KEY", Base64.getEncoder().encodeToString(keys.public.encoded)).commit()
        // This is a set, so a request that fires several queue events is recorded only once.
        val requests = mutableSetOf<Request<*>>()
        // The listener cancels each request on its first queue event and records it, which keeps
        // it from reaching the network while its URL, headers and body stay readable.
        ValriVexAPI.getInstance(app).requestQueue.addRequestEventListener { request, _ -> request.cancel(); requests += request }
        // The call runs in GlobalScope so this thread stays free to idle the looper. runCatching
        // keeps a failure, including the later cancellation, inside the Deferred.
        val result = GlobalScope.async { runCatching { tokenizer.tokenizeCard(card, session) } }
        // This polls at most 100 times, idling 100 ms each time until a request has been captured,
        // which is at most about 10 s.
        repeat(100) { if (requests.isEmpty()) idle(100) }
        // The request was cancelled, so no response will come; the coroutine would otherwise stay
        // suspended.
        result.cancel()

        val request = requests.single()
        assertEquals(listOf("https://checkout.valrivex.me/tokenize", "token-1"), listOf(request.url, request.headers["liszt-token"]))
        val body = JsonParser.parseString(String(request.body)).asJsonObject
        // body["lk"] is Base64 RSA/PKCS#1 ciphertext. Decrypted, it is a JSON object with the AES
        // key as an array of 16 ints, "k", and an integer, "s".
        val rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.DECRYPT_MODE, keys.private) }
        val aes = JsonParser.parseString(String(rsa.doFinal(Base64.getDecoder().decode(body["lk"].asString)))).asJsonObject
        val key = ByteArray(16) { aes["k"].asJsonArray[it].asInt.toByte() }
        // The IV is 16 bytes. All are zero except the last four, which hold s in big-endian order;
        // for example, s = 5 gives an IV that ends 00 00 00 05.
        val iv = ByteBuffer.allocate(16).putInt(12, aes["s"].asInt).array()
        // In CTR mode, decryption XORs the same keystream that encryption used, so no padding is
        // involved.
        val ctr = Cipher.getInstance("AES/CTR/NoPadding").apply { init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(iv)) }
        // body["ld"] is the ciphertext as a hex string. Its plaintext is JSON whose cardInfo
        // object holds the card fields.
        val info = JsonParser.parseString(String(ctr.doFinal(BytesUtils.fromString(body["ld"].asString)))).asJsonObject["cardInfo"].asJsonObject
        assertEquals("sesion-1", body["session"].asString)
        // The expiry arrives as JSON numbers for month and year, which are joined here to read
        // "12/2028".
        assertEquals(listOf("4111111111111111", "123", "Ana Pérez", "12/2028"), listOf(info["cardNumber"].asString, info["cvc"].asString,
            info["cardHolder"].asString, info["cardExpirationDate"].asJsonObject.let { "${it["month"]}/${it["year"]}" }))
    }

    /** The card entry screen's expiry picker doesn't take a month already past: it keeps the current one. */
    @Test
    fun cardEntryRefusesAnExpiredDate() {
        // setup() takes the activity through create, start and resume, so its views exist.
        val entry = Robolectric.buildActivity(CreditCardEntryMainActivity::class.java).setup().get()
        val expiry = entry.findViewById<CreditCardExpirationDatePickerView>(R.id.creditCardExpirationDate)
        // The picker shows its dialog through the fragment manager. The idle() that follows lets
        // that transaction run before the latest dialog is read.
        expiry.showDatePickerDialog(entry.supportFragmentManager)
        idle()
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        val now = Calendar.getInstance()
        // The date is set to day 1 of the current month a year ago, which is always in the past
        // whatever today's date is.
        dialog.datePicker.updateDate(now.get(Calendar.YEAR) - 1, now.get(Calendar.MONTH), 1)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // now is moved to day 1 of the current month and formatted in the device's date format.
        // For example, on the 15th the field must show the 1st of this month, which means the
        // picker kept the current month instead of the past one.
        assertEquals(DateFormat.getDateFormat(entry).format(now.apply { set(Calendar.DAY_OF_MONTH, 1) }.time), expiry.text.toString())
    }

    /** With NFC on, the intent by which the system delivers a contactless card's tag to the reader. */
    private fun cardTag(): Intent {
        // Both the system feature and the shadow's hardware flag are set before getDefaultAdapter
        // is asked for the adapter to enable.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        ShadowNfcAdapter.setNfcHardwareExists(true)
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true)
        // The mock tag has a 4-byte id and one technology, ISO_DEP, with an empty extras bundle.
        // IsoDep.get on it works, and under the Config its transceive goes to ContactlessCard.
        val tag = Tag.createMockTag(byteArrayOf(1, 2, 3, 4), intArrayOf(TagTechnology.ISO_DEP), arrayOf(Bundle()), 0L)
        // This is the action and extra the system uses to hand a discovered tag to an activity.
        return Intent(app, NFCActivityReader::class.java).setAction(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag)
    }

    /** The NFC reader, started by a tag as the system delivers it, reads the card (through emvnfccard) and returns it. */
    @Test
    @Config(shadows = [ContactlessCard::class])
    fun nfcReaderReadsACard() {
        // The tag intent is given at build time, so the reader sees it as its starting intent.
        val reader = Robolectric.buildActivity(NFCActivityReader::class.java, cardTag()).setup().get()
        // This polls up to 100 times, idling 50 ms each time, until the reader finishes after
        // setting its result.
        repeat(100) { if (!reader.isFinishing) idle(50) }

        assertEquals(Activity.RESULT_OK, shadowOf(reader).resultCode)
        val read = shadowOf(reader).resultIntent.getSerializableExtra("readCardResultSuccess") as ValriVexCreditCard
        // The holder name is in capitals because that is how the card reply carries it.
        assertEquals(listOf("4111111111111111", "ANA PEREZ", 12, 2028), listOf(read.cardNumber, read.cardHolder, read.expirationMonth, read.expirationYear))
    }

    /** A read cut short (the card moved away) asks to hold the card closer and keeps the reader open; presented again, a card without its holder's name is read with an empty holder. */
    @Test
    @Config(shadows = [ContactlessCard::class])
    fun nfcReaderReadsAgainAfterALostReadAndTakesACardWithoutName() {
        // These companion fields are static and shared with every later test in the JVM. The
        // finally block restores them so other tests see a named card that answers at once.
        ContactlessCard.lostReads = 1
        ContactlessCard.named = false
        try {
            val intent = cardTag()
            val controller = Robolectric.buildActivity(NFCActivityReader::class.java, intent).setup()
            // Waits for the toast that the failed exchange produces.
            repeat(100) { if (ShadowToast.getLatestToast() == null) idle(50) }
            assertEquals(app.getString(R.string.nfc_checkout_keep_card_close), ShadowToast.getTextOfLatestToast())
            // After the lost read, the reader must still be waiting for a card.
            assertFalse(controller.get().isFinishing)

            // Delivers the same tag again as a new intent. lostReads is now 0, so this exchange
            // gets answers.
            controller.newIntent(intent)
            repeat(100) { if (!controller.get().isFinishing) idle(50) }
            assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).resultCode)
            val read = shadowOf(controller.get()).resultIntent.getSerializableExtra("readCardResultSuccess") as ValriVexCreditCard
            // A card without a name gives an empty holder, not null.
            assertEquals(listOf("4111111111111111", ""), listOf(read.cardNumber, read.cardHolder))
        } finally {
            ContactlessCard.lostReads = 0
            ContactlessCard.named = true
        }
    }
}

/**
 * Stand-in of a contactless Visa card (PAN 4111111111111111, expiry 12/28, PEREZ/ANA) behind IsoDep: answers emvnfccard's APDUs.
 * [lostReads] exchanges fail first (an I/O error, as when the card moves away); without [named] the card carries no holder's name.
 */
@Implements(IsoDep::class)
class ContactlessCard : ShadowIsoDep() {
    /**
     * While lostReads is above zero, each call counts it down by one and throws IOException. After
     * that, the command is turned into uppercase hex without spaces and matched by its prefix to a
     * fixed reply. Any command that no branch matches gets the reply in the else branch.
     */
    @Implementation
    override fun transceive(data: ByteArray): ByteArray = if (lostReads > 0) { lostReads--; throw IOException("Tag was lost.") } else BytesUtils.fromString(BytesUtils.bytesToStringNoSpace(data).let {
        when {
            it.startsWith("00A404000E325041592E5359532E4444463031") -> // SELECT PPSE: one application, Visa
                "6F23840E325041592E5359532E4444463031A511BF0C0E610C4F07A00000000310108701019000"
            it.startsWith("00A4040007A0000000031010") -> "6F118407A0000000031010A5065004564953419000" // SELECT Visa
            // The reply chosen for this command depends only on named.
            it.startsWith("80A8") -> if (named) "7723820200005711" + "4111111111111111D2812201000000000F" + "5F2009504552455A2F414E419000" // GPO: track 2, name
                else "7717820200005711" + "4111111111111111D2812201000000000F" + "9000" // GPO: track 2 only
            else -> "6A82"
        }
    })

    /**
     * Static switches that a test sets before starting the reader and restores afterwards.
     */
    companion object {
        // The number of exchanges left that fail with an I/O error. Each failed exchange lowers it
        // by one.
        var lostReads = 0
        // When false, the card's reply carries no holder name.
        var named = true
    }
}
