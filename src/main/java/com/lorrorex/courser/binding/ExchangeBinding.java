/*
 * Binds the exchange screen layout, a LinearLayout root holding two EditText inputs, a done
 * Button, a CommonHeadBar and a history RecyclerView. inflate creates the tree and routes it
 * through bind. bind resolves the five children in a fixed order and either returns a binding that
 * exposes them as final fields or throws, naming the first id it could not find. The binding only
 * holds references; the views stay in the root's tree, which getRoot returns.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;

public final class ExchangeBinding implements ViewBinding {

  @androidx.annotation.NonNull
  public final EditText codeEditText;

  @androidx.annotation.NonNull
  public final Button doneButton;

  @androidx.annotation.NonNull
  public final CommonHeadBar headBar;

  @androidx.annotation.NonNull
  public final RecyclerView historyExchangeList;

  @androidx.annotation.NonNull
  public final EditText passwordEditText;

  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  private ExchangeBinding(
      @androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull EditText codeEditText,
      @androidx.annotation.NonNull Button doneButton,
      @androidx.annotation.NonNull CommonHeadBar headBar,
      @androidx.annotation.NonNull RecyclerView historyExchangeList,
      @androidx.annotation.NonNull EditText passwordEditText) {
    this.rootView = rootView;
    this.codeEditText = codeEditText;
    this.doneButton = doneButton;
    this.headBar = headBar;
    this.historyExchangeList = historyExchangeList;
    this.passwordEditText = passwordEditText;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ExchangeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With no parent, the root keeps only its own layout attributes and is returned unattached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ExchangeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; addView below attaches it, so attachToParent set
    // to true requires a non-null parent.
    View root = inflater.inflate(R.layout.my_activity_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ExchangeBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Lookup order decides which id is reported when several are missing. For example, with both
    // codeET and passwordET absent, the error names codeET because it is checked first.
    missingId: {
      id = R.id.codeET;
      EditText codeEditText = rootView.findViewById(id);
      if (codeEditText == null) {
        break missingId;
      }

      id = R.id.doneBT;
      Button doneButton = rootView.findViewById(id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.headBar;
      // findViewById is generic, so a view with this id that is not a CommonHeadBar fails with a
      // ClassCastException on assignment rather than returning null.
      CommonHeadBar headBar = rootView.findViewById(id);
      if (headBar == null) {
        break missingId;
      }

      id = R.id.historyExChangeRV;
      RecyclerView historyExchangeList = rootView.findViewById(id);
      if (historyExchangeList == null) {
        break missingId;
      }

      id = R.id.passwordET;
      EditText passwordEditText = rootView.findViewById(id);
      if (passwordEditText == null) {
        break missingId;
      }

      // This is reached only when all five lookups returned views. The root cast requires the
      // layout root to be a LinearLayout.
      return new ExchangeBinding((LinearLayout) rootView, codeEditText, doneButton, headBar,
          historyExchangeList, passwordEditText);
    }
    // The id still holds the failed lookup; its package:type/entry name, such as one ending in
    // ":id/doneBT", becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
