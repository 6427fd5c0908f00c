/*
 * Builds RxHttp requests for the family and account endpoints, each under Frame.baseUrl. Each
 * method returns the result of toParser or asString for the caller to consume. The family score,
 * score rank and score detail reads set a cache mode (onlyCache or useCache). Startup image,
 * create, join and logout are set to onlyNetwork. Every parser it names is defined alongside it.
 */
package com.frame.mine

import com.dorvilin.base.rxhttp.RxHttp
import com.dorvilin.base.rxhttp.await.IAwait
import com.dorvilin.base.rxhttp.await.asString
import com.dorvilin.base.rxhttp.await.toParser
import com.dorvilin.router.XRouterHome
import com.frame.common.Frame
import com.frame.mine.bean.FamilyScore
import com.frame.mine.bean.MoneyDetailWrapper
import com.frame.mine.bean.MoneyRankData

object MineApi {

    fun getPageStartImg() = RxHttp.get(Frame.baseUrl + "page/startup").onlyNetwork().asString()

    /**
     * onlyCache picks both the cache mode and the parser class. True builds the request with
     * onlyCache() and FamilyMoneyOnlyCacheParser; false builds it with useCache() and
     * FamilyMoneyUseCacheParser. Both produce FamilyScore.
     */
    fun getFamilyMoney(familyId: String, onlyCache: Boolean): IAwait<FamilyScore> {
        return if (onlyCache) {
            RxHttp.get(Frame.baseUrl + "family/score").onlyCache()
                .addParam("familyId", familyId)
                .toParser(FamilyMoneyOnlyCacheParser())
        } else {
            RxHttp.get(Frame.baseUrl + "family/score").useCache()
                .addParam("familyId", familyId)
                .toParser(FamilyMoneyUseCacheParser())
        }
    }

    /**
     * setJsonParams(true) sends the four values as JSON parameters of the POST.
     */
    fun createFamily(roleId: String, roleName: String, province: String, city: String) =
        RxHttp.post(Frame.baseUrl + "family/new").onlyNetwork().setJsonParams(true)
            .addParam("roleId", roleId).addParam("roleName", roleName)
            .addParam("province", province).addParam("city", city)
            .toParser(CreateFamilyParser())

    fun joinFamily(iCode: String, familyId: String, roleId: String, roleName: String) =
        RxHttp.post(Frame.baseUrl + "family/join/invited").onlyNetwork().setJsonParams(true)
            .addParam("iCode", iCode).addParam("familyId", familyId)
            .addParam("roleId", roleId).addParam("roleName", roleName)
            .toParser(JoinFamilyParser())

    /**
     * familyId comes from the user service when the call is built, not from the caller.
     */
    fun moneyRank() = RxHttp.get(Frame.baseUrl + "family/score/rank")
        .addParam("familyId", XRouterHome.getUserService().familyId)
        .useCache().toParser(MoneyRankParser())

    /**
     * A null roleId is sent as an empty string. pageSize is fixed at 10 per page.
     */
    fun moneyDetail(roleId: String?, pageNo: Int) =
        RxHttp.get(Frame.baseUrl + "family/score/list")
            .addParam("familyId", XRouterHome.getUserService().familyId)
            .addParam("roleId", roleId ?: "")
            .addParam("pageNo", pageNo)
            .addParam("pageSize", 10)
            .useCache().toParser(MoneyDetailParser())

    /**
     * Network-only and returns the response as a plain string.
     */
    fun loginOut() = RxHttp.get(Frame.baseUrl + "auth/logout").onlyNetwork().asString()

}
