/*
 * Runs the logout confirmation popup. Cancel and close just dismiss it. Confirm opens the login
 * screen flagged as a re-login, clears the stored account and then dismisses the popup.
 */
package com.velnedor.zzsj.business.profile

import android.view.View
import androidx.core.os.bundleOf
import account.AccountManager
import com.dreamlin.base.ui.BaseFragment
import com.dreamlin.base.ui.NoBindActivity
import com.velnedor.zzsj.R
import com.velnedor.zzsj.application.App
import com.velnedor.zzsj.business.splash.LoginFragment
import com.velnedor.zzsj.databinding.PopupLogoutBinding

class PopupLogout : BaseFragment<PopupLogoutBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.popup_logout
    }

    override fun initView() {
        binding.clLogout.background = App.getGradient()
        binding.btnLogout.setOnClickListener(this)
        binding.ivClose.setOnClickListener(this)
        binding.tvCancel.setOnClickListener(this)
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v.id) {
            R.id.tv_cancel,
            R.id.iv_close ->
                finishFragment()

            R.id.btn_logout -> {
                (activity as NoBindActivity?)?.navigateFragment(LoginFragment::class.java.name, {
                    LoginFragment().apply {
                        arguments = bundleOf(Pair("isReLogin", true))
                    }
                })
                // The account is cleared after the login screen is requested and before this popup
                // is finished.
                AccountManager.account = null
                finishFragment()
            }
        }
    }
}
