/*
 * Loads the province and city list from PlankApi inside the fragment's lifecycle scope, then opens
 * a bottom-sliding dialog with two linked wheels. show drives the flow: it turns the loading
 * indicator on, awaits the list, builds the dialog only when a non-null list comes back, and then
 * turns the indicator off. showDialog fills the province wheel from the list and the city wheel
 * from the chosen province's children. On OK it maps both wheel positions back to list entries for
 * the callback.
 */
package com.frame.common.ui.dialog

import androidx.lifecycle.lifecycleScope
import com.dorvilin.base.rxhttp.await.tryAwait
import com.dorvilin.ui.dialog.SuperNiceDialog
import com.frame.common.R
import com.frame.common.bean.CityData
import com.frame.common.bean.ProvinceData
import com.frame.common.databinding.DialogSelectProvinceBinding
import com.frame.common.ext.clickWithTrigger
import com.frame.common.ext.tryLaunch
import com.frame.common.http.PlankApi
import com.frame.common.ui.fragment.FragmentCommon

class SelectProvinceDialog {

    fun show(fragment: FragmentCommon, callback: (province: ProvinceData, city: CityData) -> Unit) {
        fragment.lifecycleScope.tryLaunch {
            fragment.showLoading(false)
            PlankApi.getCityList().tryAwait()?.let {
                showDialog(fragment, it, callback)
            }
            // Runs once showDialog has returned, so the loading indicator closes as the dialog
            // appears, or straight away when no list came back.
            fragment.dismissLoading()
        }
    }

    private fun showDialog(
        fragment: FragmentCommon,
        list: List<ProvinceData>,
        callback: (province: ProvinceData, city: CityData) -> Unit,
    ) {
        SuperNiceDialog<DialogSelectProvinceBinding>(DialogSelectProvinceBinding::class.java)
            .show(fragment) {
                setAnimStyle(R.style.base_dialog_bottom_animation)
                setShowBottom(true)
                setConvertListener { viewBinding, dialog ->
                    viewBinding.ivClose.clickWithTrigger {
                        dialog?.dismiss()
                    }
                    // Names go in list order, so a wheel position is also the index into list that
                    // is used on OK.
                    viewBinding.wheelViewProvince.setData(list.map { it.name }.toMutableList())
                    // Starts the city wheel with the first province's children, matching the first
                    // entry of the province wheel.
                    viewBinding.wheelViewCity.setData(list[0].children.map { it.name }
                        .toMutableList())
                    // Refill the city wheel whenever another province is picked
                    viewBinding.wheelViewProvince.setOnItemSelectedListener { index ->
                        viewBinding.wheelViewCity.setData(list[index].children.map { it.name }
                            .toMutableList())
                    }
                    viewBinding.rbOk.clickWithTrigger {
                        dialog?.dismiss()
                        val provinceIndex = viewBinding.wheelViewProvince.getCurrentItem()
                        val cityIndex = viewBinding.wheelViewCity.getCurrentItem()
                        // Example: a province wheel at 2 and a city wheel at 0 give list[2] and
                        // its first child.
                        callback.invoke(list[provinceIndex], list[provinceIndex].children[cityIndex])
                    }
                }
            }
    }
}
