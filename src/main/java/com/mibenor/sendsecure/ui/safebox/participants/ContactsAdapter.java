/*
 * Shows contact view models in a RecyclerView, one data-bound row each. updateContacts swaps in a
 * whole new list and redraws every row. Each holder's click listener is set once and looks up the
 * holder's current position at tap time, so a recycled row acts for the contact it now shows.
 */
package com.mibenor.sendsecure.ui.safebox.participants;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mibenor.sendsecure.android.databinding.ContactItemBinding;
import com.mibenor.sendsecure.safebox.contact.viewmodel.BaseContactViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the add-from-contacts screen; tapping a row presses its selection button, which hands
 * the contact to the screen.
 */
public class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.ContactViewHolder> {

    private List<BaseContactViewModel> contacts = new ArrayList<>();

    public ContactsAdapter(Context context) {
    }

    public void updateContacts(List<? extends BaseContactViewModel> newContacts) {
        // Null empties the list; otherwise the entries are copied, so later changes to the
        // caller's list appear only after another call.
        contacts = newContacts == null ? new ArrayList<BaseContactViewModel>() : new ArrayList<BaseContactViewModel>(newContacts);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ContactViewHolder holder = new ContactViewHolder(ContactItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                // NO_POSITION is reported while the row is being removed, or after the data
                // changed but before the next layout; such a tap is dropped.
                if (position != RecyclerView.NO_POSITION) {
                    contacts.get(position).getSelectionButton().onRefresh();
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ContactViewHolder holder, int position) {
        holder.binding.setContact(contacts.get(position));
        // Binding at once keeps a recycled row from briefly showing its previous contact.
        holder.binding.executePendingBindings();
    }

    static class ContactViewHolder extends RecyclerView.ViewHolder {
        final ContactItemBinding binding;

        ContactViewHolder(ContactItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
