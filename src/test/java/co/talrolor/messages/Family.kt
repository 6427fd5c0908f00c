package co.talrolor.messages

import co.talrolor.Session
import com.google.gson.JsonArray
import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMClient
import com.google.gson.JsonObject
import java.time.LocalDate

/** Family state set up through the server, as the family's own clients would create it. */
object Family {

    /** A new user who joins host's family through host's invite code, in the given role. */
    fun join(host: Session, phone: String, roleId: String, roleName: String): Session {
        val code = host.post("invite/code", "inviteType" to "F").asJsonObject["iCode"].asString
        return Session.signUp(phone).apply {
            post("family/join/invited", "iCode" to code, "familyId" to host.family()["familyId"].asString,
                "roleId" to roleId, "roleName" to roleName)
        }
    }

    /** A one-off task on day, assigned to the role. */
    fun task(by: Session, day: LocalDate, content: String, assignTo: String = "1") {
        by.post("task/v1_2_5/addOrUpdate", "isAllDay" to "0", "taskBeginDate" to "$day", "taskEndDate" to "$day",
            "beginTime" to "09:00", "endTime" to "10:00", "assignToRoleId" to assignTo, "repeater" to "0",
            "mentionSetting" to "0", "taskContent" to content)
    }

    /** A one-off after-school course on day, in a new timetable of the child role 7 that `by`'s role sees. */
    fun course(by: Session, day: LocalDate, name: String) {
        val table = JsonObject().apply {
            addProperty("belongRoleId", "7")
            add("viewRoleIds", JsonArray().apply { add(by.family()["roleId"].asString) })
        }
        val id = by.post("timetable/baseInfo/addOrUpdate", table).asString
        by.post("timetable/v1_2_5/outer/course/addOrUpdate", "timetableId" to id, "courseName" to name,
            "courseInstitution" to "少年宫", "courseBeginTime" to "16:00", "courseEndTime" to "17:00",
            "courseBeginDate" to "$day", "repeater" to "0")
    }

    /** The user's IM id. */
    fun imId(s: Session) = "xiao_" + s.get("my/info").asJsonObject["clientId"].asString

    /** Sends a text from `from`'s IM account, as that member's own client would: to a member, or to the family group when to is null. */
    fun say(from: Session, to: Session?, text: String) {
        val im = EMClient.getInstance()
        im.login(imId(from), imId(from).removePrefix("xiao_"), object : EMCallBack {
            override fun onSuccess() {}
            override fun onError(code: Int, error: String) = throw AssertionError(error)
        })
        im.chatManager().sendTextMessage(to?.let(::imId) ?: im.groupManager().allGroups[0].groupId, to == null, text)
        im.logout()
    }
}
