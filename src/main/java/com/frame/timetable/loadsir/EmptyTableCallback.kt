/*
 * Shows an empty-timetable placeholder through a LoadSir LoadService and wires its create-course
 * button to post a bus event. Callers use showCallBack, which attaches the button handler first
 * and then switches the service to this placeholder layout.
 */
package com.frame.timetable.loadsir

import android.content.Context
import android.view.View
import com.dorvilin.ui.textview.RoundButton
import com.frame.common.event.EventToCreateCourse
import com.frame.common.ext.clickWithTrigger
import com.frame.timetable.R
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.Transport

class EmptyTableCallback : Callback() {
    override fun onCreateView(): Int {
        return R.layout.timetable_empty_course
    }

    companion object {
        fun showCallBack(loadService: LoadService<*>?) {
            // A null service makes both calls no-ops. The transport is registered before
            // showCallback so that the button is wired on the view being shown.
            loadService?.setCallBack(
                EmptyTableCallback::class.java,
                getTransport()
            )
            loadService?.showCallback(EmptyTableCallback::class.java)
        }

        //相当于当view成功加载出来了的onViewCreate回调，这时候即可对view就行UI操作了
        private fun getTransport(): Transport {
            return Transport { context: Context?, view: View ->
                val emptyCreateCourse = view.findViewById<RoundButton>(R.id.emptyCreateCourse)
                // Each tap posts a fresh EventToCreateCourse to observers of that type.
                emptyCreateCourse.clickWithTrigger {
                    //发送事件
                    LiveEventBus.get(EventToCreateCourse::class.java).post(EventToCreateCourse())
                }
            }
        }
    }
}
