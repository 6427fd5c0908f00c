/*
 * Defines the LoadSir empty-state page for the AI list, inflated from manager_ai_list_empty.
 * showCallBack installs a Transport that wires the page's two add buttons to app events, then
 * switches the given LoadService to this callback. With a null LoadService it does nothing.
 */
package com.frame.manager.loadsir

import android.widget.ImageView
import com.dorvilin.base.frame.event.EventUtils
import com.frame.common.bean.TimeNode
import com.frame.common.ext.clickWithTrigger
import com.frame.manager.R
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.Transport

class EmptyCallBack : Callback() {
    companion object {

        fun showCallBack(loadService: LoadService<*>?, timeNode: TimeNode) {
            loadService?.run {
                // The transport is set before showCallback so that the click handlers are attached
                // to the view that is then displayed.
                setCallBack(EmptyCallBack::class.java, getTransport(timeNode))
                showCallback(EmptyCallBack::class.java)
            }
        }

        private fun getTransport(timeNode: TimeNode): Transport {
            return Transport { context, view ->
                // empty handler so clicks on the background are consumed
                view.clickWithTrigger {

                }
                view.findViewById<ImageView>(R.id.ivAddTask).clickWithTrigger {
                    EventUtils.postDefult("EVENT_JUMP_TASK")
                }
                view.findViewById<ImageView>(R.id.ivAddTimeTable).clickWithTrigger {
                    EventUtils.postDefult("EVENT_JUMP_COURSE")
                }
            }
        }
    }

    override fun onCreateView(): Int {
        return R.layout.manager_ai_list_empty
    }
}
