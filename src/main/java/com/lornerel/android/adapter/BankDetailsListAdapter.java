/*
 * Shows each saved bank account as a row with holder name, bank name, account number and IFSC,
 * with Remove and Transfer buttons. Neither button changes the list; each hands the row's model to
 * the ActionListener with a REMOVE or TRANSFER code, and the listener decides what happens. The
 * adapter keeps the caller's list by reference, so the caller must notify the adapter after adding
 * or removing entries.
 */
package com.lornerel.android.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lornerel.android.R;
import com.lornerel.android.model.BankDetailsListModel;

import java.util.ArrayList;

public class BankDetailsListAdapter extends RecyclerView.Adapter<BankDetailsListAdapter.UserListViewHolder> {
    /**
     * Held as given; getItemCount reads its size at call time, so changes by the owner show after
     * a notify call.
     */
    private ArrayList<BankDetailsListModel> bankList;
    private ActionListener listener;


    public BankDetailsListAdapter(ActionListener listener, ArrayList<BankDetailsListModel> bankList) {
        this.bankList = bankList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public UserListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means the row root's layout attributes are not resolved
        // against the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_bank_details_list, null, false);
        return new UserListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UserListViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        final BankDetailsListModel model = bankList.get(position);

        holder.tvAccountHolderName.setText(model.getAccountHolderName());
        holder.tvBankName.setText(model.getBankName());
        holder.tvBankAccountNo.setText(model.getBankAccountNumber());
        holder.tvIFSC.setText(model.getIFSC());


        // The model goes in the tag, and the click handler reads it back from the clicked view, so
        // it uses the model from this row's latest bind.
        holder.tvBtnRemove.setTag(model);
        holder.tvBtnRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BankDetailsListModel model = (BankDetailsListModel) v.getTag();
                // REMOVE is 1; the listener alone decides how the entry is removed and whether the
                // adapter is then notified.
                listener.onAction(ActionListener.REMOVE, model);
            }
        });

        holder.tvBtnTransfer.setTag(model);
        holder.tvBtnTransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BankDetailsListModel model = (BankDetailsListModel) v.getTag();
                // TRANSFER is 2 and carries the same model object that was bound to this row.
                listener.onAction(ActionListener.TRANSFER, model);
            }
        });

    }

    @Override
    public int getItemCount() {
        return bankList.size();
    }

    /**
     * Looks up the six text views once per inflated row, so each bind only sets text and
     * listeners.
     */
    public class UserListViewHolder extends RecyclerView.ViewHolder{
        TextView tvAccountHolderName, tvBankName, tvBankAccountNo, tvBtnRemove, tvBtnTransfer, tvIFSC;
        UserListViewHolder(View itemView) {
            super(itemView);

            tvAccountHolderName= itemView.findViewById(R.id.tv_account_holder_name);
            tvBankName= itemView.findViewById(R.id.tv_bank_name);
            tvBankAccountNo = itemView.findViewById(R.id.tv_bank_account_no);
            tvBtnRemove = itemView.findViewById(R.id.tv_btn_remove);
            tvBtnTransfer = itemView.findViewById(R.id.tv_btn_transfer);
            tvIFSC = itemView.findViewById(R.id.tv_ifsc);
        }
    }

    /**
     * Implementers receive one of the two constants below and switch on it to tell a remove tap
     * from a transfer tap.
     */
    public interface ActionListener {
        int REMOVE = 1;
        int TRANSFER = 2;

        void onAction(int type, BankDetailsListModel model);
    }

}
