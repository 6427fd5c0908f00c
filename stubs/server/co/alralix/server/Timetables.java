// Stands in for the server's timetables: school weeks, terms, subjects, after-school courses, sharing (part of AppServer).
package co.alralix.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static co.alralix.server.AppServer.arr;
import static co.alralix.server.AppServer.obj;
import static co.alralix.server.AppServer.refuse;
import static co.alralix.server.AppServer.str;

/**
 * Keeps timetables, school weeks, after-school courses, share codes and family custom subjects in
 * in-memory maps, with new ids drawn from server.families.nextId(), and register() binds each
 * timetable route of AppServer to a handler over that state. Most handlers resolve the timetable
 * through table(), which refuses an unknown id or a user who is not a member of its family. The
 * assembly route builds a Monday-first week of seven days, listing each day's courses by start
 * time and adding the school day's periods only when the date lies within the term. Editing or
 * deleting one date of a repeating course either excludes that date or ends the old course the day
 * before, and an edit then adds the changed copy as a new course.
 */
final class Timetables {

    static final class Timetable {
        final String id;
        final Families.Family family;
        String belongRoleId;
        List<String> viewRoleIds;
        School school;

        Timetable(String id, Families.Family family) {
            this.id = id;
            this.family = family;
        }

        boolean visibleTo(String roleId) {
            return belongRoleId.equals(roleId) || viewRoleIds.contains(roleId);
        }
    }

    /** A school timetable: grade, term with its dates, and the week (Monday first) of periods, times and remarks. */
    static final class School {
        final String id;
        String gradeId;
        String termCode;
        LocalDate begin;
        LocalDate end;
        List<Map<String, Object>> days = new ArrayList<>();

        School(String id) {
            this.id = id;
            for (int i = 0; i < 7; i++) days.add(day(new JsonObject()));
        }
    }

    static final class Course {
        String id;
        String timetableId;
        String name;
        String institution;
        String address;
        String teacherName;
        String teacherTutor;
        String tel;
        String repeater;
        String beginTime;
        String endTime;
        LocalDate beginDate;
        LocalDate endDate;
        String mention;
        List<String> mentionRoles;
        String subjectFid;
        Set<LocalDate> excluded = new HashSet<>();

        boolean on(LocalDate d) {
            return !excluded.contains(d) && !d.isAfter(endDate) && Repeat.on(repeater, beginDate, d);
        }
    }

    private static final String[][] GRADES = {
            {"1", "一年级"}, {"2", "二年级"}, {"3", "三年级"}, {"4", "四年级"}, {"5", "五年级"}, {"6", "六年级"},
            {"7", "初一"}, {"8", "初二"}, {"9", "初三"}, {"10", "高一"}, {"11", "高二"}, {"12", "高三"}};
    private static final String[][] TERMS = {{"1", "上学期"}, {"2", "下学期"}};

    /** Built-in subjects: id, name, type (I in school, O after school). */
    private static final String[][] SUBJECTS = {
            {"1", "语文", "I"}, {"2", "数学", "I"}, {"3", "英语", "I"}, {"4", "科学", "I"}, {"5", "道德与法治", "I"},
            {"6", "音乐", "I"}, {"7", "体育", "I"}, {"8", "美术", "I"}, {"9", "信息技术", "I"},
            {"21", "钢琴", "O"}, {"22", "舞蹈", "O"}, {"23", "绘画", "O"}, {"24", "游泳", "O"}, {"25", "篮球", "O"},
            {"26", "编程", "O"}, {"27", "书法", "O"}, {"28", "围棋", "O"}, {"29", "英语", "O"}};

    private final AppServer server;
    final Map<String, Timetable> timetables = new LinkedHashMap<>();
    private final Map<String, School> schools = new HashMap<>();
    final Map<String, Course> courses = new LinkedHashMap<>();
    private final Map<String, School> shareCodes = new HashMap<>();
    /** Custom subjects: id, name, type, family id. */
    private final List<String[]> customSubjects = new ArrayList<>();

    Timetables(AppServer server) {
        this.server = server;
    }

    private static String name(String[][] dict, String id) {
        for (String[] e : dict) if (e[0].equals(id)) return e[1];
        return null;
    }

