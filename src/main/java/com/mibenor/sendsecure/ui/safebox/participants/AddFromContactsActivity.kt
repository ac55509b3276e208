/*
 * Shows the user's contacts through a view model, lets them filter by search text and by a tab
 * mode, and returns the chosen contact to the calling activity. onCreate first creates the view
 * model, because the binding and every configure step read it, and it then asks for the contacts
 * permission. onStart subscribes two observers: one pushes contact list changes into the adapter,
 * and the other shows or hides the search clear icon. Search text and the selected tab index are
 * written just before the state is saved and are applied again while the search and tabs are
 * configured.
 */
package com.mibenor.sendsecure.ui.safebox.participants

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.ActivityCompat
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dralanor.scratch.core.observable.Observable
import com.dralanor.scratch.store.Store
import com.tinsuke.icekick.extension.ActivityExtensionKt.serialState
import com.mibenor.sendsecure.android.R
import com.mibenor.sendsecure.android.databinding.ContactsBinding
import com.mibenor.sendsecure.model.Participant
import com.mibenor.sendsecure.core.viewmodel.ComponentFactory
import com.mibenor.sendsecure.b.k.viewmodel.PickerItem
import com.mibenor.sendsecure.b.k.events.Severity
import com.mibenor.sendsecure.b.k.viewmodel.DialogState
import com.mibenor.sendsecure.b.k.viewmodel.TextFieldViewModel
import com.mibenor.sendsecure.b.k.viewmodel.TextFieldViewModelBindings
import com.mibenor.sendsecure.safebox.contact.viewmodel.SafeboxContactsAttributes
import com.mibenor.sendsecure.safebox.contact.viewmodel.ContactSelectionListener
import com.mibenor.sendsecure.safebox.contact.viewmodel.BaseContactsViewModel
import com.mibenor.sendsecure.service.AndroidLocalContactsService
import com.mibenor.sendsecure.ui.base.BaseActivity
import java.util.Arrays
import javax.inject.Inject

class AddFromContactsActivity : BaseActivity(), ContactSelectionListener {

    companion object {
        private val TAG = AddFromContactsActivity::class.java.simpleName
        const val REQUEST_READ_CONTACTS_PERMISSION = 555
        const val EXTRA_PARTICIPANTS = "extra_participants"
    }

    // Saved and restored with the instance state
    private var searchText: String by serialState(this, "")
    /**
     * A value of -1 means no tab was saved, and configureContactsTabs only reselects a tab when
     * the index is 0 or more.
     */
    private var currentTabIndex: Int by serialState(this, -1)

    @Inject lateinit var androidLocalContactsService: AndroidLocalContactsService
    private var contactsBinding: ContactsBinding? = null
    private lateinit var contactsViewModel: BaseContactsViewModel
    /**
     * A single adapter instance is used both for the first fill in configureContactsRecyclerView
     * and for each later update from ContactsObserver.
     */
    private var contactsAdapter= ContactsAdapter(this)

    //-----------------------------------------------------------------------------------------------------------------
    // Activity Lifecycle
    //-----------------------------------------------------------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        contactsViewModel = ComponentFactory.createContactsViewModel(this)

        // The whole layout and its nested search layout are bound to the same view model.
        contactsBinding =  DataBindingUtil.setContentView<ContactsBinding>(this@AddFromContactsActivity, com.mibenor.sendsecure.R.layout.activity_safebox_add_from_contacts)?.apply {
            setModel(contactsViewModel)
            searchBinding.setViewModel(contactsViewModel)
        }

