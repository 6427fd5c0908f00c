/*
 * Holds the signed-in user's session in memory, mirrors it to CacheHome, and caches quick tags,
 * roles and family members fetched through PlankApi. initData and initFamilyInfo launch IO
 * coroutines on an activity's lifecycleScope. Each fetched list is hashed as the MD5 of its JSON,
 * and a collection is replaced only when that hash differs from the one last stored. Each
 * collection and its hash are written under the collection's own lock, and readers take the same
 * lock. Token and user info load lazily from CacheHome and are cleared together on logout.
 */
package com.frame.home.helper

import androidx.lifecycle.lifecycleScope
import com.dorvilin.base.rxhttp.await.retry
import com.dorvilin.base.rxhttp.await.tryAwait
import com.dorvilin.base.utils.GsonUtils
import com.dorvilin.base.utils.MD5
import com.dorvilin.base.utils.task.TaskEngine
import com.dorvilin.router.XRouterChat
import com.frame.common.bean.FamilyMember
import com.frame.common.bean.FastTagsBean
import com.frame.common.bean.RoleData
import com.frame.common.bean.UserInfo
import com.frame.common.ext.tryLaunchIO
import com.frame.common.http.PlankApi
import com.frame.common.ui.activity.ActivityCommon
import com.mob.pushsdk.MobPush

object UserHelper {
    /**
     * An empty value means not loaded or logged out, and getToken then rereads the cache.
     */
    private var _token: String = ""
    private var _userInfo: UserInfo? = null

    private val fastTagList = mutableListOf<FastTagsBean>()
    private val familyMap = mutableMapOf<String, FamilyMember>()
    private val roleMap = mutableMapOf<String, RoleData>()
    /**
     * These hold the MD5 of the last applied list's JSON and start empty, so the first non-empty
     * list is applied.
     */
    private var roleMd5 = ""
    private var familyMd5 = ""
    private var fastTagMd5 = ""

    //初始化一下数据
    fun initData(activity: ActivityCommon) {
        activity.lifecycleScope.tryLaunchIO {
            //开始设置缓存的数据
            val cacheTags = PlankApi.fastTags(true).tryAwait { }
            // The cached list is applied first and the network list second. An identical network
            // list matches the stored hash and changes nothing. A null or empty result is skipped,
            // so old tags remain.
            if (!cacheTags.isNullOrEmpty()) {
                val newMd5 = MD5.getMD5(GsonUtils.toJson(cacheTags))
                synchronized(fastTagList) {
                    if(newMd5 != fastTagMd5) {
                        fastTagList.clear()
                        fastTagList.addAll(cacheTags)
                        fastTagMd5 = newMd5
                    }
                }
            }
            //开始设置网络的数据
            val list = PlankApi.fastTags(false).tryAwait { }
            if (!list.isNullOrEmpty()) {
                val newMd5 = MD5.getMD5(GsonUtils.toJson(list))
                synchronized(fastTagList) {
                    if(newMd5 != fastTagMd5) {
                        fastTagList.clear()
                        fastTagList.addAll(list)
                        fastTagMd5 = newMd5
                    }
                }
            }
        }
        // Roles load in their own coroutine, independent of the tag requests, and are keyed by
        // roleId, so a duplicate roleId keeps the later entry.
        activity.lifecycleScope.tryLaunchIO {
            val list = PlankApi.getRoleList().tryAwait { }
            if (!list.isNullOrEmpty()) {
                val newMd5 = MD5.getMD5(GsonUtils.toJson(list))
                synchronized(roleMap) {
                    if(newMd5 != roleMd5) {
                        roleMap.clear()
                        for (data in list) {
                            roleMap[data.roleId] = data
                        }
                        roleMd5 = newMd5
                    }
                }
            }
        }
    }

