// Stands in for the server's family tasks, the AI manager's day and tip messages, and coins (part of AppServer).
package co.alralix.server;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static co.alralix.server.AppServer.obj;
import static co.alralix.server.AppServer.page;
import static co.alralix.server.AppServer.refuse;
import static co.alralix.server.Families.roleJson;
import static co.alralix.server.Families.roleName;

final class Tasks {

    /**
     * Every finished occurrence earns the same fixed number of coins, and total() multiplies the
     * count of matching Score entries by it. For example, three occurrences finished this month
     * show a monthly score of 30.
     */
    private static final int COINS_PER_TASK = 10;
    private static final DateTimeFormatter TIP_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("MM月dd日");

    /** The state of one occurrence: status (1 to do, 2 going, 3 done) and a reassignment. */
    private static final class Occurrence {
        String status = "1";
        String assignTo;
        String from;
    }

    private static final class Task {
        String id;
        Families.Family family;
        String creatorRoleId;
        boolean allDay;
        LocalDate begin;
        LocalDate end;
        LocalDate until;
        String beginTime;
        String endTime;
        String address;
        String repeater;
        String mention;
        String content;
        String assignTo;
        List<String> viewRoleIds;
        Set<LocalDate> excluded = new HashSet<>();
        Map<LocalDate, Occurrence> occurrences = new HashMap<>();

        boolean on(LocalDate d) {
            if (excluded.contains(d) || d.isBefore(begin) || (until != null && d.isAfter(until))) return false;
            return Repeat.none(repeater) ? !d.isAfter(end) : Repeat.on(repeater, begin, d);
        }

        Occurrence at(LocalDate d) {
            return occurrences.computeIfAbsent(d, k -> new Occurrence());
        }

        String assignee(LocalDate d) {
            Occurrence o = occurrences.get(d);
            return o != null && o.assignTo != null ? o.assignTo : assignTo;
        }

        String from(LocalDate d) {
            Occurrence o = occurrences.get(d);
            return o != null && o.from != null ? o.from : creatorRoleId;
        }

        String status(LocalDate d) {
            Occurrence o = occurrences.get(d);
            return o == null ? "1" : o.status;
        }

        boolean visibleTo(String roleId, LocalDate d) {
            return viewRoleIds.contains(roleId) || roleId.equals(assignee(d)) || roleId.equals(creatorRoleId);
        }

        /** The times shown on a day: a task over several days runs from 00:00 / to 23:59 on its inner days. */
        String beginShow(LocalDate d) {
            return !Repeat.none(repeater) || d.equals(begin) ? beginTime : "00:00";
        }

        String endShow(LocalDate d) {
            return !Repeat.none(repeater) || d.equals(end) ? endTime : "23:59";
        }
    }

    private static final class Score {
        final Families.Family family;
        final String roleId;
        final String memo;
        final LocalDateTime at;

        /** Coins of a task done on the given day. */
        Score(Families.Family family, String roleId, LocalDate day, String memo) {
            this.family = family;
            this.roleId = roleId;
            // The day is the occurrence's day, but the time of day is the moment of completion,
            // not the task's own begin time.
            this.at = LocalDateTime.of(day, LocalTime.now());
            this.memo = memo;
        }
    }

    private static final class Tip {
        final LocalDateTime at = LocalDateTime.now();
        final String content;
        boolean read;

        Tip(String content) {
            this.content = content;
        }
    }

    private final AppServer server;
    private final Map<String, Task> tasks = new LinkedHashMap<>();
    private final List<Score> scores = new ArrayList<>();
    private final Map<Families.User, List<Tip>> tips = new HashMap<>();
    private final Set<String> reminded = new HashSet<>();

    Tasks(AppServer server) {
        this.server = server;
    }

    private Task task(AppServer.Req r, String id) {
        Task t = tasks.get(id);
        if (t == null) throw refuse("100050", "日程不存在");
        if (t.family.member(r.user) == null) throw refuse("100011", "不是该家庭的成员");
        return t;
    }

    private void tip(Families.User u, String content) {
        tips.computeIfAbsent(u, k -> new ArrayList<>()).add(0, new Tip(content));
    }

