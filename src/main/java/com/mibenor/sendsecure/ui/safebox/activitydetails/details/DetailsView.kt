/*
 * Shows a safebox's details section: security options as plain text rows, and owner and
 * participant activity as data-bound rows, all read from a DetailsSectionViewModel. bind stores
 * the view model, hands it to the layout binding and subscribes, and start subscribes again for a
 * view model stored earlier. Each subscription is keyed to one SafeboxDetailProperties entry and
 * rebuilds only its own container. The containers are also filled once at subscription time, so
 * they show data before any change arrives. The status popup finds a participant row by position,
 * so it depends on rows being added in the view model's list order.
 */
package com.mibenor.sendsecure.ui.safebox.activitydetails.details

import android.content.Context
import android.databinding.DataBindingUtil
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import com.dralanor.coffeeshop.extensions.inflate
import com.dralanor.scratch.core.observable.Observable
import com.dralanor.scratch.store.SnapshotListener
import com.mibenor.sendsecure.R
import com.mibenor.sendsecure.android.databinding.ActionRowBinding
import com.mibenor.sendsecure.android.databinding.SecurityDetailsBindingBase
import com.mibenor.sendsecure.core.viewmodel.safebox.activitydetails.details.BaseDetailsSectionViewModel
import com.mibenor.sendsecure.core.viewmodel.safebox.activitydetails.details.DetailsSectionViewModel
import com.mibenor.sendsecure.core.viewmodel.safebox.activitydetails.details.ParticipantStatusPopupViewModel
import com.mibenor.sendsecure.core.viewmodel.safebox.activitydetails.details.SafeboxDetailProperties
import com.mibenor.sendsecure.ui.base.BaseView
import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip

class DetailsView(context: Context, attributeSet: AttributeSet?) : BaseView(context, attributeSet) {

    private var detailsBinding: SecurityDetailsBindingBase? = null
    private var detailsSectionViewModel: DetailsSectionViewModel? = null

    init {
        // The layout is attached to this view, so its containers become descendants that the later
        // findViewById lookups can reach.
        detailsBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.view_safebox_activity_details_section_details,
                this, true
            )
    }

    fun bind(detailsSectionViewModel: DetailsSectionViewModel) {
        this.detailsSectionViewModel = detailsSectionViewModel
        detailsBinding?.setSecurityDetails(detailsSectionViewModel)
        // Subscribing here fills the containers as soon as a view model arrives, without waiting
        // for start.
        subscribeForEvents()
    }

    fun unbind() {
        // Only the layout binding is released; the stored view model stays, so a later start
        // subscribes to it again.
        detailsBinding?.unbind()
    }

    override fun start() {
        super.start()
        // Does nothing until bind has stored a view model, because subscribeForEvents checks it
        // for null first.
        subscribeForEvents()
    }

    private fun subscribeForEvents() {
        detailsSectionViewModel?.let { viewModel ->

            subscribe(viewModel.observe(),
                object :
                    SnapshotListener<BaseDetailsSectionViewModel>(SafeboxDetailProperties.securityOptions) {
                    // The value passed to onValue is not used; the update method reads the stored
                    // view model again instead.
                    override fun onValue(
                        subscriptionToken: Observable.Subscription?,
                        detailsSectionViewModel: BaseDetailsSectionViewModel?
                    ) {
                        updateSecurityOptions()
                    }
                })

            subscribe(viewModel.observe(),
                object :
                    SnapshotListener<BaseDetailsSectionViewModel>(SafeboxDetailProperties.participantsActivity) {
                    override fun onValue(
                        subscriptionToken: Observable.Subscription?,
                        detailsSectionViewModel: BaseDetailsSectionViewModel?
                    ) {
                        updateParticipantsActivity()
                    }
                })

            subscribe(viewModel.observe(),
                object :
                    SnapshotListener<BaseDetailsSectionViewModel>(SafeboxDetailProperties.ownerActivity) {
                    override fun onValue(
                        subscriptionToken: Observable.Subscription?,
                        detailsSectionViewModel: BaseDetailsSectionViewModel?
                    ) {
                        updateOwnerActivity()
                    }
                })

            // These first calls fill all three containers before any change notification has
            // arrived.
            updateSecurityOptions()
            updateOwnerActivity()
            updateParticipantsActivity()
        }
    }

    private fun updateSecurityOptions() {
        // Clearing first makes each update replace the rows rather than append to them: going from
        // two options to three leaves three rows, not five.
        findViewById<LinearLayout>(R.id.detailsSecurityOptionsContainer)!!.removeAllViews()
        detailsSectionViewModel?.securityOptions?.forEach {
            val view =
                this.inflate(R.layout.view_security_options_field, false) as TextView
            view.text = it
            findViewById<LinearLayout>(R.id.detailsSecurityOptionsContainer)!!.addView(view)
        }
    }

    private fun updateParticipantsActivity() {
        findViewById<LinearLayout>(R.id.participantsActivityContainer)!!.removeAllViews()
        detailsSectionViewModel?.participantsActivity?.forEach {
            val binding =
                DataBindingUtil.inflate<ActionRowBinding>(
                    LayoutInflater.from(context),
                    R.layout.view_participant_activity,
                    this, false
                )
            binding.viewModel = it
            findViewById<LinearLayout>(R.id.participantsActivityContainer)!!.addView(binding.root)
        }
    }

    private fun updateOwnerActivity() {
        findViewById<LinearLayout>(R.id.ownerActivityContainer)!!.removeAllViews()
        detailsSectionViewModel?.ownerActivity?.forEach {
            // Owner rows use the same row layout and binding type as participant rows, so the two
            // lists look alike.
            val binding =
                DataBindingUtil.inflate<ActionRowBinding>(
                    LayoutInflater.from(context),
                    R.layout.view_participant_activity,
                    this, false
                )
            binding.viewModel = it
            findViewById<LinearLayout>(R.id.ownerActivityContainer)!!.addView(binding.root)
        }
    }

    fun navigateToParticipantStatusPopup(
        context: Context,
        participantIndex: Int,
        popupViewModel: ParticipantStatusPopupViewModel
    ) {
        // participantIndex is a position among the container's rows, so index 2 picks the third
        // row. An index outside the current row count gives a null child, and the chained call
        // then throws.
        val parent = findViewById<LinearLayout>(R.id.participantsActivityContainer)
        val participantStatusButton =
            parent!!.getChildAt(participantIndex).findViewById<ImageButton>(R.id.statusButton)

        // The tooltip is anchored to that row's status button and shows the popup view model's
        // status label text on the end side.
        val statusPopup = SimpleTooltip.Builder(context)
            .anchorView(participantStatusButton)
            .text(popupViewModel.participantStatusLabel.text)
            .gravity(Gravity.END)
            .build()

        statusPopup.show()
    }
}
