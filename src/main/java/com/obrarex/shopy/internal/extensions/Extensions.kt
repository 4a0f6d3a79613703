/*
 * Top-level helpers for an Android app: coroutine launchers, guarded navigation, parsing of server
 * date strings and countdown text, keyboard, visibility and overscroll view helpers, text
 * watchers, share, URL, email and PDF intents, a DownloadManager download that reports back
 * through a self-removing broadcast receiver, Firebase Dynamic Links short URLs, Gson conversion
 * and Colombian-locale number formatting. Several extensions have a @JvmName twin that takes the
 * receiver as a parameter, so Java callers can use a plain static call. The functions share no
 * state. The exceptions are the card-number watcher, which remembers the last text it wrote, and
 * downloadFile, whose receiver stays registered until its download reaches a final state.
 */
package com.obrarex.shopy.internal.extensions

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import android.os.Environment
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.obrarex.shopy.R
import com.obrarex.shopy.data.PreferencesUtils
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.dynamiclinks.ktx.shortLinkAsync
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import java.io.File
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.textColor

/**
 * Runs provider on the caller's thread, without switching dispatchers. The coroutine resumes with
 * its value, or an exception thrown by provider is rethrown at the call site.
 */
suspend fun <T> getValue(provider: () -> T) = suspendCoroutine {
    it.resumeWith(runCatching(provider))
}

/**
 * Launches in GlobalScope, so the coroutine is not tied to any lifecycle. The returned Job is the
 * only way to cancel it.
 */
fun executeBackground(action: suspend () -> Unit) = GlobalScope.launch(Dispatchers.IO) { action() }

fun executeMain(action: suspend () -> Unit) = GlobalScope.launch(Dispatchers.Main) { action() }

fun NavController.navigateSafe(
    directions: NavDirections,
    currentViewId: Int
) {
    // Navigates only while the current destination is the screen that asked. A second tap after
    // navigation has already happened is ignored, instead of resolving the action from the wrong
    // destination.
    if (currentDestination?.id == currentViewId) {
        navigate(directions)
    }
}

fun String.getFromHtml(): Spanned {
    return HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
}

/**
 * The JvmName is needed because the extension above also compiles to a static getFromHtml(String),
 * and the two JVM signatures would clash.
 */
@JvmName("getFromHtmlOf")
fun getFromHtml(text: String) = text.getFromHtml()

fun String.parseDate(patternIn: String = "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ",
                      patternOut: String = "dd.MM.yyyy HH:mm"): String {
    val formatIn = SimpleDateFormat(patternIn, Locale.getDefault())
    // SimpleDateFormat.parse throws ParseException when the text does not match patternIn. The
    // output is rendered in the device time zone, for example "05.03.2021 14:07".
    val date = formatIn.parse(this)
    return date?.let {
        val formatOut = SimpleDateFormat(patternOut, Locale.getDefault())
        formatOut.format(it)
    } ?: ""
}

fun String.parseDateToMillis(patternIn: String = "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ",
                             patternOut: String = ""): Long {
    val formatIn = SimpleDateFormat(patternIn, Locale.getDefault())
    val date = formatIn.parse(this)
    return date?.let {
        // Epoch milliseconds of the parsed instant, with 0 as the fallback when no date comes
        // back.
        it.time
    } ?: 0
}



fun String.parseDateWithoutHour(patternIn: String = "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ",
                                patternOut: String = "MMM dd, yyyy"): Long {
    val formatIn = SimpleDateFormat(patternIn, Locale.getDefault())
    val date = formatIn.parse(this)
    // Returns the epoch milliseconds of the full instant, time of day included.
    return date.time
}

