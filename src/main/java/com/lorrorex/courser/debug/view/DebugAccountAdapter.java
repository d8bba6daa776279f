/*
 * Adapts a private copy of DebugEntry accounts to RecyclerView rows and passes row taps back to a
 * single AccountActionListener. The adapter itself never removes an entry, so after onDeleteClick
 * the row stays until the listener hands a new list to setAccounts.
 */
package com.lorrorex.courser.debug.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.courser.binding.DebugLoginItemBinding;
import com.lorrorex.courser.debug.model.DebugEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * The saved test accounts of the debug login dialog (name is the phone number, value the
 * password): tapping a row picks the account, the delete icon removes it.
 */
public class DebugAccountAdapter extends RecyclerView.Adapter<DebugAccountAdapter.AccountHolder> {

    public interface AccountActionListener {
        void onAccountSelected(String phoneNum, String password);

        void onDeleteClick(int position);
    }

    private final List<DebugEntry> accounts = new ArrayList<>();
    private AccountActionListener listener;

    /**
     * Copies the entries, so later changes to the caller's list do not show until this is called
     * again. Null clears the rows, and every row is redrawn.
     */
    public void setAccounts(List<DebugEntry> accounts) {
        this.accounts.clear();
        if (accounts != null) {
            this.accounts.addAll(accounts);
        }
        notifyDataSetChanged();
    }

    public void setOnAccountActionListener(AccountActionListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public AccountHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AccountHolder(DebugLoginItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final AccountHolder holder, int position) {
        final DebugEntry account = accounts.get(position);
        holder.binding.username.setText(account.name);
        // INVISIBLE, unlike GONE, keeps the mark's space, so rows line up whether or not the entry
        // is enabled.
        holder.binding.selectStatus.setVisibility(account.enabled ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAccountSelected(account.name, account.value);
                }
            }
        });
        holder.binding.accountDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Reads the holder's position at tap time rather than the position it was
                    // bound at, which can be stale after rows move. While a row is being removed
                    // this can be RecyclerView.NO_POSITION (-1), and the listener receives it as
                    // is.
                    listener.onDeleteClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return accounts.size();
    }

    static class AccountHolder extends RecyclerView.ViewHolder {
        final DebugLoginItemBinding binding;

        AccountHolder(DebugLoginItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