    private void tipRole(Families.Family f, String roleId, String content) {
        for (Families.User u : f.usersWithRole(roleId)) tip(u, content);
    }

    private static String time(AppServer.Req r, String key) {
        try {
            return LocalTime.parse(r.required(key)).toString();
        } catch (DateTimeParseException e) {
            throw refuse("100009", "时间格式不正确：" + r.s(key));
        }
    }

    private static String memberRole(Families.Family f, String roleId) {
        if (f.usersWithRole(roleId).isEmpty()) throw refuse("100051", "该成员不在家庭中");
        return roleId;
    }

    private Task read(AppServer.Req r, Families.Family f) {
        Task t = new Task();
        t.family = f;
        t.content = r.s("taskContent");
        if (t.content.isEmpty()) throw refuse("100052", "请输入日程内容");
        t.allDay = r.s("isAllDay").equals("1");
        t.begin = r.date("taskBeginDate");
        t.end = r.date("taskEndDate");
        t.beginTime = time(r, "beginTime");
        t.endTime = time(r, "endTime");
        if (LocalDateTime.of(t.end, LocalTime.parse(t.endTime)).isBefore(LocalDateTime.of(t.begin, LocalTime.parse(t.beginTime)))) {
            throw refuse("100053", "结束时间不能早于开始时间");
        }
        t.assignTo = memberRole(f, r.required("assignToRoleId"));
        t.repeater = r.s("repeater").isEmpty() ? "0" : r.s("repeater");
        t.mention = r.s("mentionSetting").isEmpty() ? "0" : r.s("mentionSetting");
        t.address = r.s("taskAddress");
        t.viewRoleIds = new ArrayList<>();
        for (String id : r.list("viewRoleIds")) if (id.matches("\\d+")) t.viewRoleIds.add(id);
        return t;
    }

    private Map<String, Object> taskJson(AppServer.Req r, Task t, LocalDate d) {
        String me = r.role(t.family);
        String assignee = t.assignee(d);
        boolean repeats = !Repeat.none(t.repeater);
        List<Integer> views = new ArrayList<>();
        for (String id : t.viewRoleIds) views.add(Integer.valueOf(id));
        return obj("taskId", t.id, "familyFid", t.family.id, "allDay", t.allDay ? "1" : "0", "currentDate", d.toString(),
                "taskBeginDate", (repeats ? d : t.begin).toString(), "taskEndDate", (repeats ? d : t.end).toString(),
                "beginTime", t.beginTime, "endTime", t.endTime, "taskAddress", t.address, "repeater", t.repeater,
                "mentionSetting", t.mention, "viewRoleIds", views,
                "canEditer", me.equals(t.creatorRoleId) || me.equals(assignee),
                "assignToRoleId", assignee, "assignToRoleName", roleName(assignee),
                "assignToRoleHeadPic", r.url("img/role/" + assignee + ".png"), "calendarStatus", t.status(d),
                "taskCalendarId", t.id, "taskContent", t.content);
    }

    private List<Task> visibleOn(Families.Family f, String roleId, LocalDate d) {
        List<Task> out = new ArrayList<>();
        for (Task t : tasks.values()) if (t.family == f && t.on(d) && t.visibleTo(roleId, d)) out.add(t);
        out.sort(Comparator.comparing((Task t) -> !t.allDay).thenComparing(t -> t.beginShow(d)));
        return out;
    }

