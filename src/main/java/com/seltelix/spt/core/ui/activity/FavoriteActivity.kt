/*
 * Shows the user's saved favorites as a list, with a per-item delete, a delete-all action in the
 * toolbar, and an optional banner ad. In onCreate the activity starts observing the view model's
 * LiveData, sets up the toolbar, then asks the view model to load the data. Each LiveData update
 * goes through updateContentVisibility, which switches between the list and the empty view. The
 * adapter is built the first time a non-empty list arrives, and later lists are pushed into it.
 * Both delete paths collect a view-model flow and then reload, so the observer redraws the screen.
 */
package com.seltelix.spt.core.ui.activity

import app.language.FavoriteAdapter
import config.AdConfig
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.seltelix.spt.core.ui.activity.viewmodel.FavoriteViewModel
import com.seltelix.spt.core.util.CommonUtils
import com.seltelix.translatoren.R
import app.databinding.FavoriteFragmentBinding
import kotlinx.coroutines.launch
import app.data.FavoriteRecord

class FavoriteActivity : BaseActivity() {

    /**
     * viewModels() ties the view model to this activity, so the same instance survives
     * configuration changes.
     */
    private val viewModel: FavoriteViewModel by viewModels()

    private lateinit var binding: FavoriteFragmentBinding
    private var adapter: FavoriteAdapter? = null
    /**
     * Holds this activity for lambdas and anonymous listeners that need a Context, where a bare
     * this would mean the inner object.
     */
    private val activityRef = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_favorite)

        // The observer is registered before loadFavoriteData is launched last, so the loaded list
        // reaches updateContentVisibility through the observer.
        lifecycleScope.launchWhenCreated {
            observeList()
            launch {
                bindTitle()
            }
            launch {
                updateContentVisibility()
            }
            launch { viewModel.loadFavoriteData() }
        }
    }

    override fun onResume() {
        super.onResume()

        if (AdConfig.isAdsEnabled) {
            // Load the banner only while its container is not yet visible.
            if (binding.adViewContainer.visibility != View.VISIBLE) {
                // A new ad view is created each time this branch runs; CommonUtils gets the
                // activity lifecycle along with the container to load into.
                val adView = createAdView()
                val adId: String = AdConfig.favoriteBannerKey
                val adSize = CommonUtils.getAdSize(activityRef, windowManager, binding.adViewContainer)
                CommonUtils.loadBannerAd(activityRef, adView, adId, adSize, lifecycle, binding.adViewContainer)
            }
        }
    }

    private fun observeList() {
        // The observer ignores the value it is handed and rereads the LiveData inside
        // updateContentVisibility.
        viewModel.favoriteLiveData.observe(this) {
            updateContentVisibility()
        }
    }

    private fun bindTitle() {
        binding.toolbar.apply {
            titleText.setText(getString(R.string.fav_title))
            deleteAllButton.visibility = View.VISIBLE
        }

        setListeners()
    }

    private fun updateContentVisibility() {
        // A null value, meaning nothing is loaded yet, leaves both views unchanged. With three
        // records the list is shown; with zero the empty view is shown and the adapter is left
        // alone.
        viewModel.favoriteLiveData.value?.let { list ->
            if (list.isNotEmpty()) {
                binding.recyclerView.visibility = View.VISIBLE
                binding.emptyView.visibility = View.GONE

                setupRecyclerView()
            } else {
                binding.recyclerView.visibility = View.GONE
                binding.emptyView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Called only after updateContentVisibility has seen a non-null, non-empty value, which is
     * what the !! below relies on.
     */
    private fun setupRecyclerView() {
        if (adapter == null) {
            adapter = FavoriteAdapter(activityRef, viewModel.favoriteLiveData.value!!).apply {
                setDeleteListener(object : FavoriteAdapter.DeleteListener {
                    override fun onDelete(id: Long) {
                        // Runs in lifecycleScope, so it is cancelled if the activity is destroyed.
                        // Collecting runs the delete; the reload shows the change.
                        lifecycleScope.launch {
                            viewModel.deleteFavoriteData(id).collect { viewModel.loadFavoriteData() }
                        }
                    }
                })

                setItemListener(object : FavoriteAdapter.ItemClickListener {
                    override fun onItemClick(favoriteData: FavoriteRecord) {
                        val intent = Intent(this@FavoriteActivity, DetailActivity::class.java)
                        // FLAG_ACTIVITY_CLEAR_TOP reuses a DetailActivity already in the task and
                        // clears any activities above it.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        intent.putExtra("DETAIL_TITLE", getString(R.string.fav_title))
                        intent.putExtra("DETAIL_REQUEST_TEXT", favoriteData.request)
                        intent.putExtra("DETAIL_RESPONSE_TEXT", favoriteData.response)
                        intent.putExtra("DETAIL_SOURCE", favoriteData.source)
                        intent.putExtra("DETAIL_TARGET", favoriteData.target)

                        startActivity(intent)
                    }
                })
            }

            binding.recyclerView.apply {
                adapter = this@FavoriteActivity.adapter
                layoutManager = LinearLayoutManager(activityRef)
                // Tells RecyclerView that changes to the items do not change its own size, so it
                // can skip a relayout.
                setHasFixedSize(true)
            }
        } else {
            // The adapter is already attached to the RecyclerView, so only its data is replaced.
            adapter?.updateFavorites(viewModel.favoriteLiveData.value!!)
        }
    }

    private fun setListeners() {
        binding.toolbar.apply {
            backButton.setOnClickListener { onBackPressed() }
            deleteAllButton.setOnClickListener {
                // Both dialog strings are format templates, each filled in with the favorites
                // title.
                val message: String =
                    String.format(getString(R.string.dialog_list_all_delete_title), getString(R.string.fav_title))
                val message2: String =
                    String.format(getString(R.string.dialog_list_all_delete_desc), getString(R.string.fav_title))
                AlertDialog.Builder(activityRef)
                    .setTitle(message)
                    .setMessage(message2)
                    .setNegativeButton(getString(R.string.dialog_cancel))
                    { dialog: DialogInterface, _: Int -> dialog.dismiss() }
                    .setPositiveButton(getString(R.string.dialog_ok)
                    ) { _: DialogInterface?, _: Int ->
                        lifecycleScope.launch {
                            // After the flow runs the bulk delete, the reload yields an empty list
                            // and the observer switches to the empty view.
                            viewModel.deleteAllFavoriteData()
                                .collect { viewModel.loadFavoriteData() }
                        }
                    }
                    .create()
                    .show()
            }
        }
    }

}