fun String.parseDateHuman(patternIn: String = "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ",
                          patternOut: String = "dd/MM/yyyy hh:mm aa"): String {
    val formatIn = SimpleDateFormat(patternIn, Locale.getDefault())
    val date = formatIn.parse(this)

    return date?.let {
        // Uses a 12-hour clock with an AM/PM marker, for example "05/03/2021 02:07 PM". The marker
        // text depends on the device locale.
        val formatOut = SimpleDateFormat(patternOut, Locale.getDefault())
        formatOut.format(it)
    } ?: ""
}

fun String.toNaturalFormat(): String {
    val pattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    val simpleDateFormat = SimpleDateFormat(pattern, Locale.getDefault())
    // The pattern matches the trailing Z as a literal, so the zone is not read from the text.
    // Fixing UTC here makes the timestamp count as UTC. The output formatter uses the device zone:
    // 19:30 UTC on a UTC−5 device shows as 02:30 PM.
    simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
    val date = simpleDateFormat.parse(this)
    return SimpleDateFormat("dd MMMM yyyy 'en' hh:mm aa", Locale.getDefault()).format(date)
}

fun String.toSimpleNaturalFormat(): String {
    val pattern = "yyyy-MM-dd'T'HH:mm:ss"
    val simpleDateFormat = SimpleDateFormat(pattern, Locale.getDefault())
    // The text carries no zone and is read as UTC, while the short date is formatted in the device
    // zone. Near midnight the day can shift: "2021-03-05T02:00:00" gives "03-04-21" on a UTC−5
    // device.
    simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
    val date = simpleDateFormat.parse(this)
    return SimpleDateFormat("MM-dd-yy", Locale.getDefault()).format(date)
}

fun String.toNaturalShippingFormat(): String {
    val pattern = "yyyy-MM-dd'T'HH:mm:ss"
    val simpleDateFormat = SimpleDateFormat(pattern, Locale.getDefault())
    simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
    val date = simpleDateFormat.parse(this)
    // Produces text like "05 de marzo, 2021 02:30 PM", with the month name taken from the device
    // locale.
    val formatOut = SimpleDateFormat("dd 'de' MMMM',' yyyy hh:mm aa", Locale.getDefault())
    formatOut.timeZone = TimeZone.getDefault()
    return formatOut.format(date)
}

fun String.groupTimeLeft(): Long {
    val currentDate = Date()
    val pattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    val simpleDateFormat = SimpleDateFormat(pattern, Locale.getDefault())
    simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
    val endDate = simpleDateFormat.parse(this)
    // Milliseconds until the end instant, negative once it has passed. An end of 12:00 UTC seen at
    // 10:30 UTC gives 5,400,000.
    return endDate.time - currentDate.time
}

@JvmName("groupTimeLeftOf")
fun groupTimeLeft(date: String) = date.groupTimeLeft()

fun Long.toStringTimeLeft(): String {
    // Hours are the total duration in hours, inserted as quoted literal text, so they can exceed
    // 24. Minutes and seconds come from formatting the duration as a UTC instant after the epoch.
    // For 90,061,000 ms the hours are 25 and the instant is 01:01:01, giving "Faltan 25h : 01m :
    // 01s".
    val hours = TimeUnit.MILLISECONDS.toHours(this)
    val date = Date(this)
    val pattern = "'Faltan' '${hours}h' : mm'm' : ss's'"
    val simpleDateFormat = SimpleDateFormat(pattern, Locale.getDefault())
    simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
    return simpleDateFormat.format(date)
}

@JvmName("toCheckoutTimeLeftOf")
fun toCheckoutTimeLeft(millis: Long) = millis.toCheckoutTimeLeft()

fun Long.toCheckoutTimeLeft(): String {
    // Uses the same hours-plus-UTC-instant technique as toStringTimeLeft. 3,723,000 ms gives
    // "1:02:03".
    val hours = TimeUnit.MILLISECONDS.toHours(this)
    val date = Date(this)
    val pattern = "'${hours}':mm:ss"
    val simpleDateFormat = SimpleDateFormat(pattern, Locale.getDefault())
    simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
    return simpleDateFormat.format(date)
}

