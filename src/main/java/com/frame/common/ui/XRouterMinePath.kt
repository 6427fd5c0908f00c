/*
 * Route path strings for the mine module. Mine names its home, the family, setting and money
 * constants all share the bind_fragment path, and the fragment_ constants give each of those
 * screens its own /mine path.
 */
package com.frame.common.ui

class XRouterMinePath {
    companion object{
        /**
         * Mine
         */
        const val Mine: String = "/mine/home"

        /**
         * family
         */
        const val family: String = "/plank/bind_fragment"

        /**
         * createFamily
         */
        const val createFamily: String = "/plank/bind_fragment"

        /**
         * joinFamily
         */
        const val joinFamily: String = "/plank/bind_fragment"

        /**
         * 创建家庭基础信息
         */
        const val createFamilyInfo: String = "/plank/bind_fragment"

        /**
         * 加入其他家庭
         */
        const val join_other_family: String = "/plank/bind_fragment"

        /**
         * 设置
         */
        const val setting: String = "/plank/bind_fragment"

        /**
         * 余额
         */
        const val moneyList: String = "/plank/bind_fragment"

        /**
         * 余额明细
         */
        const val moneyDetail: String = "/plank/bind_fragment"
        /**
         * Each fragment_ value is unique, unlike the eight constants above that all equal
         * /plank/bind_fragment, so only these can tell the screens apart by path.
         */
        const val fragment_create_family: String = "/mine/fragment_create_family"
        const val fragment_join_family: String = "/mine/fragment_join_family"
        const val fragment_create_family_info: String = "/mine/fragment_create_family_info"
        const val fragment_join_other_family: String = "/mine/fragment_join_other_family"
        const val fragment_family: String = "/mine/fragment_family"
        const val fragment_setting: String = "/mine/fragment_setting"
        const val fragment_money_list: String = "/mine/fragment_money_list"
        const val fragment_money_detail: String = "/mine/fragment_money_detail"

    }
}
