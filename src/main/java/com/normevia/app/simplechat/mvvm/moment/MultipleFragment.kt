/*
 * This is the same moment list screen as DlMultipleFragment, backed by MultipleMomentModel, with
 * one difference. tv_moment_content, which opens HostMainActivity on the moment fragment, is
 * hidden unless the build flavor is dlchat. Item taps open a non-empty url in WebViewActivity.
 */
package com.normevia.app.simplechat.mvvm.moment

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.normevia.app.simplechat.BuildConfig
import com.normevia.app.simplechat.R
import com.normevia.app.simplechat.databinding.FragmentMomentMultipleBinding
import com.normevia.app.simplechat.mvvm.BaseVMMainFragment
import com.normevia.app.simplechat.mvvm.HostMainActivity
import com.normevia.app.simplechat.mvvm.MultipleMomentInfo
import com.normevia.app.simplechat.ui.publicui.WebViewActivity
import com.lorvinix.base.utils.OnItemViewClickListener

class MultipleFragment : BaseVMMainFragment<FragmentMomentMultipleBinding, MultipleMomentModel>() {


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The list is fetched again each time the view is recreated.
        viewModel.loadData()

        viewModel.setItemClick(object : OnItemViewClickListener<MultipleMomentInfo> {
            override fun onItemClick(v: View, m: MultipleMomentInfo) {
                // An empty url means nothing opens for that item.
                if (m.url.isEmpty()) {
                    return
                }
                startActivity(
                    Intent(
                        activity,
                        WebViewActivity::class.java
                    ).putExtra("INTENT_WEB_URL", m.url)
                )
            }

        })

        // 仅 dlchat 渠道显示 tvMomentContent
        if (BuildConfig.FLAVOR != "dlchat") {
            // GONE rather than INVISIBLE, so the view also gives up its layout space; in the
            // dlchat flavor it keeps its layout visibility.
            binding.tvMomentContent.visibility = View.GONE
        }
    }

    override fun onClickView(v: View) {
        super.onClickView(v)
        // This is only reachable in the dlchat flavor, since elsewhere the view is gone and cannot
        // be tapped.
        if (v.id == R.id.tv_moment_content) {
            val intent = Intent(activity, HostMainActivity::class.java)
            intent.putExtra("ID_HOST", R.id.momentFragment)
            // ID_HOST_MODEL is passed as an empty string, as in DlMultipleFragment.
            intent.putExtra("ID_HOST_MODEL", "")
            startActivity(intent)
        }
    }
}
