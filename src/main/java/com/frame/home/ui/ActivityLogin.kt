/*
 * Phone-number login screen, reachable through the "/home/login" route or through open().
 * getIntentData reads the invite code and the logout flag before onInitStart runs. onInitStart
 * stores the push registration id, hooks keyboard show and hide events to a slide animation, and
 * starts an update check. initViewClick wires the agreement checkbox, the agreement pages and the
 * Next button, which validates input, requests an SMS code and opens SmsDialog. The fields inTop
 * and lockRise are shared by the keyboard listener, the request flow and the dialog callbacks, so
 * the form is never shifted twice or moved while a request is running.
 */
package com.frame.home.ui

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.dorvilin.base.frame.ActivityStack
import com.dorvilin.base.rxhttp.RxHttp
import com.dorvilin.base.rxhttp.await.tryAwait
import com.dorvilin.base.update.XUpdate
import com.dorvilin.base.update.request
import com.dorvilin.base.update.ui.LeadUpdateListener
import com.dorvilin.base.utils.KeyBoardUtils
import com.dorvilin.base.utils.StringUtils
import com.dorvilin.base.utils.ToastUtils
import com.dorvilin.base.utils.UIUtils
import com.dorvilin.router.XRouterPlank
import com.frame.common.ext.clickWithTrigger
import com.frame.common.ext.tryLaunch
import com.frame.common.ext.viewBindings
import com.frame.common.http.CachePlank
import com.frame.common.ui.activity.ActivityCommon
import com.frame.home.HomeApi
import com.frame.home.R
import com.frame.home.databinding.FragmentLoginBinding
import com.frame.home.helper.CreateFamilyHelper
import com.frame.home.ui.dialog.SmsDialog
import com.mob.pushsdk.MobPush

@Route(path = "/home/login")
class ActivityLogin : ActivityCommon() {

    /**
     * Set when the intent carries a "loginout" extra with any value; onInitStart then finishes
     * every other activity on the stack.
     */
    private var fromLoginOut = false


    // Distance the input area moves up while the soft keyboard is shown
    private val riseY = UIUtils.getDimensionPixelSize(R.dimen.px_300)

    /**
     * True while the inputs sit raised; inputRise and inputDown check and flip it so each upward
     * shift is matched by exactly one downward shift.
     */
    private var inTop = false

    private val viewBinding by viewBindings<FragmentLoginBinding>()

