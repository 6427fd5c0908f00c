/*
 * Shows a two-page guide in a ViewPager2 and passes the launch code to the second page. open puts
 * the code in the intent as "iCode", getIntentData reads it back, and onInitStart hands it to
 * FragmentGuideTwo, so iCode must be filled before onInitStart runs.
 */
package com.frame.home.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import com.frame.common.ext.ViewBindingLazy
import com.frame.common.ui.activity.ActivityCommon
import com.frame.common.ui.fragment.FragmentViewPage2
import com.frame.home.R
import com.frame.home.databinding.ActivityGuideBinding

/**
 * 引导页面
 */
class ActivityGuide : ActivityCommon() {

	companion object {

		const val needShow =false;

		fun open(activity: Activity, iCode: String) {
			activity.startActivity(Intent(activity,ActivityGuide::class.java).apply {
				putExtra("iCode",iCode)
			})
			// Called right after startActivity so the fade replaces the default opening animation.
			activity.overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
		}
	}

	private var iCode :String= "";

	private val viewBinding by ViewBindingLazy(ActivityGuideBinding::class) {
		layoutInflater
	}

	override fun bindRootView(): View?{
		return viewBinding.root;
	}

	override fun getIntentData(intent: Intent?){
		super.getIntentData(intent);
		// A missing extra or null intent leaves iCode as an empty string rather than null.
		iCode = intent?.getStringExtra("iCode")?:""
	}

	override fun onInitStart() {
		super.onInitStart();
		simpleTitleBar?.let {
			it.navigationBarColor(R.color.base_white);
		}
		// 设置页面转场效果
		overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);

		val builder = FragmentViewPage2.build(this)
		builder.addFragment(FragmentGuideOne::class.java)
		// Only the second page gets the code, in a bundle under the same "iCode" key.
		builder.addFragment(FragmentGuideTwo::class.java, bundleOf("iCode" to iCode))
		viewBinding.viewPage2.apply {
			//预渲染加载个数，有利于加速渲染。
			offscreenPageLimit = builder.size()
		};

		builder.into(viewBinding.viewPage2)
	}

	/**
	 * The body is empty and super is not called, so the back key never closes this screen.
	 */
	override fun onBackPressed(){
		/*禁止返回*/
	}

}