    /** The AI manager's day: the after-school courses and the tasks that the user's role sees. */
    private List<Object> aiDay(AppServer.Req r, LocalDate d) {
        Families.Family f = r.family();
        String me = r.role(f);
        List<Map<String, Object>> items = new ArrayList<>();
        for (Timetables.Course c : server.timetables.coursesOn(f, me, d)) {
            String owner = server.timetables.timetables.get(c.timetableId).belongRoleId;
            List<Object> related = new ArrayList<>();
            related.add(roleJson(r, owner, c.mentionRoles.contains(owner)));
            for (String id : c.mentionRoles) if (!id.equals(owner)) related.add(roleJson(r, id, true));
            items.add(obj("id", c.id, "type", "OUTER_COURSE", "title", c.name, "tipDate", d.toString(),
                    "institution", c.institution, "address", c.address, "teacherName", c.teacherName,
                    "teacherTutor", c.teacherTutor, "relatedRoleInfos", related, "canOperator", false,
                    "allDay", "0", "isOpenAllDay", false, "beginTime", c.beginTime, "endTime", c.endTime,
                    "beginTimeShow", c.beginTime, "endTimeShow", c.endTime, "calendarStatus", "1",
                    "isFinish", false, "isGoing", false));
        }
        for (Task t : visibleOn(f, me, d)) {
            String status = t.status(d);
            String assignee = t.assignee(d);
            String from = t.from(d);
            List<Object> related = new ArrayList<>();
            for (String id : t.viewRoleIds) related.add(roleJson(r, id, false));
            items.add(obj("id", t.id, "type", "SCHEDULE", "title", t.content, "tipDate", d.toString(),
                    "institution", "", "address", t.address, "teacherName", "", "teacherTutor", "",
                    "relatedRoleInfos", related, "fromAssign", roleJson(r, from, false),
                    "assignTo", roleJson(r, assignee, false),
                    "canOperator", !status.equals("3") && (me.equals(assignee) || me.equals(from)),
                    "allDay", t.allDay ? "1" : "0", "isOpenAllDay", t.allDay, "beginTime", t.beginTime,
                    "endTime", t.endTime, "beginTimeShow", t.allDay ? "00:00" : t.beginShow(d),
                    "endTimeShow", t.allDay ? "23:59" : t.endShow(d), "calendarStatus", status,
                    "isFinish", status.equals("3"), "isGoing", status.equals("2")));
        }
        items.sort(Comparator.comparing(m -> (String) m.get("beginTimeShow")));
        return new ArrayList<Object>(items);
    }

    /** Turns the reminders now due (courses that mention the role, tasks assigned to it) into tip messages. */
    private void deliverReminders(Families.User u) {
        LocalDateTime now = LocalDateTime.now();
        for (Families.Family f : u.families) {
            String me = f.member(u).roleId;
            for (int i = 0; i <= 7; i++) {
                LocalDate d = now.toLocalDate().plusDays(i);
                for (Timetables.Course c : server.timetables.coursesOn(f, me, d)) {
                    if (c.mentionRoles.contains(me)) {
                        String owner = roleName(server.timetables.timetables.get(c.timetableId).belongRoleId);
                        remind(u, "c" + c.id + "/" + d, c.mention, LocalDateTime.of(d, LocalTime.parse(c.beginTime)),
                                "【课程提醒】" + owner + "的" + c.name + "将于" + d.format(DAY) + " " + c.beginTime + "开始");
                    }
                }
                for (Task t : tasks.values()) {
                    if (t.family == f && t.on(d) && me.equals(t.assignee(d)) && !t.status(d).equals("3")) {
                        remind(u, "t" + t.id + "/" + d, t.mention, LocalDateTime.of(d, LocalTime.parse(t.beginShow(d))),
                                "【日程提醒】" + t.content + "将于" + d.format(DAY) + " " + t.beginShow(d) + "开始");
                    }
                }
            }
        }
    }

    private void remind(Families.User u, String key, String mention, LocalDateTime start, String content) {
        long minutes = Repeat.mentionMinutes(mention);
        LocalDateTime now = LocalDateTime.now();
        if (minutes >= 0 && !now.isBefore(start.minusMinutes(minutes)) && now.isBefore(start)
                && reminded.add(u.clientId + "/" + key)) {
            tip(u, content);
        }
    }

    private int total(Families.Family f, String roleId, boolean thisMonth) {
        int sum = 0;
        LocalDate month = LocalDate.now().withDayOfMonth(1);
        for (Score s : scores) {
            if (s.family == f && (roleId == null || s.roleId.equals(roleId))
                    && (!thisMonth || !s.at.toLocalDate().isBefore(month))) {
                sum += COINS_PER_TASK;
            }
        }
        return sum;
    }

