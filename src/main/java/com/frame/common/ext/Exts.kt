/*
 * Kotlin extension helpers shared by the app. They cover coroutine launchers that send any thrown
 * error to an optional callback, bounds-tolerant list access and chunking, RecyclerView setup with
 * a multi-type adapter, toast and log shortcuts, dimension and color conversion, view sizing and
 * visibility, and a click guard that drops taps arriving too soon after the previous one. Most
 * functions hand straight off to UIUtils, ToastUtils, ViewTools, GlideLoader or SpanTextUtils and
 * keep no state. The click guard is the exception: it keeps its last-click time and minimum delay
 * as view tags under two resource ids, and clickWithTrigger writes the delay before the listener
 * ever reads it.
 */
package com.frame.common.ext

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorvilin.base.utils.NumberUtils
import com.dorvilin.base.utils.ToastUtils
import com.dorvilin.base.utils.UIUtils
import com.dorvilin.ui.adapter.multi.MultiTypeAdapter
import com.dorvilin.ui.factory.ViewTools
import com.dorvilin.ui.span.SpanSetting
import com.dorvilin.ui.span.SpanTextUtils
import com.dorvilin.ui.utils.GlideLoader
import com.frame.common.Frame
import com.frame.common.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

///--------------------------------协程相关-----------------------------------

/** 优雅地取消可能Job已经结束 */
fun Job.safeCancel() {
    // cancel is called only while the job is not already in the cancelled state.
    if (!this.isCancelled) this.cancel()
}

fun CoroutineScope.tryLaunch(
    error: ((Throwable) -> Unit)? = null,
    context: CoroutineContext = Dispatchers.Main,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
): Job {
    // block runs in the given context, Main by default. Any throwable it throws is caught and
    // passed to error and is not rethrown. With no error callback it is dropped silently.
    return launch(context = context, start = start) {
        try {
            block.invoke(this)
        } catch (e: Throwable) {
            error?.invoke(e)
        }
    }
}

/** 把原来launch:{}变成加了try-catch的协程 */
fun CoroutineScope.tryLaunchIO(
    error: ((Throwable) -> Unit)? = null,
    context: CoroutineContext = Dispatchers.IO,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
): Job {
    // This works the same as tryLaunch, except the default context is Dispatchers.IO, so block and
    // error run on an IO thread unless another context is passed.
    return launch(context = context, start = start) {
        try {
            block.invoke(this)
        } catch (e: Throwable) {
            error?.invoke(e)
        }
    }
}

///--------------------------------集合相关-----------------------------------

fun <E> List<E?>.tryGet(position: Int): E? {
    val size = this.count()
    // Out-of-range positions give null. For size 3, positions -1 and 3 give null and 0..2 give the
    // items. A stored null at a valid index also gives null, so null alone does not mean out of
    // range.
    if (position < 0 || size <= position) return null
    return this[position]
}

fun ImageView.loadAvatar(url: String?) {
    GlideLoader.into(this, url, R.drawable.timetable_icon_addpeople, R.drawable.timetable_icon_addpeople)
}

fun ImageView.loadUrl(url: String?) {
    GlideLoader.into(this, url)
}

// 获取全路径名
fun String?.getFullImageUrl() : String {
    // A non-null string is returned unchanged whatever its prefix, since a string starting with
    // http falls through to the elvis. Only null reaches the fallback literal.
    if (this?.lowercase()?.startsWith("http") == false) {
        return this
    }
    return this?: "abc"
}



/** 用指定的int参数代替安全地截取子列表 */
fun <T> List<T>.safeSubList(fromIndex: Int, toIndex: Int): List<T> {
    // Each index is clamped into 0..size. For size 5, (-2, 8) becomes subList(0, 5). If the
    // clamped fromIndex is still above toIndex, subList throws.
    fun clamp(index: Int): Int {
        return if (index <= 0) 0
        else if (index >= size) size
        else index
    }
    return subList(clamp(fromIndex), clamp(toIndex))
}