        configureToolbar()
        configureSearch()
        configureContactsTabs()
        configureContactsRecyclerView()
        // The permission result arrives in onRequestPermissionsResult, which loads contacts or
        // shows the missing-permission notice.
        requestPermissionIfNeeded()
    }

    override fun onStart() {
        super.onStart()
        // onStart runs after onCreate, so the adapter already holds any contacts that were present
        // before these subscriptions begin.
        subscribe(contactsViewModel.observe(), ContactsObserver())
        subscribe(contactsViewModel.searchTextField.observe(),  SearchTextObserver())
    }

    override fun onDestroy() {
        super.onDestroy()
        contactsViewModel.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // If the text is null, the previously stored searchText is kept.
        contactsViewModel.searchTextField.text?.let {  searchText = it }
        // selectedTabPosition is -1 when no tab is selected, and the restore check skips that
        // value.
        findViewById<TabLayout>(R.id.contactsTabLayout)!!.let {
            currentTabIndex = it.selectedTabPosition
        }
        // Both fields are assigned before super runs, so the state saved during that call holds
        // the current values.
        super.onSaveInstanceState(outState)
    }

    //-----------------------------------------------------------------------------------------------------------------
    // Property callbacks
    //-----------------------------------------------------------------------------------------------------------------

    private inner class ContactsObserver : Observable.Consumer<Store.Snapshot<BaseContactsViewModel>> {
        override fun onNext(subscriptionToken: Observable.Subscription?, change: Store.Snapshot<BaseContactsViewModel>?) {
            // The check is only true when keys exist and lack the contact key; a null change or
            // null keys passes through, and a null value then does nothing.
            if (change?.keys?.contains(SafeboxContactsAttributes.CONTACT_VIEW_MODELS) == false) return
            val contactsViewModel = change?.value
            contactsViewModel?.let { contactsAdapter.updateContacts(it.contactViewModels) }
        }
    }
    private inner class SearchTextObserver : Observable.Consumer<Store.Snapshot<TextFieldViewModel>> {
        override fun onNext(subscriptionToken: Observable.Subscription?, change: Store.Snapshot<TextFieldViewModel>?) {
            if (change?.keys?.contains(TextFieldViewModelBindings.TEXT) == false) return
            val searchTextField = change?.value
            // Text "" hides the clear icon, while "ab" or null text leaves it visible, because
            // null?.isEmpty() == true is false.
            if (searchTextField?.text?.isEmpty() == true) {
                findViewById<ImageView>(R.id.contactsSearchClose)!!.visibility = View.GONE
            } else findViewById<ImageView>(R.id.contactsSearchClose)!!.visibility = View.VISIBLE
        }
    }

    //-----------------------------------------------------------------------------------------------------------------
    // SafeboxContactsNavigationDelegate interface
    //-----------------------------------------------------------------------------------------------------------------

    override fun handleEvent(dialog: DialogState) {
        // Each button runs onRefresh on its own DialogState button, and a null button passes null
        // text and does nothing when clicked.
        AlertDialog.Builder(this).setTitle(dialog.title).setMessage(dialog.message)
            .setPositiveButton(dialog.positiveButton?.text) { _, _ -> dialog.positiveButton?.onRefresh() }
            .setNegativeButton(dialog.negativeButton?.text) { _, _ -> dialog.negativeButton?.onRefresh() }
            .show()
    }

    override fun showMessage(severity: Severity, title: String?, content: String?) {
        // The OK button has no listener, so it only dismisses the dialog.
        AlertDialog.Builder(this).setTitle(title).setMessage(content).setPositiveButton(android.R.string.ok, null).show()
    }

    override fun onContactSelected(contact: Participant) {
        val i = Intent()
        val b = Bundle()
        // The single contact is wrapped in an ArrayList, which is Serializable, so the caller
        // always reads a list under EXTRA_PARTICIPANTS.
        b.putSerializable(EXTRA_PARTICIPANTS, ArrayList(Arrays.asList(contact)))
        i.putExtras(b)
        setResult(Activity.RESULT_OK, i)
        finish()
    }

    //-----------------------------------------------------------------------------------------------------------------
    // Private
    //-----------------------------------------------------------------------------------------------------------------

    private fun configureToolbar() {
        setSupportActionBar(findViewById(R.id.contactsToolbar))
        // Going back this way never calls setResult, so the caller receives the default cancelled
        // result.
        findViewById<Toolbar>(R.id.contactsToolbar)!!.setNavigationOnClickListener { onBackPressed() }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = contactsViewModel.title.text
    }

    private fun configureSearch() {
        findViewById<ImageView>(R.id.contactsSearchClose)!!.setOnClickListener { contactsViewModel.searchTextField.setInputText("") }
        // An empty saved search is not applied, which leaves the view model's own text unchanged.
        if(searchText.isNotEmpty()) contactsViewModel.searchTextField.setInputText(searchText)

    }

    private fun configureContactsTabs() {
        // Each picker item becomes one tab, and the item is stored as the tab's tag so that the
        // selection listener can map the tab back to it.
        for(item in contactsViewModel.modePicker.items) {
            findViewById<TabLayout>(R.id.contactsTabLayout)!!.addTab(
                findViewById<TabLayout>(R.id.contactsTabLayout)!!.newTab().setText(item.displayText).setTag(item)
            )
        }
        findViewById<TabLayout>(R.id.contactsTabLayout)!!.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The cast assumes that every tab was created in the loop above with a PickerItem
                // tag.
                contactsViewModel.modePicker.select(tab?.tag as PickerItem)
            }
        })
        // This runs after the listener is attached, so restoring a tab also selects its mode in
        // the picker; an out-of-range index gives null from getTabAt and is skipped.
        if(currentTabIndex >= 0) findViewById<TabLayout>(R.id.contactsTabLayout)!!.getTabAt(currentTabIndex)?.select()
    }

    private fun requestPermissionIfNeeded() {
        if (!androidLocalContactsService.hasReadContactsPermission()) {
            ActivityCompat.requestPermissions(this, arrayOf(android.Manifest.permission.READ_CONTACTS),
                REQUEST_READ_CONTACTS_PERMISSION)
        }
    }

    private fun configureContactsRecyclerView() {
        findViewById<RecyclerView>(R.id.contactsRecyclerView)!!.run {
            layoutManager = LinearLayoutManager(this@AddFromContactsActivity)
            adapter = contactsAdapter
            addItemDecoration(DividerItemDecoration(this@AddFromContactsActivity, DividerItemDecoration.VERTICAL))
            // The observer only reports later changes, so contacts that the view model already
            // holds are loaded here.
            if (contactsViewModel.contactViewModels != null) {
                contactsAdapter.updateContacts(contactsViewModel.contactViewModels)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            REQUEST_READ_CONTACTS_PERMISSION -> {
                findViewById<TextView>(R.id.contactsMissingPermission)!!.run {
                    // An empty grantResults array, as when the request is interrupted, is treated
                    // the same as a denial.
                    if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        visibility = View.GONE
                        // Contacts are fetched only after permission is granted, and the list
                        // fills through the view model's contact change that ContactsObserver
                        // picks up.
                        androidLocalContactsService.fetchLocalContacts()
                    } else {
                        visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
