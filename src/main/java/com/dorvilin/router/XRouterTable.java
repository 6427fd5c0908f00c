/*
 * Builds navigation requests for the timetable module's screens through the shared fragment host.
 * KEY_FRAGMENT names a /timetable fragment and KEY_EXTRA is set to Integer.MIN_VALUE. Routes that
 * need data add string extras keyed by their parameter names; the others carry none. Nothing here
 * navigates; callers launch the returned request.
 */
package com.dorvilin.router;

import com.dorvilin.base.frame.easyrouter.EasyRouter;

/**
 * Router apis of the timetable module.
 */
public final class XRouterTable {

    private XRouterTable() {
    }

    public static EasyRouter createCourse() {
        return EasyRouter.build("/plank/bind_fragment").withString("KEY_FRAGMENT", "/timetable/fragment_create_course").withInt("KEY_EXTRA", Integer.MIN_VALUE);
    }

    public static EasyRouter editCourseTerm() {
        return EasyRouter.build("/plank/bind_fragment").withString("KEY_FRAGMENT", "/timetable/fragment_edit_course_term").withInt("KEY_EXTRA", Integer.MIN_VALUE);
    }

    /**
     * Sends timetableId and roleId, whereas addOutcourse identifies the role by roleName.
     */
    public static EasyRouter editCourse(String timetableId, String roleId) {
        return EasyRouter.build("/plank/bind_fragment").withString("KEY_FRAGMENT", "/timetable/fragment_edit_course").withInt("KEY_EXTRA", Integer.MIN_VALUE)
                   .withString("timetableId", timetableId)
                   .withString("roleId", roleId);
    }

    /**
     * Uses the same remark and date keys as XRouterCourse.courseModifyremark but targets a
     * different fragment.
     */
    public static EasyRouter innerCourseRemark(String remark, String date) {
        return EasyRouter.build("/plank/bind_fragment").withString("KEY_FRAGMENT", "/timetable/fragment_inner_course_remark").withInt("KEY_EXTRA", Integer.MIN_VALUE)
                   .withString("remark", remark)
                   .withString("date", date);
    }

    /**
     * Keys are lowercase title, hint and content; XRouterCourse.courseModifyoutdetail sends Title,
     * Hint and Content instead.
     */
    public static EasyRouter modifyOutDetail(String title, String hint, String content) {
        return EasyRouter.build("/plank/bind_fragment").withString("KEY_FRAGMENT", "/timetable/fragment_modify_out_detail").withInt("KEY_EXTRA", Integer.MIN_VALUE)
                   .withString("title", title)
                   .withString("hint", hint)
                   .withString("content", content);
    }

    /**
     * Carries no extras beyond KEY_EXTRA, unlike addOutcourse below, which sends roleName,
     * timetableId and headPic.
     */
    public static EasyRouter editOutcourse() {
        return EasyRouter.build("/plank/bind_fragment").withString("KEY_FRAGMENT", "/timetable/fragment_edit_outcourse").withInt("KEY_EXTRA", Integer.MIN_VALUE);
    }

    /**
     * Unlike XRouterCourse.addCourseOutcourse, this route sends no subjectName.
     */
    public static EasyRouter addOutcourse(String roleName, String timetableId, String headPic) {
        return EasyRouter.build("/plank/bind_fragment").withString("KEY_FRAGMENT", "/timetable/fragment_add_outcourse").withInt("KEY_EXTRA", Integer.MIN_VALUE)
                   .withString("roleName", roleName)
                   .withString("timetableId", timetableId)
                   .withString("headPic", headPic);
    }

    /**
     * addInnercourse and editInnercourse carry no caller data.
     */
    public static EasyRouter addInnercourse() {
        return EasyRouter.build("/plank/bind_fragment").withString("KEY_FRAGMENT", "/timetable/fragment_add_innercourse").withInt("KEY_EXTRA", Integer.MIN_VALUE);
    }

    public static EasyRouter editInnercourse() {
        return EasyRouter.build("/plank/bind_fragment").withString("KEY_FRAGMENT", "/timetable/fragment_edit_innercourse").withInt("KEY_EXTRA", Integer.MIN_VALUE);
    }

}
