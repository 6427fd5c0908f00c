/*
 * Runs the first step of creating a timetable. When the screen first becomes visible, it loads the
 * roles that may create a timetable and the users who may view one. It shows the roles in a wheel
 * picker and the users in a three-column grid where each entry can be toggled. Tapping next sends
 * the chosen role and the selected members, then posts a success event. A shared companion flag
 * keeps only one instance open at a time, and the lists filled during loading are read later by
 * the click handler.
 */
package com.frame.timetable.fragment

import android.content.Context
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.contrarywind.adapter.WheelAdapter
import com.dorvilin.base.rxhttp.await.tryAwait
import com.dorvilin.base.utils.NumberUtils
import com.dorvilin.base.utils.ToastUtils
import com.dorvilin.base.utils.UIUtils
import com.dorvilin.router.XRouterHome
import com.dorvilin.ui.adapter.divider.GridItemDecoration
import com.dorvilin.ui.adapter.multi.ItemViewProvider
import com.dorvilin.ui.adapter.multi.Items
import com.dorvilin.ui.adapter.multi.MultiItemViewHolder
import com.dorvilin.ui.adapter.multi.MultiTypeAdapter
import com.dorvilin.ui.adapter.multi.OnItemClickListener
import com.dorvilin.ui.utils.GlideLoader
import com.frame.common.bean.RoleData
import com.frame.common.event.EventCreateCourseSuccess
import com.frame.common.ext.ViewBindingLazy
import com.frame.common.ext.clickWithTrigger
import com.frame.common.ext.tryGet
import com.frame.common.ext.tryLaunch
import com.frame.common.http.PlankApi
import com.frame.common.ui.fragment.FragmentCommon
import com.frame.timetable.R
import com.frame.timetable.TableApi
import com.frame.timetable.bean.UserRolesBean
import com.frame.timetable.databinding.FragmentCreateCourseBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kingja.loadsir.callback.Callback

/**
 * 创建课表第一步
 */
@Route(path = "/timetable/fragment_create_course")
class FragmentCreateCourse : FragmentCommon() {

    /**
     * The flag lives in the companion object, so every instance of this fragment in the process
     * sees the same value.
     */
    private companion object {
        var isShow = false
    }

    // True only for the instance that set isShow.
    private var ownsShow = false


    private val viewBinding: FragmentCreateCourseBinding by ViewBindingLazy(FragmentCreateCourseBinding::class) {
        layoutInflater
    }

    override fun bindRootView(context: Context): View = viewBinding.root

    //**************************** 滚轮选择创建角色 ****************************

    //滚轮数据
    private val createRoles = mutableListOf<UserRolesBean>()

    //**************************** 展示参与创建课表家庭成员 ****************************

    private val items: Items = Items()


    /**
     * If another instance already set the flag, this one closes at once. Because it never sets
     * ownsShow, its onDestroyView leaves the flag alone.
     */
    override fun onFirstUserVisible() {
        super.onFirstUserVisible()

        if (isShow) {
            finish()
            return
        }
        isShow = true
        ownsShow = true

        loadData()
    }

    override fun setLoadSirTarget(): Any = viewBinding.rlContent

    /**
     * A reload runs the same two requests as the first load.
     */
    override fun setOnReloadListener() = object : Callback.OnReloadListener {
        override fun onReload(v: View?) {
            loadData()
        }
    }

    /**
     * Both requests run one after the other inside the coroutine. If either result is null, the
     * error state is shown and neither view is filled, so the wheel and grid are only built once
     * both lists exist.
     */
    private fun loadData() {
        lifecycleScope.tryLaunch {
            showLoadSirLoading()

            //获取角色和家庭列表
            val roleList = TableApi.getUserRoles("CREATE_TIMETABLE").tryAwait { }
            if (roleList == null) {
                showLoadSirError()
                return@tryLaunch
            }
            val familyList = PlankApi.getCourseRoleList("VIEW_USER").tryAwait { }
            if (familyList == null) {
                showLoadSirError()
                return@tryLaunch
            }

            createRolesWheel(roleList)
            familyRolesGrid(familyList)

            showLoadSirSuccess()
        }
    }

    //**************************** 创建角色选择 ****************************

    private fun createRolesWheel(list: List<UserRolesBean>) {
        // An empty role list leaves createRoles and the wheel as they were. The wheel is set to
        // show five rows, fade toward the edges and stop at both ends.
        if (list.isNotEmpty()) {
            createRoles.clear()
            createRoles.addAll(list)

            viewBinding.courseAddWheel.setLineSpacingMultiplier(2.5F)
            viewBinding.courseAddWheel.setItemsVisibleCount(5)
            viewBinding.courseAddWheel.setAlphaGradient(true)
            viewBinding.courseAddWheel.setCyclic(false)
            viewBinding.courseAddWheel.adapter = UserRolesAdapter(createRoles)
            viewBinding.courseAddWheel.requestLayout()
        }
    }

    //**************************** 展示参与创建课表家庭成员 ****************************

