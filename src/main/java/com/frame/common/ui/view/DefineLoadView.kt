/*
 * A footer for SwipeRecyclerView that the list drives through the LoadMoreView callbacks.
 * onLoading shows the spinner and a loading text. onWaitToLoadMore saves the listener and shows a
 * tap prompt. onLoadError shows the given message. onLoadFinish collapses or restores the footer's
 * height. Tapping calls the listener saved by the latest onWaitToLoadMore, so taps do nothing
 * until that has run.
 */
package com.frame.common.ui.view

import android.content.Context
import android.graphics.PorterDuff
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.dorvilin.base.utils.UIUtils
import com.frame.common.R
import com.yanzhenjie.recyclerview.SwipeRecyclerView

class DefineLoadView : LinearLayout, View.OnClickListener, SwipeRecyclerView.LoadMoreView {

    private var mLoadingView: ProgressBar? = null
    private var mTvMessage: TextView? = null
    private var mLoadMoreListener: SwipeRecyclerView.LoadMoreListener? = null
    private var hasMore = true

    /**
     * 40dp converted to pixels and rounded: at density 2.75 this is 40*2.75+0.5 = 110.5, truncated
     * to 110 px.
     */
    private val minHeight: Int
        get() = (40 * resources.displayMetrics.density + 0.5).toInt()

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init(context)
    }

    private fun init(context: Context) {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        gravity = Gravity.CENTER
        // Starts hidden; only the load-state callbacks make the footer visible.
        visibility = View.GONE
        minimumHeight = (40 * resources.displayMetrics.density + 0.5).toInt()
        View.inflate(context, R.layout.layout_define_loadmore, this)
        mLoadingView = findViewById(R.id.loading_view)
        mTvMessage = findViewById(R.id.tv_message)

        // The tint properties exist only from API 21, so older devices keep the default spinner
        // colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mLoadingView?.indeterminateTintMode = PorterDuff.Mode.SRC_ATOP
            mLoadingView?.indeterminateTintList = UIUtils.getColorStateList(R.color.base_text_h2_color)
        }

        setOnClickListener(this)
    }

    override fun onLoading() {
        visibility = View.VISIBLE
        mLoadingView?.visibility = View.VISIBLE
        mTvMessage?.visibility = View.VISIBLE
        mTvMessage?.text = "正在加载..."
    }

    /**
     * Both minimumHeight and the layout height change: they drop to 0 when there is no more data
     * and return to minHeight otherwise. dataEmpty is not read.
     */
    override fun onLoadFinish(dataEmpty: Boolean, hasMore: Boolean) {
        this.hasMore = hasMore
        if (!hasMore) {
            visibility = View.GONE
            minimumHeight = 0
            val lp = layoutParams
            lp.height = 0
            layoutParams = lp
        } else {
            visibility = View.VISIBLE
            minimumHeight = minHeight
            val lp = layoutParams
            lp.height = minHeight
            layoutParams = lp
        }
    }

    override fun onWaitToLoadMore(loadMoreListener: SwipeRecyclerView.LoadMoreListener) {
        mLoadMoreListener = loadMoreListener

        visibility = View.VISIBLE
        mLoadingView?.visibility = View.GONE
        mTvMessage?.visibility = View.VISIBLE
        mTvMessage?.text = "点击加载更多"
    }

    override fun onLoadError(errorCode: Int, errorMessage: String) {
        visibility = View.VISIBLE
        mLoadingView?.visibility = View.GONE
        mTvMessage?.visibility = View.VISIBLE
        mTvMessage?.text = errorMessage
    }

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    fun hasMore(): Boolean {
        return this.hasMore
    }

    /**
     * Forwards the tap to the listener saved by onWaitToLoadMore without checking hasMore, so a
     * tap after an error also starts a load if a listener was saved.
     */
    override fun onClick(v: View) {

        mLoadMoreListener?.run {
            mLoadMoreListener?.onLoadMore()
        }
    }
}
