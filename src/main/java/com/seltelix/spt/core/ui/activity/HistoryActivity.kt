/*
 * Shows the stored history records in a list, switching to an empty-state layout when there are
 * none, and lets the user open a record in DetailActivity or delete one or all records. onCreate
 * registers a LiveData observer on the view model, sets up the toolbar and then asks the view
 * model to load the history. Every value the view model posts goes to updateEmptyState, which
 * toggles the list and empty views and creates or refreshes the adapter. Both kinds of delete
 * collect a flow from the view model and reload afterwards, so the list refreshes through the same
 * observer path. onResume requests a banner ad when ads are enabled.
 */
package com.seltelix.spt.core.ui.activity

import app.language.HistoryAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.seltelix.spt.core.ui.activity.viewmodel.HistoryViewModel
import com.seltelix.spt.core.util.CommonUtils
import com.seltelix.translatoren.R
import config.AdConfig
import app.databinding.HistoryFragmentBinding
import kotlinx.coroutines.launch
import app.data.HistoryRecord

class HistoryActivity : BaseActivity() {
    private lateinit var binding: HistoryFragmentBinding
    /**
     * Alias for the activity, used inside the anonymous listener objects, where `this` would mean
     * the listener.
     */
    private val self = this
    private val viewModel: HistoryViewModel by viewModels()
    /**
     * Stays null until the first non-empty history arrives; after that the same adapter only
     * receives new lists.
     */
    private var adapter: HistoryAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_history)
        // The observer is registered synchronously before the load is launched, so the value the
        // load produces reaches updateEmptyState.
        lifecycleScope.launchWhenCreated {
            observeHistory()
            launch { setupToolbar() }
            launch { viewModel.loadHistoryData() }
        }
    }

    override fun onResume() {
        super.onResume()
        if (AdConfig.isAdsEnabled) {
            // This runs on every resume, so this check is what stops a container that is already
            // visible from getting another banner request.
            if (binding.adViewContainer.visibility != View.VISIBLE) {
                CommonUtils.loadBannerAd(
                    this,
                    createAdView(),
                    AdConfig.historyBannerKey,
                    CommonUtils.getAdSize(this, windowManager, binding.adViewContainer),
                    lifecycle,
                    binding.adViewContainer
                )
            }
        }
    }

    private fun setupToolbar() {
        binding.toolbar.titleText.text = getString(R.string.history_title)
        binding.toolbar.deleteAllButton.visibility = View.VISIBLE
        setupClickListeners()
    }

    private fun setupRecyclerView() {
        // Only updateEmptyState calls this, and only after isNotEmpty() was true, so the `!!` on
        // the LiveData value holds on both branches.
        if (adapter == null) {
            adapter =
                HistoryAdapter(this, viewModel.historyLiveData.value!!)
            adapter!!.setDeleteListener(object : HistoryAdapter.DeleteListener {
                override fun onDelete(id: Long) {
                    lifecycleScope.launch {
                        // Each value the delete flow emits triggers a reload, whose result reaches
                        // the observer and refreshes the list.
                        viewModel.deleteHistoryData(id).collect { viewModel.loadHistoryData() }
                    }
                }
            })
            adapter!!.setItemListener(object : HistoryAdapter.ItemClickListener {
                override fun onItemClick(historyData: HistoryRecord) {
                    val intent = Intent(self, DetailActivity::class.java)
                    // If a DetailActivity is already in the task, the activities above it are
                    // cleared and it is reused instead of stacking another copy.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    intent.putExtra("DETAIL_TITLE", getString(R.string.history_title))
                    intent.putExtra("DETAIL_REQUEST_TEXT", historyData.request)
                    intent.putExtra("DETAIL_RESPONSE_TEXT", historyData.response)
                    intent.putExtra("DETAIL_SOURCE", historyData.source)
                    intent.putExtra("DETAIL_TARGET", historyData.target)
                    startActivity(intent)
                }
            })
            binding.rvList.adapter = adapter
            binding.rvList.layoutManager = LinearLayoutManager(self)
            // This tells the RecyclerView that changes to its items don't change its own size.
            binding.rvList.setHasFixedSize(true)
        } else {
            adapter!!.updateHistories(viewModel.historyLiveData.value!!)
        }
    }

    private fun updateEmptyState() {
        // Both branches compare with true, so a null value toggles neither view and leaves the
        // screen as it was.
        if (viewModel.historyLiveData.value?.isNotEmpty() == true) {
            binding.rvList.visibility = View.VISIBLE
            binding.layoutEmpty.visibility = View.GONE
            setupRecyclerView()
        } else if (viewModel.historyLiveData.value?.isEmpty() == true) {
            binding.rvList.visibility = View.GONE
            binding.layoutEmpty.visibility = View.VISIBLE
        }
    }

    private fun setupClickListeners() {
        binding.toolbar.backButton.setOnClickListener { onBackPressed() }
        binding.toolbar.deleteAllButton.setOnClickListener {
            // Both the title and the message take the history_title string as their format argument.
            val title = String.format(
                getString(R.string.dialog_list_all_delete_title),
                getString(
                    R.string.history_title
                )
            )
            val desc = String.format(
                getString(R.string.dialog_list_all_delete_desc), getString(
                    R.string.history_title
                )
            )
            AlertDialog.Builder(self)
                .setTitle(title)
                .setMessage(desc)
                .setNegativeButton(getString(R.string.dialog_cancel)) { dialog, _ ->
                    dialog.dismiss()
                }
                .setPositiveButton(getString(R.string.dialog_ok)) { _, _ ->
                    lifecycleScope.launch {
                        // The reload runs whether or not the delete succeeded; the snackbar
                        // appears only when the emitted value is true.
                        viewModel.deleteAllHistoryData().collect { isSuccess ->
                            viewModel.loadHistoryData()
                            if (isSuccess) {
                                makeSnackBar(
                                    binding.root,
                                    getString(R.string.dialog_list_delete_all),
                                    Snackbar.LENGTH_SHORT
                                )
                            }
                        }
                    }
                }
                .create()
                .show()
        }
    }

    private fun observeHistory() {
        // The lambda's list is not used: updateEmptyState reads the current value from the
        // LiveData itself.
        viewModel.historyLiveData.observe(this) { histories ->
            updateEmptyState()
        }
    }
}