    /** One day of a school week as stored: remark, periods and school times. */
    private static Map<String, Object> day(JsonObject o) {
        List<Object> periods = new ArrayList<>();
        for (JsonElement e : arr(o, "schoolCourseNodes")) {
            JsonObject n = e.getAsJsonObject();
            periods.add(obj("subjectName", str(n, "subjectName"), "subjectId", str(n, "subjectId"),
                    "courseNum", str(n, "courseNum")));
        }
        List<Object> times = new ArrayList<>();
        for (JsonElement e : arr(o, "timeNodes")) {
            JsonObject n = e.getAsJsonObject();
            times.add(obj("type", str(n, "type"), "startTime", str(n, "startTime"), "endTime", str(n, "endTime")));
        }
        return obj("memo", str(o, "memo"), "schoolCourseNodes", periods, "timeNodes", times);
    }

    private static Map<String, Object> oneDay(Map<String, Object> day, String date, List<Object> outer) {
        return obj("memo", day.get("memo"), "date", date, "outerCourseNodes", outer,
                "schoolCourseNodes", day.get("schoolCourseNodes"), "timeNodes", day.get("timeNodes"));
    }

    private Timetable table(AppServer.Req r, String id) {
        Timetable t = timetables.get(id);
        if (t == null) throw refuse("100030", "课表不存在");
        if (t.family.member(r.user) == null) throw refuse("100011", "不是该家庭的成员");
        return t;
    }

    private Course course(AppServer.Req r, String id) {
        Course c = courses.get(id);
        if (c == null) throw refuse("100031", "课程不存在");
        table(r, c.timetableId);
        return c;
    }

    /** The after-school courses on a day of the timetables of a family that a role sees. */
    List<Course> coursesOn(Families.Family f, String roleId, LocalDate d) {
        List<Course> out = new ArrayList<>();
        for (Course c : courses.values()) {
            Timetable t = timetables.get(c.timetableId);
            if (t.family == f && t.visibleTo(roleId) && c.on(d)) out.add(c);
        }
        return out;
    }

    private static String time(AppServer.Req r, String key) {
        try {
            return LocalTime.parse(r.required(key)).toString();
        } catch (DateTimeParseException e) {
            throw refuse("100009", "时间格式不正确：" + r.s(key));
        }
    }

    private Course read(AppServer.Req r, String timetableId) {
        Course c = new Course();
        c.timetableId = table(r, r.s("timetableId").isEmpty() ? timetableId : r.s("timetableId")).id;
        c.name = r.s("courseName");
        if (c.name.isEmpty()) throw refuse("100032", "请填写课程名称");
        c.institution = r.s("courseInstitution");
        c.address = r.s("courseAddress");
        c.teacherName = r.s("teacherName");
        c.teacherTutor = r.s("teacherTutor");
        c.tel = r.s("tel");
        c.repeater = r.s("repeater").isEmpty() ? "0" : r.s("repeater");
        c.beginTime = time(r, "courseBeginTime");
        c.endTime = time(r, "courseEndTime");
        c.beginDate = r.date("courseBeginDate");
        c.endDate = Repeat.none(c.repeater) ? c.beginDate : r.date("courseEndDate");
        if (c.endDate.isBefore(c.beginDate)) throw refuse("100033", "结束日期不能早于开始日期");
        c.mention = r.s("mentionSetting").isEmpty() ? "0" : r.s("mentionSetting");
        c.mentionRoles = r.list("mentionToRoleFids");
        c.subjectFid = r.s("subjectFid").equals("0") ? "" : r.s("subjectFid");
        return c;
    }

    private Map<String, Object> add(Course c) {
        c.id = server.families.nextId();
        courses.put(c.id, c);
        return jump(c);
    }

    private static Map<String, Object> jump(Course c) {
        LocalDate d = c.beginDate;
        while (!c.on(d) && d.isBefore(c.endDate)) d = d.plusDays(1);
        return obj("jumpDate", d.toString());
    }