fun hasLocationPermission(context: Context) =
    ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED

/**
 * Uses the fragment's root view for the window token. The call does nothing when the view or the
 * activity is null.
 */
fun Fragment.hideKeyboard() = view?.let { activity?.hideKeyboard(it) }

@JvmName("hideKeyboardOf")
fun hideKeyboard(fragment: Fragment) = fragment.hideKeyboard()

/**
 * Hides the keyboard through the focused view's token. When no view has focus, nothing is hidden.
 */
fun Activity.hideKeyboard() = currentFocus?.let {
    hideKeyboard(it)
} ?: View(this)

fun Context.hideKeyboard(view: View) {
    val inputMethodManager =
        getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    // Flags 0 requests an unconditional hide for the window that owns this token.
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

fun EditText.afterTextChanged(afterTextChanged: (String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            // A null Editable reaches the callback as the string "null", through Kotlin's nullable
            // toString.
            afterTextChanged.invoke(editable.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    })
}

fun EditText.afterTextChangedCardNumber(afterTextChanged: (String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        // Holds the last formatted text this watcher wrote. The check below relies on it to tell
        // its own edits from the user's.
        private var current = ""

        override fun afterTextChanged(s: Editable) {
            // Writing with s.replace triggers afterTextChanged again, recursively. On that nested
            // pass the text equals current and is skipped, which stops an endless loop. The
            // callback therefore runs twice for each reformatting edit.
            if (s.toString() != current){
                // Strips everything but digits: a paste of "4111-1111" becomes "41111111" before
                // grouping.
                var card = s.toString().replace("[^\\d]".toRegex(), "")
                var newText: String

                // Group the digits in blocks of four; beyond 16 digits keep the previous text
                if(card.length <= 16) {
                    // "41111" becomes "4111 1". A 17th digit falls into the else branch, and the
                    // previous 16-digit text is restored, so the extra digit disappears.
                    newText = card.chunked(4).joinToString(" ")
                    // Drops every InputFilter on the Editable, so a length filter cannot cut the
                    // spaced text of up to 19 characters.
                    s.filters = arrayOfNulls<InputFilter>(0)
                } else {
                    newText = current
                }

                current = newText
                s.replace(0, s.length, current, 0, current.length)
            }

            // The callback receives the spaced text, not the bare digits.
            afterTextChanged.invoke(s.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

    })
}

fun EditText.beforeTextChanged(beforeTextChanged: (sequence: CharSequence?, start: Int, count: Int, after: Int) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {}

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            beforeTextChanged.invoke(
                s,
                start,
                count,
                after
            )
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    })
}

/**
 * Returns Unit when the list is non-empty and function ran, and null when it is empty, so callers
 * can chain ?: for the empty case.
 */
fun <E> List<E>.isNotEmptyOrNull(function: (List<E>) -> Unit): Unit? {
    return if (this.isNotEmpty()) {
        function.invoke(this)
    } else null
}

fun View.makeVisible() {
    visibility = View.VISIBLE
}

@JvmName("makeVisibleOf")
fun makeVisible(view: View) = view.makeVisible()

@JvmName("makeHiddenOf")
fun makeHidden(view: View) = view.makeHidden()

fun View.makeHidden() {
    // GONE also removes the view from layout, unlike makeInvisible, which keeps its space.
    visibility = View.GONE
}

fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

fun RecyclerView.setVerticalOverscrollMode() {
    // Adds the overscroll bounce effect through the library's RecyclerView support. The static
    // variants below are for other views.
    OverScrollDecoratorHelper.setUpOverScroll(this, OverScrollDecoratorHelper.ORIENTATION_VERTICAL)
}

fun RecyclerView.setHorizontalOverscrollMode() {
    OverScrollDecoratorHelper.setUpOverScroll(this, OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL)
}

