/*
 * Builds navigation requests for the mine module's screens. Each request targets the shared
 * fragment host, names the fragment under KEY_FRAGMENT and puts Integer.MIN_VALUE under KEY_EXTRA.
 * Only joinFamily forwards caller data, so the other target fragments get no arguments from these
 * methods. Each method returns the request without navigating it.
 */
package com.dorvilin.router;

import com.dorvilin.base.frame.easyrouter.EasyRouter;

/**
 * Router apis of the mine module.
 */
public final class XRouterMine {

    private XRouterMine() {
    }

    public static EasyRouter setting() {
        return EasyRouter.build("/plank/bind_fragment").withString("KEY_FRAGMENT", "/mine/fragment_setting").withInt("KEY_EXTRA", Integer.MIN_VALUE);
    }

    public static EasyRouter moneyList() {
        return EasyRouter.build("/plank/bind_fragment").withString("KEY_FRAGMENT", "/mine/fragment_money_list").withInt("KEY_EXTRA", Integer.MIN_VALUE);
    }

    public static EasyRouter moneyDetail() {
        return EasyRouter.build("/plank/bind_fragment").withString("KEY_FRAGMENT", "/mine/fragment_money_detail").withInt("KEY_EXTRA", Integer.MIN_VALUE);
    }

    public static EasyRouter family() {
        return EasyRouter.build("/plank/bind_fragment").withString("KEY_FRAGMENT", "/mine/fragment_family").withInt("KEY_EXTRA", Integer.MIN_VALUE);
    }

    public static EasyRouter joinOtherFamily() {
        return EasyRouter.build("/plank/bind_fragment").withString("KEY_FRAGMENT", "/mine/fragment_join_other_family").withInt("KEY_EXTRA", Integer.MIN_VALUE);
    }

    public static EasyRouter createFamily() {
        return EasyRouter.build("/plank/bind_fragment").withString("KEY_FRAGMENT", "/mine/fragment_create_family").withInt("KEY_EXTRA", Integer.MIN_VALUE);
    }

    /**
     * iCode, shareMobile and familyId are added as string extras under keys equal to the parameter
     * names. XRouterHome.login uses the same iCode key for its own route.
     */
    public static EasyRouter joinFamily(String iCode, String shareMobile, String familyId) {
        return EasyRouter.build("/plank/bind_fragment").withString("KEY_FRAGMENT", "/mine/fragment_join_family").withInt("KEY_EXTRA", Integer.MIN_VALUE)
                   .withString("iCode", iCode)
                   .withString("shareMobile", shareMobile)
                   .withString("familyId", familyId);
    }

    /**
     * Names a different fragment from createFamily, although both go through the same host path.
     */
    public static EasyRouter createFamilyInfo() {
        return EasyRouter.build("/plank/bind_fragment").withString("KEY_FRAGMENT", "/mine/fragment_create_family_info").withInt("KEY_EXTRA", Integer.MIN_VALUE);
    }

}
