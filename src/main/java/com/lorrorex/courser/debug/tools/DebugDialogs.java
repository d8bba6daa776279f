/*
 * Builds the two debug account dialogs: a list of stored accounts with select, delete and add
 * actions, and a form for entering a new account. Both use a title-less Dialog with a transparent
 * window background, a 270 dp wide content view and cancel on outside touch. Both return early
 * when given an Activity that is finishing. Results go back through DialogCallback. When an entry
 * is deleted, the list dialog also rewrites the account store itself through DebugAccountStore and
 * then tells the caller through onAccountsChanged.
 */
package com.lorrorex.courser.debug.tools;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.debug.model.DebugEntry;
import com.lorrorex.courser.debug.view.DebugAccountAdapter;

import java.util.List;

public class DebugDialogs {
    /**
     * Rounds to the nearest pixel by adding 0.5 before the int cast; for 270 dp at density 2.75,
     * 742.5 + 0.5 truncates to 743.
     */
    public static int dpToPx(Context context, float dpVal) {
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Shows the add form; nothing is stored here, as the entered username and password are only
     * handed to accountCallback.onAccountAdded.
     */
    public static void showAddAccountDialog(final Context context, final DialogCallback accountCallback) {
        // A dialog can't be shown over an activity that is finishing, so the call is dropped.
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            // A transparent window background lets the inflated layout's own background and shape
            // show.
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        }
        View view = inflater.inflate(R.layout.debug_account_add_dialog, null);
        TextView title = (TextView) view.findViewById(R.id.tv_dialog_title);
        final EditText phoneNum = (EditText) view.findViewById(R.id.et_phone_num);
        final EditText password = (EditText) view.findViewById(R.id.et_password);
        TextView replyCancel = (TextView) view.findViewById(R.id.tv_dialog_cancel);
        TextView replyCommit = (TextView) view.findViewById(R.id.tv_dialog_commit);
        title.setText("添加账号");
        replyCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        replyCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback, the commit button does nothing and the dialog stays open.
                if (accountCallback != null) {
                    String inputUsername = phoneNum.getText().toString().trim();
                    String inputPassword = password.getText().toString().trim();
                    // Input is trimmed first, so whitespace-only fields count as empty; the dialog
                    // stays open after the toast so the user can correct it.
                    if (TextUtils.isEmpty(inputUsername) || TextUtils.isEmpty(inputPassword)) {
                        ToastManager.getInstance().showToastCenter("账号或者密码不能为空");
                        return;
                    }
                    accountCallback.onAccountAdded(inputUsername, inputPassword);
                    dialog.dismiss();
                }
            }
        });
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Width is fixed at 270 dp, converted for the current screen density.
        layoutParams.width = dpToPx(context, 270f);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view, layoutParams);
        dialog.show();
    }

    /**
     * Shows the stored accounts, or an empty tip when the list is null or empty. The adapter works
     * on this same list object and the delete handler modifies it, so the caller's list changes
     * too.
     */
    public static void showAccountListDialog(final Context context, final List<DebugEntry> accounts, final DialogCallback accountCallback) {
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        }
        View view = inflater.inflate(R.layout.debug_login_dialog, null);
        TextView emptyTip = (TextView) view.findViewById(R.id.tv_no_data);
        RecyclerView debugUserList = (RecyclerView) view.findViewById(R.id.rv_user);
        boolean isAccountValid = accounts != null && !accounts.isEmpty();
        emptyTip.setVisibility(isAccountValid ? View.GONE : View.VISIBLE);
        debugUserList.setVisibility(isAccountValid ? View.VISIBLE : View.GONE);
        // The RecyclerView gets a layout manager and adapter only when there is something to show.
        if (isAccountValid) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            debugUserList.setLayoutManager(layoutManager);
            DebugAccountAdapter adapter = new DebugAccountAdapter();
            debugUserList.setAdapter(adapter);
            adapter.setAccounts(accounts);
            adapter.setOnAccountActionListener(new DebugAccountAdapter.AccountActionListener() {
                @Override
                public void onAccountSelected(String phoneNum, String password) {
                    if (accountCallback != null) {
                        accountCallback.onAccountSelected(phoneNum, password);
                    }
                    dialog.dismiss();
                }

                @Override
                public void onDeleteClick(int position) {
                    // The entry is removed from the shared list first, and that shortened list
                    // then becomes the whole new file content through resetAccounts.
                    accounts.remove(position);
                    boolean isDeleteSuccess = DebugAccountStore.getInstance().resetAccounts(accounts);
                    String deleteDesc = isDeleteSuccess ? "删除成功" : "删除失败";
                    ToastManager.getInstance().showToastCenter(deleteDesc);
                    // On failure the dialog stays open and only the toast reports it; on success
                    // the caller is told to reload and the dialog closes.
                    if (isDeleteSuccess) {
                        if (accountCallback != null) {
                            accountCallback.onAccountsChanged();
                        }
                        dialog.dismiss();
                    }
                }
            });
        }
        TextView replyCancel = (TextView) view.findViewById(R.id.tv_dialog_cancel);
        TextView replyCommit = (TextView) view.findViewById(R.id.tv_dialog_add);
        replyCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        replyCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list dialog closes before the add form opens and isn't shown again here; of
                // the form's callback events, only onAccountAdded is forwarded to the caller.
                dialog.dismiss();
                showAddAccountDialog(context, new DialogCallback() {
                    @Override
                    public void onAccountAdded(String phoneNum, String password) {
                        if (accountCallback != null) {
                            accountCallback.onAccountAdded(phoneNum, password);
                        }
                    }

                    @Override
                    public void onAccountSelected(String phoneNum, String password) {
                    }

                    @Override
                    public void onAccountsChanged() {
                    }
                });
            }
        });
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.width = dpToPx(context, 270f);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view, layoutParams);
        dialog.show();
    }

    /**
     * Events from both dialogs: an account entered in the add form, an account picked from the
     * list, and the stored list changed after a delete.
     */
    public interface DialogCallback {
        void onAccountAdded(String phoneId, String password);

        void onAccountSelected(String phoneNum, String password);

        void onAccountsChanged();
    }
}