fun View.setStaticVerticalOverscrollMode() {
    OverScrollDecoratorHelper.setUpStaticOverScroll(this, OverScrollDecoratorHelper.ORIENTATION_VERTICAL)
}

fun View.setStaticHorizontalOverscrollMode() {
    OverScrollDecoratorHelper.setUpStaticOverScroll(this, OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL)
}

fun Int.px(): Int {
    // Divides by the system screen density and truncates: with density 2.75, 110.px() gives 40.
    // The system Resources ignore per-context configuration.
    return (this / Resources.getSystem().displayMetrics.density).toInt()
}

fun Int.dp(): Int {
    // Multiplies by the density and truncates: with density 2.75, 16.dp() gives 44.
    return (this * Resources.getSystem().displayMetrics.density).toInt()
}

fun Context.share(title: String, text: String) = Intent().apply {
    action = Intent.ACTION_SEND
    type = "text/plain"
    putExtra(Intent.EXTRA_TEXT, text)
    // Starts a chooser titled with title and returns the Intent that was built.
    startActivity(Intent.createChooser(this, title))
}

fun Context.openUrl(url: String) = Intent().apply {
    action = Intent.ACTION_VIEW
    data = Uri.parse(url)
    // Throws ActivityNotFoundException when no installed app handles the URL.
    this@openUrl.startActivity(this@apply)
}

fun Context.downloadFile(url: String, actionError: () -> Unit, actionSuccess: (path: String) -> Unit) {
    // Declared before the receiver object so that the receiver's body can unregister itself
    // through this variable.
    var onComplete: BroadcastReceiver? = null
    val uri = Uri.parse(url)

    // The file name is taken from the second-to-last path segment of the URL
    val path = uri.getPath()
    val array = path?.split("/")?.toTypedArray()
    // For a path "/orders/R123/label" the segments are ["", "orders", "R123", "label"], so the
    // file becomes "tracking_R123.pdf".
    val nameImage = "tracking_" + (array?.let { it[it.size - 2] } ?: "")
    val file = File(
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
        nameImage + ".pdf"
    )

    if (file.exists()) {
        // Removes the existing file before the download starts, so DownloadManager saves the new
        // one under the expected name.
        file.delete()
    }

    // The auth headers come from stored preferences. A null value is sent as an empty header.
    val preferences = PreferencesUtils(this)

    val mManager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    // Makes sure the public Downloads directory exists before it is used as the request
    // destination.
    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdirs()

    // The destination uses the same name as file, so the success branch can check for that path.
    val request = DownloadManager.Request(uri)
        .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
        .setAllowedOverRoaming(false)
        .addRequestHeader("Content-Type", "application/json")
        .addRequestHeader("client", preferences.getClientHeader() ?: "")
        .addRequestHeader("access-token", preferences.getTokenHeader() ?: "")
        .addRequestHeader("uid", preferences.getUidHeader() ?: "")
        .addRequestHeader("Authorization", "Bearer ${preferences.getSpreeApiKey()}")
        .setTitle(nameImage)
        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_ONLY_COMPLETION)
        .setDescription(getString(R.string.downloading_file))
        .setDestinationInExternalPublicDir(
            Environment.DIRECTORY_DOWNLOADS,
            nameImage + ".pdf"
        )

    // The id is kept so the receiver reads this download's row and not some other download's.
    val downloadId = mManager.enqueue(request)
    onComplete = object : BroadcastReceiver() {
        override fun onReceive(ctxt: Context?, intent: Intent?) {
            if (intent?.action == DownloadManager.ACTION_DOWNLOAD_COMPLETE) {
                val query = DownloadManager.Query()
                query.setFilterById(downloadId)
                val c = mManager.query(query)
                // The receiver queries this download's row on every completion broadcast it
                // receives. While the row is paused, pending or running, neither callback runs and
                // the receiver stays registered.
                if (c != null && c.moveToNext()) {
                    when (c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS))) {
                        DownloadManager.STATUS_PAUSED, DownloadManager.STATUS_PENDING -> {

                        }
                        DownloadManager.STATUS_RUNNING -> {

                        }
                        DownloadManager.STATUS_SUCCESSFUL -> {
                            // If the row reports success but nothing sits at the expected path,
                            // neither callback runs, yet the receiver is still removed.
                            if (file.exists()) {
                                actionSuccess.invoke(file.path)
                            }
                            onComplete?.let { unregisterReceiver(it) }
                        }
                        DownloadManager.STATUS_FAILED -> {
                            actionError.invoke()
                            onComplete?.let { unregisterReceiver(it) }
                        }
                    }
                    c.close()
                } else {
                    // A missing cursor or an empty result counts as an error, and the receiver is
                    // unregistered here.
                    c?.close()
                    actionError.invoke()
                    onComplete?.let { unregisterReceiver(it) }
                }
            }
        }
    }
    // Registered after enqueueing and held until one of the final-state branches above unregisters
    // it.
    registerReceiver(onComplete, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
}

