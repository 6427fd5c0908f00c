/*
 * Holds the state shared across the join-family steps: the chosen family, role, entered code and
 * page index. The index is exposed as LiveData so the fragments can react when it changes.
 */
package com.frame.mine.ui.joinfamily

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorvilin.base.rxhttp.await.tryAwait
import com.frame.common.bean.Family
import com.frame.common.bean.RoleData
import com.frame.common.ext.tryLaunch
import com.frame.common.http.PlankApi

class JoinOtherViewModel : ViewModel() {

    var family: Family? = null

    var selectRole: RoleData? = null

    /**
     * This is changed only by `setCurrentIndex`. `nextPage` and `prePage` post their result to the
     * LiveData without updating this field.
     */
    private var currentIndex = -1

    val roleList = MutableLiveData<List<RoleData>>(ArrayList())

    private val _currentLiveData = MutableLiveData(currentIndex)
    val currentIndexLiveData: LiveData<Int> = _currentLiveData

    var familyNo = ""

    var phone = ""


    fun setCurrentIndex(index: Int) {
        currentIndex = index
    }

    /**
     * For example, index 1 posts 2 and returns true, while index 2 posts nothing and returns
     * false.
     */
    fun nextPage(): Boolean {
        return if (currentIndex == 0
            || currentIndex == 1
        ) {
            _currentLiveData.postValue(currentIndex + 1)
            true
        } else {
            false
        }
    }

    fun prePage(): Boolean {
        return if (currentIndex == 1 || currentIndex == 2) {
            _currentLiveData.postValue(currentIndex - 1)
            true
        } else {
            false
        }
    }

    /**
     * The fetch runs only while the list is empty. A failed or empty response leaves it empty, so
     * a later call fetches again.
     */
    fun query() {
        if (roleList.value?.isEmpty() == true) {
            viewModelScope.tryLaunch {
                PlankApi.getAvaliableRoleList(family?.familyId).tryAwait {
                }?.takeIf {
                    it.isNotEmpty()
                }?.let {
                    roleList.postValue(it)
                }
            }
        }
    }
}
