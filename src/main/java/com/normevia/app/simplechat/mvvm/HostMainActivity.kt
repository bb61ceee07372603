/*
 * Hosts the nav graph, starting at the destination id passed in the intent, and copies intent
 * extras into HostViewModel; the toolbar shows only when a model extra is given.
 */
package com.normevia.app.simplechat.mvvm

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.normevia.app.simplechat.R
import com.normevia.app.simplechat.base.BaseActivity
import com.normevia.app.simplechat.databinding.HomeActivityHostBinding

class HostMainActivity
    : BaseActivity<HostViewModel, HomeActivityHostBinding>() {
    override fun getLayout(): Int {
        return 0
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController
        // Start destination id, which is 0 when the extra is absent.
        val homeFlowId = intent.getIntExtra("ID_HOST", 0)
        val model = intent.getStringExtra("ID_HOST_MODEL")
        val value = intent.getStringExtra("ID_HOST_INTENT_VALUE")
        if (model.isNullOrEmpty()) {
            binding!!.includeToolbar.visibility = View.GONE
        } else binding!!.includeToolbar.visibility = View.VISIBLE
        viewModel?.let {
            // Null extras become empty strings.
            it.model = model ?: "";
            it.intentValue = value ?: ""
        }
        val inflater = navController.navInflater
        val navGraph = inflater.inflate(R.navigation.nav_graph)
        // Must be set before setGraph, which navigates to the start destination as the graph is
        // applied.
        navGraph.setStartDestination(homeFlowId)
        navController.setGraph(navGraph)
    }

    fun rightClick(view: View) {
        // rightClick is lateinit, so it must be assigned before the toolbar button is tapped.
        viewModel?.let {
            it.rightClick.invoke()
        }
    }

    override fun initView() {
    }

    override fun initPresenter() {
    }

    override fun initData() {
    }
}