fun Context.openPathFile(path: String) {
    val file = File(path)
    try {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(Uri.fromFile(file), "application/pdf")
        intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
        startActivity(intent)
    } catch (e: Exception) {
        Log.d("testing", "error opening file-> $e")
        try {
            // The authority is the package name plus ".provider", which must match a FileProvider
            // declared in the manifest. The read grant lets the viewer open the content URI.
            val uri = FileProvider.getUriForFile(this,
                this.applicationContext.packageName + ".provider", file)
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setDataAndType(uri, "application/pdf")
            startActivity(intent)
        } catch (e: Exception) {
            Log.d("testing", "error opening uri file-> $e")
            // Reached when no app can show a PDF, or when building the provider URI fails.
            Toast.makeText(this, R.string.error_not_app_available, Toast.LENGTH_SHORT).show()
        }

    }
}

fun Context.openEmail(email: String, subject: String) {
    // The mailto: selector limits the chooser to email apps, while the ACTION_SEND intent carries
    // the recipient and subject.
    val selectorIntent = Intent(Intent.ACTION_SENDTO).apply {
        data = Uri.parse("mailto:")
    }

    val emailIntent = Intent(Intent.ACTION_SEND).apply {
        putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        putExtra(Intent.EXTRA_SUBJECT, subject)
        // The subject is also used as the message body.
        putExtra(Intent.EXTRA_TEXT, subject)
        selector = selectorIntent
    }

    startActivity(Intent.createChooser(emailIntent, "Enviar correo..."))
}

fun generateProductUrl(param: String, actionDone: (String) -> Unit, actionFail: () -> Unit) {
    generateUrlFrom(param, "product", actionDone, actionFail)
}

fun generateStoreUrl(param: String, actionDone: (String) -> Unit, actionFail: () -> Unit) {
    generateUrlFrom(param, "store", actionDone, actionFail)
}

fun generateUrlFrom(param: String, value: String, actionDone: (String) -> Unit, actionFail: () -> Unit) {
    // Builds a long Dynamic Link whose inner URL carries value=param as its query, for example
    // "?product=42". Firebase then shortens it asynchronously. Exactly one of the two callbacks
    // runs, on the task's listener thread.
    Firebase.dynamicLinks.shortLinkAsync {
        longLink =
            Uri.parse("https://applinks.example/?link=https://store.example/?$value=$param&apn=com.obrarex.shopy&ibi=com.obrarex.shopy&isi=APP_STORE_ID")
    }.addOnSuccessListener { link ->
        actionDone.invoke(link.shortLink.toString())

    }.addOnFailureListener {
        actionFail.invoke()
    }
}

/**
 * Creates a new Gson on every call. Serialization uses reflection over the object's fields.
 */
fun <T : Any> T.toJsonString() = Gson().toJson(this)