/**
 * 拆分数组，返回 List<List<T>>
 * @param row Int 需要拆分的行数
 * @param colume Int 需要拆分的列数
 * @return List<List<T>>
 */
fun <T> List<T>.subGroupList(row: Int = Int.MAX_VALUE, colume: Int = 1): List<List<T>> {
    if (row <= 0) throw IllegalArgumentException("rwo must be > 0")
    if (colume <= 0) throw IllegalArgumentException("colume must be > 0")
    val list = arrayListOf<List<T>>()
    val size = size
    // rowNum is the ceiling of size / colume. For size 7 and colume 3 there are 3 chunks: [0,3),
    // [3,6) and [6,7).
    val rowNum = if (size % colume == 0) size / colume else size / colume + 1
    for (i in 0 until rowNum) {
        // Chunks at index row or beyond are skipped, so row caps the chunk count. With row = 2 the
        // example above keeps only the first two chunks.
        if (i < row) {
            val subStart = i * colume
            var subEnd = subStart + colume
            if (subEnd > size) subEnd = size
            // The chunks are subList views backed by the receiver list.
            list.add(subList(subStart, subEnd))
        }
    }
    return list
}


///--------------------------------RecyclerView相关-----------------------------------

fun RecyclerView.fastAdapter(list: List<Any?>? = ArrayList(),
                             manager: RecyclerView.LayoutManager = LinearLayoutManager(context),
                             registerCallback: (MultiTypeAdapter<Any?>) -> Unit)
        : MultiTypeAdapter<Any?> {
    val adapter = MultiTypeAdapter<Any?>()
    // The callback runs before the adapter is attached and filled, so any types it registers are
    // in place when refresh binds the list.
    registerCallback(adapter)
    this.layoutManager = manager
    this.adapter = adapter
    adapter.refresh(list)
    return adapter
}

///--------------------------------Toast相关-----------------------------------

fun Any?.toast(message: String = this.toString(), isLong: Boolean = false) {
    // A null receiver shows nothing. The default message is the receiver's toString, so
    // "saved".toast() shows "saved".
    this?.run {
        if (isLong) {
            ToastUtils.get().longToast(message)
        } else {
            ToastUtils.get().shortToast(message)
        }
    }
}

fun Any?.toast(message: Int, isLong: Boolean = false) {
    // As with the String overload, a null receiver shows no toast.
    this?.run {
        if (isLong) {
            ToastUtils.get().longToast(message)
        } else {
            ToastUtils.get().shortToast(message)
        }
    }
}

fun Any?.successToast(message: String = this.toString()) {
    this?.run {
        ToastUtils.get().successToast(message)
    }
}

///--------------------------------Log相关-----------------------------------

fun Any?.logd(message: String,tag: String = "xhome") {
}


fun Any?.loge(tag: String = "xhome") {
    this?.run {
        // The receiver's text is logged only when Frame.isOnline() is false and that text is
        // non-empty.
        if (!Frame.isOnline() && this.toString().isNotEmpty()) {
            Log.e(tag, this.toString())
        }
    }
}

///--------------------------------UI计算相关-----------------------------------

fun Int.convertColorRes(): Int {
    return UIUtils.getColor(this)
}

fun Int.getDimensionPixelSize() : Int {
    return UIUtils.getDimensionPixelSize(this)
}

fun Int.dipToPx(): Int {
    return UIUtils.dip2px(this)
}
fun Double.dipToPx(): Int {
    return UIUtils.dip2px(this)
}

fun View.setHeight(height: Int) {
    val lp = layoutParams
    // Assigning layoutParams back after editing it makes the view apply the new height.
    // layoutParams must already be set on the view.
    lp.height = height
    layoutParams = lp
}

fun View.setWidth(width: Int) {
    val lp = layoutParams
    lp.width = width
    layoutParams = lp
}

