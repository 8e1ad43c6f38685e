/*
 * Shows the login page with a fixed title and exposes whether it was opened for a re-login.
 */
package com.velnedor.zzsj.business.splash

import com.dreamlin.base.ui.BaseFragment
import com.velnedor.zzsj.R
import com.velnedor.zzsj.databinding.FragmentLoginBinding

/**
 * The login page. Signing in belongs to a sign-in service that is not rebuilt here, so the page
 * only shows its title.
 */
class LoginFragment : BaseFragment<FragmentLoginBinding>() {
    /** True when opened after a logout. */
    val isReLogin: Boolean get() = arguments?.getBoolean("isReLogin") ?: false

    override fun getLayoutId(): Int {
        return R.layout.fragment_login
    }

    override fun initView() {
        // The title is set in code, not taken from the arguments.
        binding.titleBar.tvTitle.text = "登录"
    }
}
