/*
 * Builds navigation requests for the course module's screens. Each method starts from the shared
 * fragment host path and names the target course fragment under KEY_FRAGMENT. It sets KEY_EXTRA to
 * Integer.MIN_VALUE, then adds the caller's arguments as string extras under fixed keys. The
 * returned EasyRouter is not navigated here, so the caller decides when to launch it.
 */
package com.dorvilin.router;

import com.dorvilin.base.frame.easyrouter.EasyRouter;

/**
 * Router apis of the course module.
 */
public final class XRouterCourse {

    private XRouterCourse() {
    }

    /**
     * Each argument travels as an extra keyed by its own parameter name. The receiving fragment
     * must read status, timetableId, familyNickName and showDate under exactly these keys.
     */
    public static EasyRouter course(String status, String timetableId, String familyNickName, String showDate) {
        return EasyRouter.build("/plank/bind_fragment").withString("KEY_FRAGMENT", "/course/home").withInt("KEY_EXTRA", Integer.MIN_VALUE)
                   .withString("status", status)
                   .withString("timetableId", timetableId)
                   .withString("familyNickName", familyNickName)
                   .withString("showDate", showDate);
    }

    /**
     * Carries only timetableId; courseaddsteptwo below adds no extras beyond KEY_EXTRA.
     */
    public static EasyRouter courseaddstepone(String timetableId) {
        return EasyRouter.build("/plank/bind_fragment").withString("KEY_FRAGMENT", "/course/addStepOne").withInt("KEY_EXTRA", Integer.MIN_VALUE)
                   .withString("timetableId", timetableId);
    }

    public static EasyRouter courseaddsteptwo() {
        return EasyRouter.build("/plank/bind_fragment").withString("KEY_FRAGMENT", "/course/addStepTwo").withInt("KEY_EXTRA", Integer.MIN_VALUE);
    }

    /**
     * Nine extras, one per parameter and keyed by the parameter names. timetableSchoolId is the
     * one key this route sends that courseCoursemodify does not.
     */
    public static EasyRouter courseCourseterm(String timetableId, String familyNickName, String timetableSchoolId, String termBeginDate, String termEndDate, String termCode, String termName, String gradeName, String gradeId) {
        return EasyRouter.build("/plank/bind_fragment").withString("KEY_FRAGMENT", "/course/courseTerm").withInt("KEY_EXTRA", Integer.MIN_VALUE)
                   .withString("timetableId", timetableId)
                   .withString("familyNickName", familyNickName)
                   .withString("timetableSchoolId", timetableSchoolId)
                   .withString("termBeginDate", termBeginDate)
                   .withString("termEndDate", termEndDate)
                   .withString("termCode", termCode)
                   .withString("termName", termName)
                   .withString("gradeName", gradeName)
                   .withString("gradeId", gradeId);
    }

    /**
     * Sends the same keys as courseCourseterm except timetableSchoolId.
     */
    public static EasyRouter courseCoursemodify(String timetableId, String familyNickName, String termBeginDate, String termEndDate, String termCode, String termName, String gradeName, String gradeId) {
        return EasyRouter.build("/plank/bind_fragment").withString("KEY_FRAGMENT", "/course/courseModify").withInt("KEY_EXTRA", Integer.MIN_VALUE)
                   .withString("timetableId", timetableId)
                   .withString("familyNickName", familyNickName)
                   .withString("termBeginDate", termBeginDate)
                   .withString("termEndDate", termEndDate)
                   .withString("termCode", termCode)
                   .withString("termName", termName)
                   .withString("gradeName", gradeName)
                   .withString("gradeId", gradeId);
    }

    /**
     * remark and date go under lowercase keys matching the parameter names, the same keys
     * XRouterTable.innerCourseRemark uses.
     */
    public static EasyRouter courseModifyremark(String remark, String date) {
        return EasyRouter.build("/plank/bind_fragment").withString("KEY_FRAGMENT", "/course/modifyRemark").withInt("KEY_EXTRA", Integer.MIN_VALUE)
                   .withString("remark", remark)
                   .withString("date", date);
    }

    /**
     * These keys are capitalized (Title, Hint, Content), while XRouterTable.modifyOutDetail uses
     * lowercase title, hint and content. The receiving fragment has to read these exact spellings.
     */
    public static EasyRouter courseModifyoutdetail(String title, String hint, String content) {
        return EasyRouter.build("/plank/bind_fragment").withString("KEY_FRAGMENT", "/course/modifyOutDetail").withInt("KEY_EXTRA", Integer.MIN_VALUE)
                   .withString("Title", title)
                   .withString("Hint", hint)
                   .withString("Content", content);
    }

    /**
     * Sends courseId in the slot where addCourseOutcourse sends subjectName. roleName, timetableId
     * and headPic are common to both.
     */
    public static EasyRouter editCourseOutcourse(String roleName, String timetableId, String courseId, String headPic) {
        return EasyRouter.build("/plank/bind_fragment").withString("KEY_FRAGMENT", "/course/EditoutCourse").withInt("KEY_EXTRA", Integer.MIN_VALUE)
                   .withString("roleName", roleName)
                   .withString("timetableId", timetableId)
                   .withString("courseId", courseId)
                   .withString("headPic", headPic);
    }

    public static EasyRouter addCourseOutcourse(String roleName, String timetableId, String subjectName, String headPic) {
        return EasyRouter.build("/plank/bind_fragment").withString("KEY_FRAGMENT", "/course/AddoutCourse").withInt("KEY_EXTRA", Integer.MIN_VALUE)
                   .withString("roleName", roleName)
                   .withString("timetableId", timetableId)
                   .withString("subjectName", subjectName)
                   .withString("headPic", headPic);
    }

    /**
     * Targets a course fragment path. XRouterSchedule.selectRepeat names a different fragment, so
     * the two same-named methods are not interchangeable.
     */
    public static EasyRouter selectRepeat() {
        return EasyRouter.build("/plank/bind_fragment").withString("KEY_FRAGMENT", "/course/fragment_outer_course_select_repeat").withInt("KEY_EXTRA", Integer.MIN_VALUE);
    }

}
