/*
 * Persists app settings and session data in one private SharedPreferences file, with one string
 * key per setting. Writers call commit(), so they block until the write finishes and return
 * whether it succeeded. Readers fall back to null, false or 0 when a key is absent. The user and
 * home feed are stored as JSON text and parsed back on read. clearSession resets the session
 * entries in order: headers, user, order count and home feed, then the checkout from CartProvider.
 */
package com.obrarex.shopy.data

import android.content.Context
import android.content.SharedPreferences

import com.obrarex.shopy.data.network.api.model.response.success.HomeFeedResponse
import com.obrarex.shopy.data.network.api.model.response.success.UserResponse
import com.obrarex.shopy.internal.extensions.fromJsonToObject
import com.obrarex.shopy.internal.extensions.toJsonString

class PreferencesUtils(val context: Context) {

    /**
     * Each value is the key written to disk, so renaming a string leaves data saved under the old
     * key unreachable.
     */
    private val CLIENT_HEADER = "CLIENT_HEADER"
    private val UID_HEADER = "UID_HEADER"
    private val TOKEN_HEADER = "TOKEN_HEADER"
    private val SPREE_API_KEY = "SPREE_API_KEY"
    private val HOME_TAXONS = "HOME_TAXONS"
    private val ONBOARDING_SEEN = "ONBOARDING_SEEN"
    private val PERMISSIONS_SEEN = "PERMISSIONS_SEEN"
    private val PREFS_NAME = "shopy_shared_preferences"
    /**
     * The field name and the stored key differ: entries are kept under LAST_CARD_SELECTED_ID.
     */
    private val LAST_CARD_SELECTED = "LAST_CARD_SELECTED_ID"
    private val FCM_TOKEN = "FCM_TOKEN"
    private val IS_DEVELOP = "IS_DEVELOP"
    private val LOGIN_EMAIL = "LOGIN_EMAIL"
    private val USER = "USER"
    private val HOME_RESULT = "HOME_RESULT"
    private val ORDER_COUNT = "ORDER_COUNT"
    private val CLOSE_WINDOW = "CLOSE_WINDOW"
    private val TMP_GIVEAWAY_ID = "TMP_GIVEAWAY_ID"
    private val VALRIVEX_SECRET = "VALRIVEX_SECRET"
    private val VALRIVEX_MERCHANT_ID = "VALRIVEX_MERCHANT_ID"
    private val VALRIVEX_TERMINAL = "VALRIVEX_TERMINAL"
    private val VALRIVEX_PUBLIC_KEY = "VALRIVEX_PUBLIC_KEY"

    /**
     * Opened once per instance in MODE_PRIVATE, so every PreferencesUtils instance reads and
     * writes the same named file.
     */
    private val sharedPref: SharedPreferences = context.getSharedPreferences(
        PREFS_NAME, Context.MODE_PRIVATE
    )

    fun clear() {
        // Unlike the setters, apply() writes in the background and reports no result. It wipes
        // every key, including the onboarding and permission flags and the FCM token that
        // clearSession keeps.
        sharedPref.edit().clear().apply()
    }

    fun setCloseWhiteWindow(value: Boolean) : Boolean{
        return sharedPref.edit().putBoolean(CLOSE_WINDOW, value).commit()
    }

    fun getCloseWhiteWindow(): Boolean {
        return sharedPref.getBoolean(CLOSE_WINDOW, false)
    }

    fun saveClientHeader(clientHeader: String): Boolean {
        return sharedPref.edit().putString(CLIENT_HEADER, clientHeader).commit()
    }

    /**
     * Returns null only when the header was never saved. After clearSession it returns an empty
     * string, because clearHeaders stores "" instead of removing the key. The uid, token and API
     * key getters behave the same way.
     */
    fun getClientHeader(): String? {
        return sharedPref.getString(CLIENT_HEADER, null)
    }

    fun saveUidHeader(uidHeader: String): Boolean {
        return sharedPref.edit().putString(UID_HEADER, uidHeader).commit()
    }

    fun getUidHeader(): String? {
        return sharedPref.getString(UID_HEADER, null)
    }

    fun saveTokenHeader(tokenHeader: String): Boolean {
        return sharedPref.edit().putString(TOKEN_HEADER, tokenHeader).commit()
    }

    fun getTokenHeader(): String? {
        return sharedPref.getString(TOKEN_HEADER, null)
    }

    fun saveGiveawayTmpId(giveawayId: String): Boolean {
        return sharedPref.edit().putString(TMP_GIVEAWAY_ID, giveawayId).commit()
    }

    fun getTmpGiveawayId(): String? {
        return sharedPref.getString(TMP_GIVEAWAY_ID, null)
    }

    fun saveSpreeApiKey(apikey: String): Boolean {
        return sharedPref.edit().putString(SPREE_API_KEY, apikey).commit()
    }

    fun getSpreeApiKey(): String? {
        return sharedPref.getString(SPREE_API_KEY, null)
    }

    fun saveHomeTaxons(taxons: String): Boolean {
        return sharedPref.edit().putString(HOME_TAXONS, taxons).commit()
    }

