package co.talrolor.mine

import co.talrolor.Session
import java.time.LocalDate

/** A task of the user's own on the given day, marked done as the family would: the coins it earns. */
fun Session.doneTask(content: String, day: LocalDate) {
    post("task/v1_2_5/addOrUpdate", "taskContent" to content, "isAllDay" to "0",
        "taskBeginDate" to day.toString(), "taskEndDate" to day.toString(), "beginTime" to "08:00",
        "endTime" to "09:00", "assignToRoleId" to family()["roleId"].asString, "repeater" to "0")
    val taskId = get("task/v1_2_5/date/list", "date" to day.toString()).asJsonArray
        .first { it.asJsonObject["taskContent"].asString == content }.asJsonObject["taskId"].asString
    post("ai/housekeeper/v1_2/task/status/update", "status" to "DONE", "taskId" to taskId, "taskDate" to day.toString())
}
