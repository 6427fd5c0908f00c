package co.talrolor

import android.app.Activity
import com.dorvilin.base.utils.MD5
import com.frame.home.helper.CacheHome
import com.frame.home.helper.UserHelper
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals

/**
 * A user of the server replacement, set up through the server's own endpoints as another client
 * would, and handed to the app as the app itself keeps a login (UserHelper.loginSuccess).
 */
class Session(val phone: String, val token: String) {

    /** `data` of a GET; fails unless the server answers 000000. */
    fun get(path: String, vararg params: Pair<String, String>): JsonElement =
        call(Request.Builder().url(url(path) + params.joinToString("&", "?") { "${it.first}=${it.second}" }), token)

    /** `data` of a JSON POST whose values are strings, as the app sends them. */
    fun post(path: String, vararg params: Pair<String, Any>): JsonElement =
        call(Request.Builder().url(url(path)).post(Gson().toJson(params.toMap()).toRequestBody(JSON)), token)

    /** `data` of a JSON POST with a body of any values (lists, numbers). */
    fun post(path: String, body: JsonObject): JsonElement =
        call(Request.Builder().url(url(path)).post(body.toString().toRequestBody(JSON)), token)

    /** Creates a family with this user as its host in the given role (1 爸爸, 2 妈妈, 7 大宝 …). */
    fun createFamily(roleId: String = "1", roleName: String = "爸爸"): Session = apply {
        post("family/new", "roleId" to roleId, "roleName" to roleName, "province" to "北京市", "city" to "北京市")
    }

    /** Joins the host's family in the role, through the host's phone digits, as the switch-family wizard does. */
    fun joinFamilyOf(host: Session, roleId: String, roleName: String) {
        val familyId = host.family()["familyId"].asString
        get("family/verify/mobile", "familyId" to familyId, "mobileNo" to host.phone.takeLast(4))
        get("family/join/invoke", "familyId" to familyId, "roleId" to roleId, "roleName" to roleName)
    }

    /** The user's current family (the first of my/info). */
    fun family(): JsonObject = get("my/info").asJsonObject["families"].asJsonArray[0].asJsonObject

    /** Logs the app in as this user, consent already given, and starts it: the screen it settles on. */
    fun enterApp(): Activity {
        CacheHome.hasShowYinSi()
        UserHelper.loginSuccess(phone, token)
        return Screens.launch()
    }

    companion object {
        private val JSON = "application/json; charset=UTF-8".toMediaType()
        private val client = OkHttpClient()

        /** A new user: the SMS code the server issues for the phone, then login/do. */
        fun signUp(phone: String): Session {
            val ts = System.currentTimeMillis().toString()
            call(Request.Builder().url(url("login/code")).post(Gson().toJson(mapOf("ts" to ts, "mobile" to phone,
                "sn" to MD5.getMD5(phone + ts))).toRequestBody(JSON)), "")
            val code = ServerTestBase.server!!.lastSmsCode(phone)
            val data = call(Request.Builder().url(url("login/do")).post(Gson().toJson(mapOf("mobile" to phone,
                "code" to code, "sysInfo" to "15", "deviceInfo" to "test")).toRequestBody(JSON)), "")
            return Session(phone, data.asJsonObject["token"].asString)
        }

        private fun url(path: String) = System.getProperty("app.baseApi") + path

        private fun call(request: Request.Builder, token: String): JsonElement {
            if (token.isNotEmpty()) request.header("X-AUTH-TOKEN", token)
            client.newCall(request.build()).execute().use {
                val body = Gson().fromJson(it.body!!.string(), JsonObject::class.java)
                assertEquals(body.toString(), "000000", body["code"].asString)
                return body["data"]
            }
        }
    }
}