    fun getHometaxons(): String? {
        return sharedPref.getString(HOME_TAXONS, null)
    }

    fun getOnBoardingSeen(): Boolean {
        return sharedPref.getBoolean(ONBOARDING_SEEN, false)
    }

    fun saveOnBoardingSeen(seen: Boolean): Boolean {
        return sharedPref.edit().putBoolean(ONBOARDING_SEEN, seen).commit()
    }

    fun getPermissionsSeen(): Boolean {
        return sharedPref.getBoolean(PERMISSIONS_SEEN, false)
    }

    fun savePermissionsSeen(seen: Boolean): Boolean {
        return sharedPref.edit().putBoolean(PERMISSIONS_SEEN, seen).commit()
    }

    fun saveLastSelectedCard(id: String): Boolean {
        return sharedPref.edit().putString(LAST_CARD_SELECTED, id).commit()
    }

    fun getLastSelectedCard(): String? {
        return sharedPref.getString(LAST_CARD_SELECTED, null)
    }

    fun saveFCMToken(token: String): Boolean {
        return sharedPref.edit().putString(FCM_TOKEN, token).commit()
    }

    fun getFCMToken(): String? {
        return sharedPref.getString(FCM_TOKEN, null)
    }

    fun getIsDevelop(): Boolean {
        return sharedPref.getBoolean(IS_DEVELOP, false)
    }

    fun saveIsDevelop(develop: Boolean): Boolean {
        return sharedPref.edit().putBoolean(IS_DEVELOP, develop).commit()
    }

    /**
     * Accepts null, and SharedPreferences treats a null putString as removing the key, so
     * getLoginEmail then returns null.
     */
    fun saveLoginEmail(email: String?): Boolean {
        return sharedPref.edit().putString(LOGIN_EMAIL, email).commit()
    }

    fun getLoginEmail(): String? {
        return sharedPref.getString(LOGIN_EMAIL, null)
    }

    fun saveUser(user: UserResponse): Boolean {
        return sharedPref.edit().putString(USER, user.toJsonString()).commit()
    }

    fun getUser(): UserResponse? {
        // A missing entry yields null without any parsing; otherwise the JSON written by saveUser
        // is turned back into a UserResponse.
        val string = sharedPref.getString(USER, null)
        return if (string != null) {
            string.fromJsonToObject(UserResponse::class.java)
        } else
            null
    }

    /**
     * Writing null removes the USER key, so getUser returns null afterward. The declared type is
     * Any, but the value is the Boolean from commit().
     */
    fun clearUser(): Any = sharedPref.edit().putString(USER, null).commit()

    /**
     * Zero matches the default in getNewOrderCount, so a cleared count reads the same as one never
     * saved.
     */
    fun clearOrderCount(): Any = sharedPref.edit().putInt(ORDER_COUNT, 0).commit()

    fun clearHome(): Any = sharedPref.edit().putString(HOME_RESULT, null).commit()

    /**
     * Each call commits separately, so this makes four synchronous writes, and the four values
     * become "" rather than absent.
     */
    private fun clearHeaders() {
        saveClientHeader("")
        saveUidHeader("")
        saveSpreeApiKey("")
        saveTokenHeader("")
    }

    /**
     * Onboarding and permission flags, the FCM token, login email, last card and develop flag are
     * left in place. The checkout reset runs last, after every preference write has committed.
     */
    fun clearSession() {
        clearHeaders()
        clearUser()
        clearOrderCount()
        clearHome()
        CartProvider.invoke().clearCheckout()
    }

    fun saveHome(homeResponse: HomeFeedResponse): Boolean {
        return sharedPref.edit().putString(HOME_RESULT, homeResponse.toJsonString()).commit()
    }

    fun getHome(): HomeFeedResponse? {
        val string = sharedPref.getString(HOME_RESULT, null)
        return if (string != null) {
            string.fromJsonToObject(HomeFeedResponse::class.java)
        } else
            null
    }

    /**
     * ValriVex merchant settings. Nothing in the app writes them, so they read as "" and the SDK
     * stays unconfigured.
     */
    fun getValriVexSecret(): String {
        // The elvis operator turns an absent key into "", so callers never receive null. The three
        // getters below work the same way.
        return sharedPref.getString(VALRIVEX_SECRET, null) ?: ""
    }

    fun getValriVexMerchantId(): String {
        return sharedPref.getString(VALRIVEX_MERCHANT_ID, null) ?: ""
    }

    fun getValriVexTerminal(): String {
        return sharedPref.getString(VALRIVEX_TERMINAL, null) ?: ""
    }

    fun getValriVexPublicKey(): String {
        return sharedPref.getString(VALRIVEX_PUBLIC_KEY, null) ?: ""
    }

    fun saveNewOrderCount(count: Int): Boolean {
        return sharedPref.edit().putInt(ORDER_COUNT, count).commit()
    }

    /**
     * Returns 0 when nothing has been saved or after clearOrderCount.
     */
    fun getNewOrderCount(): Int {
        return sharedPref.getInt(ORDER_COUNT, 0)
    }
}