    private fun familyRolesGrid(list: List<RoleData>) {
        for (it in list) {
            // The current user's own entry always starts selected. Every other member starts
            // selected only when isFamilyUser is true.
            if (XRouterHome.getUserService().myRole.roleId == it.roleId) {
                //默认选中自己
                it.isSelect = true
            } else {
                it.isSelect = it.isFamilyUser
            }
            items.add(it)
        }

        viewBinding.courseAddRecy.layoutManager = GridLayoutManager(context, 3)
        // The decoration is added only when none is attached yet, so calling this again through a
        // reload does not stack spacing.
        if (0 == viewBinding.courseAddRecy.itemDecorationCount) {
            viewBinding.courseAddRecy.addItemDecoration(GridItemDecoration.Builder(activity).horSize(
                UIUtils.getDimensionPixelSize(R.dimen.px_24)).build())
        }

        val adapter = MultiTypeAdapter(items)
        // A tap flips isSelect. If the tapped entry is the user's own role, it is flipped back, so
        // that entry stays selected: true becomes false, then true again.
        adapter.register(RoleData::class.java, ItemSpecialRolesProvider().setOnItemClickListener(OnItemClickListener<RoleData> { _, data ->
            data.isSelect = !data.isSelect
            val myRole = XRouterHome.getUserService().myRole
            if (myRole != null && data.roleId == myRole.roleId) {
                data.isSelect = !data.isSelect
            }
            adapter.notifyDataSetChanged()
        }))
        viewBinding.courseAddRecy.adapter = adapter

    }

    //**************************** 点击下一步 ****************************

    override fun initViewClick() {
        super.initViewClick()
        viewBinding.next.clickWithTrigger { _ ->
            val chooseUserRole = createRoles.tryGet(viewBinding.courseAddWheel.currentItem)
            if (chooseUserRole == null) {
                ToastUtils.get().shortToast("请选择对象")
                return@clickWithTrigger
            }

            // The member list is built before the coroutine starts, so it reflects the selection
            // at the moment of the tap.
            val familyRole = getFamilyRoles(chooseUserRole)

            lifecycleScope.tryLaunch {
                showLoading()

                // The role id is turned into text and parsed as an int. A value that does not
                // parse gives 0, and a null id also gives 0.
                val initParamResp = TableApi.baseInfoAddOrUpdate(chooseUserRole.roleId?.let { NumberUtils.toInt(it.toString(),
                    0) } ?: 0, familyRole, "").tryAwait()
                // A null response leaves the screen open. The loading dialog is dismissed in both
                // cases.
                if (initParamResp != null) {
                    //通知课表创建成功
                    LiveEventBus.get(EventCreateCourseSuccess::class.java)
                        .post(EventCreateCourseSuccess(chooseUserRole.roleId, initParamResp))
                    finish()
                }

                dismissLoading()
            }
        }
    }

    /**
     * Collects the roleId of every selected grid entry, then appends the chosen creator role. For
     * example, with A and B selected and C chosen on the wheel, the result is [A, B, C]. If C is
     * also selected in the grid, it appears twice.
     */
    private fun getFamilyRoles(chooseUserRole: UserRolesBean): MutableList<String> {
        val familyRoles = mutableListOf<String>()

        for (item in items) {
            if (item is RoleData) {
                if (item.isSelect) {
                    familyRoles.add(item.roleId)
                }
            }
        }
        //加入角色的id
        familyRoles.add(chooseUserRole.roleId)

        return familyRoles
    }

    //**************************** 适配 课表上角色 ****************************

    class ItemSpecialRolesProvider : ItemViewProvider<RoleData>() {
        override fun getItemLayoutId(): Int {
            return R.layout.fragment_courseaddstepone_headitem1
        }

        /**
         * The placeholder image is used both while the avatar loads and if loading fails. Setting
         * resource 0 clears the check mark, which matters when a recycled view last showed a
         * selected entry.
         */
        override fun convert(holder: MultiItemViewHolder, item: RoleData, position: Int) {
            GlideLoader.into(holder.getImageView(R.id.courseAdd_item_head), item.imgUrl,
                com.frame.common.R.drawable.timetable_icon_addpeople,
                com.frame.common.R.drawable.timetable_icon_addpeople)
            holder.getImageView(R.id.courseAdd_item_select)
                .setImageResource(if (item.isSelect) R.drawable.timetable_icon_right else 0)
            holder.getTextView(R.id.courseAdd_item_next).text = item.roleName
        }
    }

    //**************************** 适配 角色选择滚轮 ****************************

    class UserRolesAdapter(private val userRoles: List<UserRolesBean>) : WheelAdapter<String> {
        /**
         * Returns the index of the last role whose name matches. If no name matches, it returns 0.
         */
        override fun indexOf(o: String?): Int {
            var index = 0
            for (i in userRoles.indices) {
                if (userRoles[i].roleName == o) index = i
            }
            return index
        }

        override fun getItemsCount(): Int {
            return userRoles.size
        }

        override fun getItem(index: Int): String {
            return userRoles[index].roleName
        }

    }

    override fun bindTitleBarText(): String = "添加课程表"

    override fun isOpenLoadSir(): Boolean = true

    override fun isShowTitleBar(): Boolean = true

    override fun isShowTitleBarBack(): Boolean = true

    /**
     * Only the instance that set the flag clears it, so an instance that closed itself early
     * cannot reopen the way for duplicates.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (ownsShow) {
            isShow = false
            ownsShow = false
        }
    }

}