    /**
     * 初始化家庭成员
     */
    fun initFamilyInfo(activity: ActivityCommon) {
        // Without a login, the family id and number passed below would be null.
        if (isLogin().not()) return
        activity.lifecycleScope.tryLaunchIO {
            // The request is retried with a count of 10, and a null or empty result leaves the
            // current members untouched.
            val list = PlankApi.familyUsers(getFamilyId(), getFamilyNo())
                    .retry(10).tryAwait { }
            if (!list.isNullOrEmpty()) {
                val newMd5 = MD5.getMD5(GsonUtils.toJson(list))
                synchronized(familyMap) {
                    if(newMd5 != familyMd5) {
                        familyMap.clear()
                        list.forEach {
                            // Members are keyed by roleId, so two members sharing a roleId leave
                            // only the later one.
                            familyMap[it.roleId] = it
                        }
                        familyMd5 = newMd5
                    }
                }
            }
        }
    }

    /**
     * 根据用户ID查找家庭的成员
     */
    fun queryFamilyUserByClientId(clientId: String): FamilyMember? {
        return synchronized(familyMap) {
            // This is a linear scan, and both ids go through PlankApi.getClientId before
            // comparison, so differently formatted raw ids can still match.
            familyMap.values.firstOrNull {
                PlankApi.getClientId(it.clientId) == PlankApi.getClientId(clientId)
            }
        }
    }

    fun getFastTagList(): List<FastTagsBean> {
        // Returns a copy taken while holding the list's lock, as the other getters
        // return copies.
        return synchronized(fastTagList) { fastTagList.toList() }
    }

    fun getRoleList(): List<RoleData> {
        // The values are copied into a new list so callers can iterate after the lock is released.
        return synchronized(roleMap) { roleMap.values.toMutableList() }
    }

    fun getFamilyUserList(): List<FamilyMember> {
        return synchronized(familyMap) { familyMap.values.toMutableList() }
    }

    /**
     * 查找我的角色
     */
    fun getMyRole(): RoleData? {
        // The role is built from the user info, not looked up in roleMap. It returns null without
        // a roleId, and the name and image default to "".
        val roleId = _userInfo?.family?.roleId ?: return null
        val role = _userInfo?.family?.role ?: ""
        val roleimg = _userInfo?.family?.roleimg ?: ""
        return RoleData(roleId, role, roleimg)
    }

    /**
     * 根据角色ID，查找家庭成员
     */
    fun queryFamilyUser(roleId: String): FamilyMember? {
        return synchronized(familyMap) { familyMap[roleId] }
    }

    fun getChatClientId(): String {
        // When no user is set, an empty clientId is passed on.
        val clientId = _userInfo?.clientId ?: ""
        return PlankApi.getChatId(clientId)
    }

    fun getFamilyId(): String? {
        return _userInfo?.family?.familyId
    }

    fun isFamilyUser(): Boolean {
        return _userInfo?.family?.isFamilyUser() ?: false
    }

    fun getFamilyNo(): String? {
        return _userInfo?.family?.familyNo
    }

    fun setUserInfo(userInfo: UserInfo) {
        _userInfo = userInfo
        // Memory and disk are updated together so a later getUserInfo reload returns the same
        // user.
        CacheHome.saveUserInfo(userInfo)
    }

    fun deleteUserInfo() {
        _userInfo = null
        CacheHome.deleteUserInfo()
        this._token = ""
        CacheHome.deleteToken()
    }

    fun getUserInfo(): UserInfo? {
        // If the cache also has no user, the field stays null and the cache is read again on the
        // next call.
        if (_userInfo == null) {
            _userInfo = CacheHome.getUserInfo()
        }
        return _userInfo
    }

    fun getToken(): String {
        if (_token.isEmpty())
            _token = CacheHome.getToken()
        return _token
    }

    fun isLogin(): Boolean {
        return getToken().isNotEmpty() && getUserInfo() != null
    }

    fun loginSuccess(phone: String, token: String) {
        // User info is not set here, so isLogin stays false until setUserInfo is called.
        this._token = token
        CacheHome.saveMobile(phone)
        CacheHome.saveToken(_token)
    }

    /**
     * Beyond what deleteUserInfo clears, this also logs out the chat service when one exists and
     * deletes the push alias on the disk IO thread. Tags, roles and family members stay cached.
     */
    fun loginOut() {
        this._token = ""
        this._userInfo = null
        CacheHome.deleteToken()
        CacheHome.deleteUserInfo()
        XRouterChat.getChatService()?.loginOut()
        TaskEngine.getInstance().executeOnDiskIO {
            MobPush.deleteAlias()
        }
    }
}
