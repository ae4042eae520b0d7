/*
 * Binds the fragment_frg41_history layout's LinearLayout root, one Button and one TextView,
 * building the binding through inflate and bind and throwing a NullPointerException that names the
 * first view ID not found.
 */
package com.veltano.gusbatterycloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltano.gusbatterycloud.R;

public final class FragmentFrg41HistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button Frg41BtnSelectDate;

  @NonNull
  public final TextView HistoryTxtDateTime;

  /**
   * Private, so instances come only from bind with both views already checked non-null.
   */
  private FragmentFrg41HistoryBinding(@NonNull LinearLayout rootView,
      @NonNull Button Frg41BtnSelectDate, @NonNull TextView HistoryTxtDateTime) {
    this.rootView = rootView;
    this.Frg41BtnSelectDate = Frg41BtnSelectDate;
    this.HistoryTxtDateTime = HistoryTxtDateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFrg41HistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent; inflation itself never attaches, and the root is
   * added with addView afterwards.
   */
  @NonNull
  public static FragmentFrg41HistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_frg41_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFrg41HistoryBinding bind(@NonNull View rootView) {
    // Frg41BtnSelectDate is checked before HistoryTxtDateTime, so if both are missing the message
    // names only the button's ID.
    int id;
    missingId: {
      id = R.id.Frg41BtnSelectDate;
      Button Frg41BtnSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (Frg41BtnSelectDate == null) {
        break missingId;
      }

      id = R.id.HistoryTxtDateTime;
      TextView HistoryTxtDateTime = ViewBindings.findChildViewById(rootView, id);
      if (HistoryTxtDateTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the root isn't a LinearLayout.
      return new FragmentFrg41HistoryBinding((LinearLayout) rootView, Frg41BtnSelectDate,
          HistoryTxtDateTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