    private List<Object> roles(AppServer.Req r, String type, Families.Family f) {
        List<Object> out = new ArrayList<>();
        if (type.equals("CREATE_TIMETABLE")) {
            for (String[] role : Families.ROLES) {
                boolean has = false;
                for (Timetable t : timetables.values()) has |= t.family == f && t.belongRoleId.equals(role[0]);
                if (role[2].equals("C") && !has) out.add(Families.roleJson(r, role[0], false));
            }
        } else {
            for (Families.Member m : f.members.values()) out.add(Families.roleJson(r, m.roleId, false));
        }
        return out;
    }

    private String termDefault(String termCode, boolean start) {
        LocalDate today = LocalDate.now();
        int year = today.getMonthValue() >= 8 ? today.getYear() : today.getYear() - 1;
        if (termCode.equals("1")) return (start ? LocalDate.of(year, 9, 1) : LocalDate.of(year + 1, 1, 20)).toString();
        return (start ? LocalDate.of(year + 1, 2, 20) : LocalDate.of(year + 1, 7, 10)).toString();
    }

    private Map<String, Object> check(AppServer.Req r, School shared) {
        Timetable target = target(r);
        School own = target == null ? null : target.school;
        return obj("hasTimetableSchool", own != null,
                "gradeId", own == null ? "" : own.gradeId, "gradeName", own == null ? "" : name(GRADES, own.gradeId),
                "termCode", own == null ? "" : own.termCode, "termName", own == null ? "" : name(TERMS, own.termCode),
                "shareGradeId", shared.gradeId, "shareGradeName", name(GRADES, shared.gradeId),
                "shareTermCode", shared.termCode, "shareTermName", name(TERMS, shared.termCode));
    }

    /** The timetable of the current family that belongs to the role to import into. */
    private Timetable target(AppServer.Req r) {
        Families.Family f = r.family();
        for (Timetable t : timetables.values()) {
            if (t.family == f && t.belongRoleId.equals(r.s("importToRoleId"))) return t;
        }
        return null;
    }

    private School shared(AppServer.Req r) {
        School s = shareCodes.get(r.s("shareCode").toUpperCase());
        if (s == null) throw refuse("100034", "分享码不存在或已失效");
        return s;
    }