fun View.setMargins(
    left: Int = Int.MAX_VALUE,
    top: Int = Int.MAX_VALUE,
    right: Int = Int.MAX_VALUE,
    bottom: Int = Int.MAX_VALUE
) {
    val params = this.layoutParams as ViewGroup.MarginLayoutParams
    params?.let {
        // Int.MAX_VALUE marks "leave unchanged", so setMargins(top = 8) changes only the top
        // margin.
        if (left != Int.MAX_VALUE) params.leftMargin = left
        if (top != Int.MAX_VALUE) params.topMargin = top
        if (right != Int.MAX_VALUE) params.rightMargin = right
        if (bottom != Int.MAX_VALUE) params.bottomMargin = bottom
        this.layoutParams = params
    }
}

///--------------------------------字符串相关-----------------------------------

fun String?.toSafeInt(defValue: Int = 0): Int {
    // A null receiver returns defValue at once; otherwise NumberUtils converts the text, given
    // defValue as well.
    return if (this != null) NumberUtils.toInt(this.toString(), defValue) else defValue
}

fun String?.delBlank(): String {
    return if (this != null) {
        // Only spaces and line feeds are removed; tabs and other whitespace stay.
        this.replace(" ", "").replace("\n", "")
    } else {
        ""
    }
}

///--------------------------------View其他相关-----------------------------------

fun View?.gone() {
    ViewTools.GONE(this)
}

fun View?.visible() {
    ViewTools.VISIBLE(this)
}

fun View?.invisible() {
    ViewTools.INVISIBLE(this)
}

fun <T> List<T>.convertAnyList(): List<Any?> {
    // Items are copied into a new list typed Any?, the element type fastAdapter takes.
    val list = arrayListOf<Any?>()
    for (item in this) {
        list.add(item)
    }
    return list
}

fun TextView.setSpanSetting(vararg setting: SpanSetting) {
    SpanTextUtils.setText(this, *setting)
}

fun TextView.setSpanSetting(setting: List<SpanSetting>?) {
    SpanTextUtils.setText(this, setting)
}

fun String.color(): Int {
    return UIUtils.parseColor(this)
}


// 声明给View添加一个拓展属性，返回上次触发时间
private var <T : View> T.triggerLastTime: Long
    get() = if (getTag(R.id.triggerLastTimeKey) != null) getTag(R.id.triggerLastTimeKey) as Long else 0
    set(value) = setTag(R.id.triggerLastTimeKey, value)

// 声明给View添加一个拓展属性，返回两次触发之间的最小间隔
private var <T : View> T.triggerDelay: Long
    get() = if (getTag(R.id.triggerDelayKey) != null) getTag(R.id.triggerDelayKey) as Long else -1
    set(value) = setTag(R.id.triggerDelayKey, value)

// 判断是否过快点击
private fun <T : View> T.clickEnable(): Boolean {
    val currentClickTime = System.currentTimeMillis()
    // With delay 300, clicks at 1000 ms and 1200 ms are 200 ms apart, so the second is rejected. A
    // missing tag reads as 0, so the first click passes.
    val canClick: Boolean = currentClickTime - triggerLastTime >= triggerDelay
    // The time is stored even for rejected clicks, so steady tapping faster than the delay keeps
    // being blocked.
    triggerLastTime = currentClickTime
    return canClick
}

// 点击事件拓展
fun <T : View> T.clickWithTrigger(delay: Long = 300, block: (T) -> Unit) {
    // The delay lives in a view tag, so calling this again replaces both the delay and the
    // listener.
    triggerDelay = delay
    setOnClickListener {
        if (clickEnable()) {
            block(this)
        }
    }
}

fun View?.visibleOrGone(visible: Boolean) {
    // false hides the view with GONE, so it takes no layout space.
    if (visible) ViewTools.VISIBLE(this) else ViewTools.GONE(this)
}

fun View?.visibleOrInvisible(visible: Boolean) {
    // false uses INVISIBLE, so the view still takes its layout space.
    if (visible) ViewTools.VISIBLE(this) else ViewTools.INVISIBLE(this)
}