    /**
     * Invite code from the intent, empty when it is absent; it is forwarded to SmsDialog and to
     * checkUser.
     */
    private var iCode = ""

    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)

        iCode = intent?.getStringExtra("iCode") ?: ""
        intent?.apply {
            if (hasExtra("loginout")) {
                fromLoginOut = true
            }
        }

    }


    override fun bindRootView(): View = viewBinding.root
    override fun onInitStart() {
        super.onInitStart()
        // Same fade pair that open() applies from the caller's side.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)

        // A non-empty registration id overwrites the cached device id; an empty one leaves the
        // cache unchanged.
        MobPush.getRegistrationId {
            if (it.isNotEmpty()) {
                CachePlank.setDeviceId(it)
            }
        }

        simpleTitleBar?.apply {
            statusBarDarkFont(false)
            navigationBarColor(R.color.base_white)
        }

        // Keyboard visibility drives the form position, except while lockRise is set by the code
        // request so the dialog's own keyboard cannot move the form.
        KeyBoardUtils.setOnGlobalLayoutListener(this, object: KeyBoardUtils.OnSoftKeyboardStateChangedListener {
            override fun onSoftKeyboardHide(height: Int) {
                if (lockRise) {
                    return
                }
                inputDown()
            }

            override fun onSoftKeyboardShow(height: Int) {
                if (lockRise) {
                    return
                }
                inputRise()
            }

        })

        if (fromLoginOut){
            ActivityStack.create().finishOtherActivity(javaClass)
        }

        // Shows the initial unchecked state, since selectProtocol starts false.
        viewBinding.ivSelect.isSelected = selectProtocol

        checkUpdate()

    }

    private fun checkUpdate(){
        // The checking spinner and the install dialog are off, the new-version dialog and download
        // progress are on, and every tip text is set to empty.
        XUpdate.request().setUpdateListener(
            LeadUpdateListener.Companion.Config(this){config ->
                config.showCheckLoading = false
                config.downloadErrorTip = ""
                config.noNetworkTip = ""
                config.showNewVersionDialog = true
                config.showInstallDialog = false
                config.showDownloadLoading = true
                config.isDownloadingTip = ""
                config.unKnownErrorTip = ""
                config.noNewVersionTip = ""
            }
        ).update(this)
    }

    /**
     * Agreement acceptance; Next refuses to proceed while it is false.
     */
    internal var selectProtocol = false

    override fun initViewClick() {
        super.initViewClick()

        viewBinding.rlSelect.clickWithTrigger {
            selectProtocol = !selectProtocol
            viewBinding.ivSelect.isSelected = selectProtocol

        }

        viewBinding.tvReadOne.clickWithTrigger {
            // Tapping either text reuses rlSelect's handler, so the flag and the icon stay in
            // step.
            viewBinding.rlSelect.callOnClick()
        }

        viewBinding.tvReadTwo.clickWithTrigger {
            viewBinding.rlSelect.callOnClick()
        }

        viewBinding.tvFuWu.clickWithTrigger {
            val url = "http://www.app-site.example/service-agreement.html"
            XRouterPlank.web("服务协议", url).navigation(activity)
        }

        viewBinding.tvYinSi.clickWithTrigger {
            val url = "http://www.app-site.example/privacy-agreement.html"
            XRouterPlank.web("隐私政策", url).navigation(activity)
        }

        viewBinding.etPhone.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Any non-empty text enables Next; the real phone format check waits for the
                // click.
                viewBinding.rbNext.isEnabled = s?.toString()?.isNotEmpty() == true
            }
        })

        viewBinding.rbNext.clickWithTrigger {
            // Checks run in order: agreement first, then phone format, and only then the network
            // request.
            if (!selectProtocol){
                ToastUtils.get().shortToast("请阅读并同意服务协议和隐私协议")
                return@clickWithTrigger
            }
            val phone = viewBinding.etPhone.text.toString()
            if (!StringUtils.isPhone(phone)){
                ToastUtils.get().shortToast("请填写正确的手机号")
                return@clickWithTrigger
            }

            lifecycleScope.tryLaunch {

                // Locks the animations and disables Next before the form is lowered and the
                // keyboard hidden, so the hide event is ignored and a second request cannot start.
                lockRise = true
                viewBinding.rbNext.isEnabled = false
                inputDown()
                KeyBoardUtils.hiddenSoftInput(this@ActivityLogin)

                // On failure the handler reports the error and unlocks the screen, and code comes
                // back null, so no dialog opens. On success the lock stays held until SmsDialog's
                // first callback.
                val code = HomeApi.getLoginCode(phone).tryAwait {
                    RxHttp.errorHandler?.invoke(it)
                    lockRise = false
                    viewBinding.rbNext.isEnabled = true
                }

                if (code != null){
                    showSmsDialog(phone)
                }
                // Reached on both success and failure.
                dismissLoading()

            }

        }


    }

    /**
     * Created on first use, inside the dialog's second callback.
     */
    private val familyHelper : CreateFamilyHelper by lazy {
        CreateFamilyHelper()
    }

    internal var lockRise = false

    /**
     * The first callback releases lockRise and re-enables Next. The second passes this activity
     * and the invite code to checkUser.
     */
    internal fun showSmsDialog(phone: String){
        SmsDialog(this).show(phone, iCode, {
            lockRise = false
            viewBinding.rbNext.isEnabled = true
        }){
            familyHelper.checkUser(this, iCode)
        }
    }

    override fun onBackPressed() {
        // Back exits the whole app instead of returning to a previous screen.
        ActivityStack.create().AppExit()
    }

    /**
     * With riseY = 300 px, the input block, the agreement row and Next each move 300 px up over
     * 300 ms while both info texts fade out.
     */
    private fun inputRise(){
        if (inTop){
            return
        }
        inTop = true
        viewBinding.tvInfoOne.animate().alpha(0.0f).setDuration(300L).start()
        viewBinding.tvInfoTwo.animate().alpha(0.0f).setDuration(300L).start()

        // yBy is relative, so without the inTop guard two show events would stack into a 600 px
        // shift.
        viewBinding.llInput.animate().yBy(-riseY.toFloat()).setDuration(300L).start()
        viewBinding.llYinSi.animate().yBy(-riseY.toFloat()).setDuration(300L).start()
        viewBinding.rbNext.animate().yBy(-riseY.toFloat()).setDuration(300L).start()


    }

    internal fun inputDown(){

        if (!inTop){
            return
        }
        inTop = false

        // These alpha animations get no start() call; a ViewPropertyAnimator starts on its own at
        // the next frame.
        viewBinding.tvInfoOne.animate().setDuration(300L).alpha(1.0f)
        viewBinding.tvInfoTwo.animate().setDuration(300L).alpha(1.0f)

        // Adds riseY back, undoing inputRise's offset exactly.
        viewBinding.llInput.animate().yBy(riseY.toFloat())
            .setDuration(300).start()
        viewBinding.llYinSi.animate().yBy(riseY.toFloat())
            .setDuration(300).start()

        viewBinding.rbNext.animate().yBy(riseY.toFloat()).setDuration(300).start()
    }

    companion object{
        fun open(activity: Activity, iCode: String){
            // No "loginout" extra is set here, so the other activities stay on the stack.
            val intent = Intent(activity,ActivityLogin::class.java)
            intent.putExtra("iCode", iCode)
            activity.startActivity(intent)
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
    }
}