    void register() {
        server.route("timetable/all/timetables", true, r -> {
            Families.Family f = r.family();
            List<Object> out = new ArrayList<>();
            for (Timetable t : timetables.values()) {
                if (t.family == f && t.visibleTo(r.role(f))) {
                    out.add(obj("timetableId", t.id, "familyNickName", Families.roleName(t.belongRoleId),
                            "roleId", t.belongRoleId, "headPic", r.url("img/role/" + t.belongRoleId + ".png")));
                }
            }
            return out;
        });
        server.route("timetable/dict/userRoles", true, r -> roles(r, r.s("type"), r.family()));
        server.route("timetable/baseInfo/addOrUpdate", true, r -> {
            String belong = r.required("belongRoleId");
            if (Families.role(belong) == null) throw refuse("100012", "角色不存在");
            Timetable t;
            if (r.s("timetableId").isEmpty()) {
                Families.Family f = r.family();
                for (Timetable other : timetables.values()) {
                    if (other.family == f && other.belongRoleId.equals(belong)) throw refuse("100035", "该角色已经有课表了");
                }
                t = new Timetable(server.families.nextId(), f);
                timetables.put(t.id, t);
            } else {
                t = table(r, r.s("timetableId"));
            }
            t.belongRoleId = belong;
            t.viewRoleIds = r.list("viewRoleIds");
            return t.id;
        });
        server.route("timetable/baseInfo/detail", true, r -> {
            Timetable t = table(r, r.required("timetableId"));
            return obj("roleId", t.belongRoleId, "roleName", Families.roleName(t.belongRoleId), "viewRoleIds", t.viewRoleIds);
        });
        server.route("timetable/deleteTimetable", true, r -> {
            Timetable t = table(r, r.required("timetableId"));
            timetables.remove(t.id);
            courses.values().removeIf(c -> c.timetableId.equals(t.id));
            return "";
        });
        server.route("timetable/v1_2_5/assembly", true, r -> {
            Timetable t = table(r, r.required("timetableId"));
            LocalDate monday = r.date("showDate").with(DayOfWeek.MONDAY);
            School s = t.school;
            List<Object> week = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                LocalDate d = monday.plusDays(i);
                List<Course> onDay = new ArrayList<>();
                for (Course c : courses.values()) if (c.timetableId.equals(t.id) && c.on(d)) onDay.add(c);
                onDay.sort(Comparator.comparing(c -> c.beginTime));
                List<Object> outer = new ArrayList<>();
                for (Course c : onDay) {
                    outer.add(obj("courseId", c.id, "courseName", c.name, "startTime", c.beginTime,
                            "endTime", c.endTime, "apm", c.beginTime.compareTo("12:00") < 0 ? "AM" : "PM"));
                }
                boolean inTerm = s != null && !d.isBefore(s.begin) && !d.isAfter(s.end);
                week.add(oneDay(inTerm ? s.days.get(i) : day(new JsonObject()), d.toString(), outer));
            }
            return obj("timetableId", t.id, "timetableSchoolId", s == null ? "" : s.id, "belongToRoleId", t.belongRoleId,
                    "gradeId", s == null ? "" : s.gradeId, "gradeName", s == null ? "" : name(GRADES, s.gradeId),
                    "termCode", s == null ? "" : s.termCode, "termName", s == null ? "" : name(TERMS, s.termCode),
                    "termBeginDate", s == null ? "" : s.begin.toString(), "termEndDate", s == null ? "" : s.end.toString(),
                    "tlist", week);
        });
        server.route("timetable/school/term/save", true, r -> {
            Timetable t = table(r, r.required("timetableId"));
            if (name(GRADES, r.s("gradeId")) == null || name(TERMS, r.s("termCode")) == null) {
                throw refuse("100036", "请选择年级和学期");
            }
            LocalDate begin = r.date("startDate");
            LocalDate end = r.date("endDate");
            if (end.isBefore(begin)) throw refuse("100033", "结束日期不能早于开始日期");
            School s;
            if (r.s("timetableSchoolId").isEmpty()) {
                s = new School(server.families.nextId());
                schools.put(s.id, s);
                t.school = s;
            } else if (t.school != null && t.school.id.equals(r.s("timetableSchoolId"))) {
                s = t.school;
            } else {
                throw refuse("100037", "校内课表不存在");
            }
            s.gradeId = r.s("gradeId");
            s.termCode = r.s("termCode");
            s.begin = begin;
            s.end = end;
            return s.id;
        });
        server.route("timetable/school/detail/save", true, r -> {
            Timetable t = table(r, r.required("timetableId"));
            if (t.school == null || !t.school.id.equals(r.s("timetableSchoolId"))) throw refuse("100037", "校内课表不存在");
            List<Map<String, Object>> days = new ArrayList<>();
            for (JsonElement e : arr(r.body, "tlist")) if (days.size() < 7) days.add(day(e.getAsJsonObject()));
            while (days.size() < 7) days.add(day(new JsonObject()));
            t.school.days = days;
            return "";
        });
        server.route("timetable/school/detail", true, r -> {
            School s = schools.get(r.s("timetableSchoolId"));
            Timetable owner = null;
            for (Timetable t : timetables.values()) if (t.school == s && s != null) owner = t;
            if (owner == null) throw refuse("100037", "校内课表不存在");
            table(r, owner.id);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> d : s.days) out.add(oneDay(d, "", new ArrayList<>()));
            return out;
        });
        server.route("timetable/school/share", true, r -> {
            School s = null;
            for (Timetable t : timetables.values()) {
                if (t.school != null && t.school.id.equals(r.s("timetableSchoolId"))) s = table(r, t.id).school;
            }
            if (s == null) throw refuse("100037", "校内课表不存在");
            for (Map.Entry<String, School> e : shareCodes.entrySet()) if (e.getValue() == s) return e.getKey();
            String code;
            do code = Families.code(6, "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"); while (shareCodes.containsKey(code));
            shareCodes.put(code, s);
            return code;
        });
        server.route("timetable/school/import/preCheck", true, r -> check(r, shared(r)));
        server.route("timetable/school/import", true, r -> {
            School from = shared(r);
            Timetable target = target(r);
            if (target == null) throw refuse("100038", "请先为该角色创建课表");
            School s = new School(server.families.nextId());
            s.gradeId = from.gradeId;
            s.termCode = from.termCode;
            s.begin = from.begin;
            s.end = from.end;
            s.days = from.days;
            schools.put(s.id, s);
            target.school = s;
            return obj("termStartDate", s.begin.toString(), "timetableId", target.id);
        });
        server.route("timetable/dict/term/list", false, r -> {
            List<Object> grades = new ArrayList<>();
            for (String[] g : GRADES) grades.add(obj("gradeId", g[0], "gradeName", g[1]));
            List<Object> terms = new ArrayList<>();
            for (String[] t : TERMS) {
                terms.add(obj("termCode", t[0], "termName", t[1], "defaultStartDate", termDefault(t[0], true),
                        "defaultEndDate", termDefault(t[0], false)));
            }
            return obj("grades", grades, "terms", terms);
        });
        server.route("timetable/dict/subject/list", true, r -> {
            Families.Family f = r.family();
            List<Object> out = new ArrayList<>();
            for (String[] s : SUBJECTS) if (s[2].equals(r.s("type"))) out.add(obj("subjectId", s[0], "subjectName", s[1], "isSelect", false));
            for (String[] s : customSubjects) {
                if (s[2].equals(r.s("type")) && s[3].equals(f.id)) out.add(obj("subjectId", s[0], "subjectName", s[1], "isSelect", false));
            }
            return out;
        });
        server.route("timetable/dict/subject/customize/add", true, r -> {
            Families.Family f = r.family();
            String name = r.s("subjectName");
            String type = r.s("type");
            if (name.isEmpty()) throw refuse("100039", "请填写科目名称");
            for (String[] s : SUBJECTS) if (s[1].equals(name) && s[2].equals(type)) return s[0];
            for (String[] s : customSubjects) if (s[1].equals(name) && s[2].equals(type) && s[3].equals(f.id)) return s[0];
            String[] s = {server.families.nextId(), name, type, f.id};
            customSubjects.add(s);
            return s[0];
        });
        server.route("timetable/v1_2_5/outer/course/detail", true, r -> {
            Course c = course(r, r.required("courseId"));
            return obj("courseId", c.id, "timetableId", c.timetableId, "courseName", c.name,
                    "courseInstitution", c.institution, "courseAddress", c.address, "teacherName", c.teacherName,
                    "teacherTutor", c.teacherTutor, "tel", c.tel, "repeater", c.repeater,
                    "courseBeginTime", c.beginTime, "courseEndTime", c.endTime,
                    "courseBeginDate", c.beginDate.toString(), "courseEndDate", c.endDate.toString(),
                    "mentionSetting", c.mention, "mentionToRoleFids", c.mentionRoles, "subjectFid", c.subjectFid);
        });
        server.route("timetable/v1_2_5/outer/course/addOrUpdate", true, r -> {
            if (r.s("courseId").isEmpty()) return add(read(r, ""));
            Course old = course(r, r.s("courseId"));
            Course c = read(r, old.timetableId);
            String type = r.s("updateType");
            LocalDate at = r.s("updateDate").isEmpty() ? old.beginDate : r.date("updateDate");
            if (Repeat.none(old.repeater) || type.isEmpty() || (type.equals("CUR_LATER") && !at.isAfter(old.beginDate))) {
                c.id = old.id;
                c.excluded = old.excluded;
                courses.put(c.id, c);
                return jump(c);
            }
            if (type.equals("CUR")) {
                old.excluded.add(at);
                c.repeater = "0";
                if (c.beginDate.equals(old.beginDate)) c.beginDate = at;
                c.endDate = c.beginDate;
            } else {
                old.endDate = at.minusDays(1);
                if (c.beginDate.isBefore(at)) c.beginDate = at;
            }
            return add(c);
        });
        server.route("timetable/v1_2_5/outer/course/delete", true, r -> {
            Course c = course(r, r.required("courseId"));
            LocalDate at = r.date("deleteDate");
            boolean later = r.s("deleteType").equals("CUR_LATER");
            if (Repeat.none(c.repeater) || (later && !at.isAfter(c.beginDate))) {
                courses.remove(c.id);
            } else if (later) {
                c.endDate = at.minusDays(1);
            } else {
                c.excluded.add(at);
            }
            return obj("jumpDate", at.toString());
        });
    }
}