    /** A rank row: the family (roleId null) or one of its roles, ranked nationwide and in its city. */
    private Map<String, Object> rankRow(AppServer.Req r, Families.Family f, String roleId) {
        int mine = total(f, roleId, false);
        int country = 1;
        int city = 1;
        // Ranks are computed only over the families held in this process's memory, and only
        // families with strictly more coins push a family down. If two families are ahead
        // nationwide and one of them shares the city, the row shows 第3名 nationally and 第2名 in the
        // city.
        for (Families.Family other : server.families.byId.values()) {
            if (roleId != null && other.usersWithRole(roleId).isEmpty()) continue;
            if (total(other, roleId, false) > mine) {
                country++;
                if (other.city.equals(f.city)) city++;
            }
        }
        return obj("roleId", roleId == null ? "0" : roleId, "role", roleId == null ? "全家" : roleName(roleId),
                "roleimg", r.url("img/role/" + (roleId == null ? "0" : roleId) + ".png"),
                "rankArea", "全国", "rankDesc", "第" + country + "名", "cityRankArea", f.city,
                "cityRankDesc", "第" + city + "名", "totalScore", String.valueOf(mine),
                "monthlyScore", String.valueOf(total(f, roleId, true)));
    }

    void register() {
        server.route("task/v1_2_5/addOrUpdate", true, r -> {
            Task t;
            if (r.s("taskId").isEmpty()) {
                Families.Family f = r.family();
                t = read(r, f);
                t.creatorRoleId = r.role(f);
                t.id = server.families.nextId();
            } else {
                Task old = task(r, r.s("taskId"));
                t = read(r, old.family);
                t.creatorRoleId = old.creatorRoleId;
                LocalDate at = r.s("updateDate").isEmpty() ? old.begin : r.date("updateDate");
                if (Repeat.none(old.repeater) || !at.isAfter(old.begin)) {
                    t.id = old.id;
                    t.until = old.until;
                    t.excluded = old.excluded;
                    t.occurrences = old.occurrences;
                } else {
                    old.until = at.minusDays(1);
                    t.id = server.families.nextId();
                }
            }
            Task before = tasks.put(t.id, t);
            String me = r.role(t.family);
            if (!t.assignTo.equals(me) && (before == null || !t.assignTo.equals(before.assignTo))) {
                tipRole(t.family, t.assignTo, roleName(me) + "给你指派了日程：" + t.content);
            }
            return obj("jumpDate", t.begin.toString());
        });
        server.route("task/v1_2_5/delete", true, r -> {
            Task t = task(r, r.required("taskId"));
            LocalDate at = r.date("deleteDate");
            boolean later = r.s("deleteType").equals("CUR_LATER");
            if (Repeat.none(t.repeater) || (later && !at.isAfter(t.begin))) {
                tasks.remove(t.id);
            } else if (later) {
                t.until = at.minusDays(1);
            } else {
                t.excluded.add(at);
            }
            return obj("jumpDate", at.toString());
        });
        server.route("task/v1_2_5/detail", true, r -> {
            Task t = task(r, r.required("taskId"));
            return taskJson(r, t, r.s("taskDate").isEmpty() ? t.begin : r.date("taskDate"));
        });
        server.route("task/v1_2_5/date/list", true, r -> {
            Families.Family f = r.family();
            LocalDate d = r.date("date");
            List<Object> out = new ArrayList<>();
            for (Task t : visibleOn(f, r.role(f), d)) out.add(taskJson(r, t, d));
            return out;
        });
        server.route("task/v1_2_5/calendar/list", true, r -> {
            Families.Family f = r.family();
            List<Object> out = new ArrayList<>();
            LocalDate end = r.date("endDate");
            for (LocalDate d = r.date("startDate"); d.isBefore(end); d = d.plusDays(1)) {
                if (!visibleOn(f, r.role(f), d).isEmpty()) out.add(obj("date", d.toString()));
            }
            return out;
        });
        server.route("task/dict/userRoles", true, r -> {
            List<Object> out = new ArrayList<>();
            boolean assign = r.s("type").equals("ASSIGN_USER");
            for (Families.Member m : r.family().members.values()) {
                if (!assign || !Families.role(m.roleId)[2].equals("O")) out.add(roleJson(r, m.roleId, false));
            }
            return out;
        });
        server.route("ai/housekeeper/v1_2_5/tipList", true, r -> aiDay(r, r.date("date")));
        server.route("ai/housekeeper/v1_2/task/status/update", true, r -> {
            Task t = task(r, r.required("taskId"));
            LocalDate d = r.date("taskDate");
            if (!t.on(d)) throw refuse("100054", "这一天没有该日程");
            String me = r.role(t.family);
            String assignee = t.assignee(d);
            if (!me.equals(assignee) && !me.equals(t.from(d))) throw refuse("100055", "只有指派人和被指派人可以操作");
            if (t.status(d).equals("3")) throw refuse("100056", "日程已经完成了");
            String status = r.s("status");
            if (status.equals("BEGIN")) {
                t.at(d).status = "2";
            } else if (status.equals("DONE")) {
                t.at(d).status = "3";
                scores.add(new Score(t.family, assignee, d, "完成日程：" + t.content));
            } else {
                throw refuse("100057", "状态不正确");
            }
            return "";
        });
        server.route("ai/housekeeper/v1_2/task/assignTo", true, r -> {
            Task t = task(r, r.required("taskId"));
            LocalDate d = r.date("taskDate");
            if (!t.on(d)) throw refuse("100054", "这一天没有该日程");
            String me = r.role(t.family);
            if (!me.equals(t.assignee(d)) && !me.equals(t.from(d))) throw refuse("100055", "只有指派人和被指派人可以操作");
            String to = memberRole(t.family, r.required("toRoleId"));
            t.at(d).assignTo = to;
            t.at(d).from = me;
            tipRole(t.family, to, roleName(me) + "把" + d.format(DAY) + "的日程转给了你：" + t.content);
            return "";
        });
        server.route("ai/housekeeper/tipMsgList", true, r -> {
            // Reminders are not scheduled here. They become tips only when the user asks for the
            // tip list or the unread count. Only items within the next seven days count, and only
            // when the current moment falls inside their mention window. A reminder whose window
            // opens and closes between two such requests is never delivered.
            deliverReminders(r.user);
            List<Object> out = new ArrayList<>();
            List<Tip> mine = tips.getOrDefault(r.user, new ArrayList<Tip>());
            for (Tip t : page(mine, r.i("pageNo", 1), r.i("pageSize", 10))) {
                out.add(obj("tipTime", t.at.format(TIP_TIME), "tipContent", t.content));
            }
            return obj("records", out);
        });
        server.route("ai/housekeeper/tipMsg/unReadMessageNum", true, r -> {
            deliverReminders(r.user);
            int unread = 0;
            for (Tip t : tips.getOrDefault(r.user, new ArrayList<Tip>())) if (!t.read) unread++;
            return String.valueOf(unread);
        });
        server.route("ai/housekeeper/tipMsg/readMsg", true, r -> {
            for (Tip t : tips.getOrDefault(r.user, new ArrayList<Tip>())) t.read = true;
            return "";
        });
        server.route("family/score", true, r -> obj("totalScore", String.valueOf(total(r.family(), null, false))));
        server.route("family/score/rank", true, r -> {
            Families.Family f = r.family();
            List<Object> out = new ArrayList<>();
            out.add(rankRow(r, f, null));
            for (Families.Member m : f.members.values()) out.add(rankRow(r, f, m.roleId));
            return out;
        });
        server.route("family/score/list", true, r -> {
            Families.Family f = r.family();
            String roleId = r.s("roleId").equals("0") ? "" : r.s("roleId");
            List<Score> mine = new ArrayList<>();
            for (Score s : scores) if (s.family == f && (roleId.isEmpty() || s.roleId.equals(roleId))) mine.add(0, s);
            mine.sort(Comparator.comparing((Score s) -> s.at).reversed());
            int pageNo = r.i("pageNo", 1);
            List<Object> records = new ArrayList<>();
            for (Score s : page(mine, pageNo, r.i("pageSize", 10))) {
                records.add(obj("scoreDate", s.at.toLocalDate().toString(),
                        "scoreTime", s.at.toLocalTime().withSecond(0).withNano(0).toString(),
                        "roleName", roleName(s.roleId), "headPic", r.url("img/role/" + s.roleId + ".png"),
                        "score", "+" + COINS_PER_TASK, "memo", s.memo));
            }
            return obj("currentPage", pageNo, "records", records);
        });
    }
}