fun <T> String.fromJsonToObject(className: Class<T>): T {
    // Gson throws JsonSyntaxException on malformed JSON.
    return Gson().fromJson(this, className)
}

@JvmName("tintAlertDialogOf")
fun tintAlertDialog(button: Button) = button.tintAlertDialog()

fun Button.tintAlertDialog() {
    this.textColor = ContextCompat.getColor(context, R.color.blueberry)
    this.backgroundColor = ContextCompat.getColor(context, R.color.transparent)
    // getDimension already returns pixels, so the size is set in COMPLEX_UNIT_PX to avoid scaling
    // it a second time.
    this.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.text_extra_small))
}

fun String.isCardAmericanExpress(): Boolean {
    // Needs a 3, then a 4 or 7, then at least five more digits, with nothing else. "3782822"
    // matches, but "3782 822" does not, so spaced text from the card watcher must be stripped
    // first.
    val regex = Regex("^3[47][0-9]{5,}$")
    val query = regex.matches(this)
    return query
}

fun getMonthPeriod(): List<String> {
    val date = Date()
    val calendar = Calendar.getInstance()
    calendar.time = date
    // On 17 March: one month ahead, then day 1, gives 1 April as the end. Going back a month gives
    // 1 March, so the result is ["2021-03-01", "2021-04-01"].
    calendar.add(Calendar.MONTH, 1)
    calendar[Calendar.DAY_OF_MONTH] = 1
    val lastDay = calendar.time
    calendar[Calendar.DAY_OF_MONTH] = 1
    calendar.add(Calendar.MONTH, -1)
    val firstDay = calendar.time
    val format = SimpleDateFormat("yyyy-MM-dd")
    return listOf(format.format(firstDay), format.format(lastDay))
}

fun getWeekPeriod(): List<String> {
    val date = Date()
    val calendar = Calendar.getInstance()
    calendar.time = date
    // On 17 March the end is 18 March and the start is nine days before it, 9 March.
    calendar.add(Calendar.DAY_OF_MONTH, 1)
    val lastDay = calendar.time
    calendar.add(Calendar.DAY_OF_MONTH, -9)
    val firstDay = calendar.time
    val format = SimpleDateFormat("yyyy-MM-dd")
    return listOf(format.format(firstDay), format.format(lastDay))
}

fun Context.showListDialog(list: Array<CharSequence>, actionSelect: (selectedIndex: Int) -> Unit) {
    val builder = AlertDialog.Builder(this)

    // The dialog is dismissed first, then the callback gets the tapped position in list.
    builder.setItems(list) { dialog, selectedIndex ->
        dialog.dismiss()
        actionSelect.invoke(selectedIndex)
    }.create().show()
}

fun ImageView.loadCircleImage(urlImage: String) {
    // Glide loads the URL asynchronously and crops it to a circle before setting it on this view.
    Glide.with(this.context)
        .load(urlImage)
        .circleCrop()
        .into(this)
}

fun ImageView.loadImage(urlImage: String) {
    Glide.with(context)
        .load(urlImage)
        .into(this)
}

fun Double.toNumberFormat(): String {
    return if(this.div(this.toInt()) == 0.0) this.toString() else {
        // The es-CO locale groups with dots and uses a comma for decimals: 1234567.5 gives
        // "1.234.567,5", with at most three fraction digits.
        getNumberFormat().format(this)
    }
}

@JvmName("toNumberFormatOf")
fun toNumberFormat(value: Double) = value.toNumberFormat()

fun Int.toNumberFormat() = getNumberFormat().format(this)

fun Long.toNumberFormat() = getNumberFormat().format(this)

fun Float.toNumberFormat() = getNumberFormat().format(this)

private fun getNumberFormat(): NumberFormat {
    // A new NumberFormat on every call means callers on different threads share no formatter
    // state.
    return NumberFormat.getInstance(Locale("es", "CO"))
}
