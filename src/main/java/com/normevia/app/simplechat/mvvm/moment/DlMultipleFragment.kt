/*
 * Shows the moment list from DlMultipleMomentModel and starts loading it when the view is created.
 * A tapped item's url opens in WebViewActivity. A tap on tv_moment_content opens HostMainActivity
 * with the moment fragment's id.
 */
package com.normevia.app.simplechat.mvvm.moment

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.normevia.app.simplechat.R
import com.normevia.app.simplechat.databinding.FragmentDlMomentMultipleBinding
import com.normevia.app.simplechat.mvvm.BaseVMMainFragment
import com.normevia.app.simplechat.mvvm.HostMainActivity
import com.normevia.app.simplechat.mvvm.MultipleMomentInfo
import com.normevia.app.simplechat.ui.publicui.WebViewActivity
import com.lorvinix.base.utils.OnItemViewClickListener

class DlMultipleFragment : BaseVMMainFragment<FragmentDlMomentMultipleBinding, DlMultipleMomentModel>() {


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs on every view creation, so coming back to the fragment fetches the list again.
        viewModel.loadData()

        viewModel.setItemClick(object : OnItemViewClickListener<MultipleMomentInfo> {
            override fun onItemClick(v: View, m: MultipleMomentInfo) {
                // Items with an empty url do nothing when tapped.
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
    }

    override fun onClickView(v: View) {
        // super runs first so the base fragment's click handling still applies.
        super.onClickView(v)
        if (v.id == R.id.tv_moment_content) {
            val intent = Intent(activity, HostMainActivity::class.java)
            // ID_HOST carries the moment fragment's navigation id, and ID_HOST_MODEL is passed
            // empty.
            intent.putExtra("ID_HOST", R.id.momentFragment)
            intent.putExtra("ID_HOST_MODEL", "")
            startActivity(intent)
        }
    }
}
