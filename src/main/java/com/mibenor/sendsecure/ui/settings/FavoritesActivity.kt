/*
 * Shows a reorderable list of favorite participants and sends list events back to a view model.
 * onCreate gets the view model, binds the layout to it, then sets up the toolbar and the
 * RecyclerView. onStart listens for changes to the participant view models and pushes the current
 * list once, so the adapter is filled right away. Moves from the adapter go to the view model, and
 * an OK activity result may replace a participant before the adapter is refreshed. onDestroy
 * disposes the view model and unbinds the layout.
 */
package com.mibenor.sendsecure.ui.settings

import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import com.mibenor.sendsecure.R
import com.mibenor.sendsecure.android.databinding.FavoritesBindingBase as ActivityFavoritesBinding
import com.mibenor.sendsecure.model.Participant as SafeboxParticipant
import com.mibenor.sendsecure.core.viewmodel.ComponentFactory as ViewModelFactory
import com.mibenor.sendsecure.favorites.FavoritesContract as FavoritesNavigationDelegate
import com.mibenor.sendsecure.favorites.FavoritesViewModelBase as FavoritesViewModel
import com.mibenor.sendsecure.favorites.FavoritesViewModelProperties as FavoritesViewModelMeta
import com.mibenor.sendsecure.ui.base.BaseActivity
import com.mibenor.sendsecure.ui.safebox.participants.ManageParticipantsHelper
import com.mibenor.sendsecure.util.ParticipantPropertyBinder
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import com.mibenor.sendsecure.b.k.events.Severity
import com.mibenor.sendsecure.b.k.viewmodel.DialogState
import com.mibenor.sendsecure.ui.login.EventDialogs

class FavoritesActivity : BaseActivity(), FavoritesNavigationDelegate, FavoritesAdapter.Listener {
    /**
     * Assigned in onCreate; reading it before then throws, so every other method relies on
     * onCreate having run.
     */
    private lateinit var favoritesViewModel: FavoritesViewModel
    /**
     * Stays null until setContentView in onCreate, and the safe calls make unbind do nothing if it
     * was never set.
     */
    private var favoritesBinding: ActivityFavoritesBinding? = null

    /**
     * Receives this activity for both constructor arguments; the activity implements
     * FavoritesAdapter.Listener, whose callbacks are onItemMoved and onSaved below.
     */
    private val favoritesAdapter = FavoritesAdapter(this, this)
    /**
     * Looked up again on each access instead of being cached, and the !! throws if the current
     * layout has no view with this id.
     */
    private val favoritesToolbar get() = findViewById<Toolbar>(R.id.favoritesToolbar)!!
    private val favoritesRecyclerView get() = findViewById<RecyclerView>(R.id.favoritesRecyclerView)!!

    companion object {
        private val TAG = FavoritesActivity::class.java.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before the binding and configureToolbar, because both read favoritesViewModel.
        favoritesViewModel = ViewModelFactory.createDialogPresenter(this)

        favoritesBinding = DataBindingUtil.setContentView<ActivityFavoritesBinding>(this, R.layout.activity_favorites)
        favoritesBinding?.setViewModel(favoritesViewModel)


        // Runs after the binding is set, since the toolbar title is read from the view model's
        // titleLabel.
        configureToolbar()
        configureParticipantsRecyclerView()
    }

    private fun configureToolbar() {
        setSupportActionBar(favoritesToolbar)
        favoritesToolbar.setNavigationOnClickListener { onBackPressed() }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = favoritesViewModel.titleLabel.text
    }

    private fun configureParticipantsRecyclerView() {
        favoritesRecyclerView.layoutManager = LinearLayoutManager(this)
        favoritesRecyclerView.adapter = favoritesAdapter
        favoritesRecyclerView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        favoritesAdapter.attachToRecyclerView(favoritesRecyclerView)
    }

    override fun onDestroy() {
        super.onDestroy()
        favoritesViewModel.dispose()
        favoritesBinding?.unbind()
    }

    override fun onStart() {
        super.onStart()
        // Refreshes the list whenever the participant view models change
        subscribe(favoritesViewModel.observe(), ParticipantPropertyBinder.propertyListener(FavoritesViewModelMeta.participantViewModelsProperty) { viewModel: FavoritesViewModel? ->
            viewModel?.let { favoritesAdapter.setParticipantViewModels(it.participantViewModels) }
        })

        // Pushes the current list right away, so the adapter is filled without waiting for a
        // property change.
        favoritesViewModel.participantViewModels.let { participants -> favoritesAdapter.setParticipantViewModels(participants) }
    }

    override fun onItemMoved(fromPosition: Int, toPosition: Int) {
        // Adapter positions are passed through unchanged, so the view model's list order has to
        // match the adapter's order.
        favoritesViewModel.onParticipantMoved(fromPosition, toPosition)
    }

    override fun onSaved(participant: SafeboxParticipant) {
        ManageParticipantsHelper.INSTANCE.startParticipantDetailActivity(this@FavoritesActivity, participant, false, true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results other than RESULT_OK, such as a cancel, leave both the view model and the
        // adapter untouched.
        if (resultCode == RESULT_OK) {
            // Only request code 888 with non-null data is read for participants; other OK results
            // go straight to the refresh below.
            if (requestCode == 888 && data != null) {
                val newParticipant = data.getSerializableExtra("extra_participant")

                val originalParticipant
                        = data.getSerializableExtra("extra_original_participant")

                // The replacement happens only when the new participant extra is present;
                // otherwise only the adapter refresh runs.
                if (newParticipant != null) {
                    favoritesViewModel.onParticipantReplaced(originalParticipant as SafeboxParticipant, newParticipant as SafeboxParticipant)
                }
            }

            // Runs for every OK result, whether or not a participant was replaced, so the adapter
            // shows the view model's current list.
            favoritesAdapter.setParticipantViewModels(favoritesViewModel.participantViewModels)
        }
    }

    override fun handleEvent(dialog: DialogState) {
        EventDialogs.show(this, dialog)
    }

    override fun showMessage(severity: Severity, title: String?, content: String?) {
        // The severity argument is not passed on; only the title and content reach the dialog.
        EventDialogs.showMessage(this, title, content)
    }
}
