/*
 * Binds the selecthometypedialog layout, exposing three RadioButton choices and their RadioGroup
 * as fields. inflate creates the tree and defers to bind. bind finds the four children by id and
 * builds the binding only if every one exists; otherwise it throws with the name of the first
 * missing id.
 */
package com.veltano.gusbatterycloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltano.gusbatterycloud.R;

@SuppressWarnings("ALL")
public final class SelecthometypedialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three buttons are looked up on their own, apart from the group, and bind does not check
   * that they sit inside RgpDialogSel.
   */
  @NonNull
  public final RadioButton RbtnDialogSelCapacity;

  @NonNull
  public final RadioButton RbtnDialogSelCurrent;

  @NonNull
  public final RadioButton RbtnDialogSelVoltage;

  @NonNull
  public final RadioGroup RgpDialogSel;

  private SelecthometypedialogBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton RbtnDialogSelCapacity, @NonNull RadioButton RbtnDialogSelCurrent,
      @NonNull RadioButton RbtnDialogSelVoltage, @NonNull RadioGroup RgpDialogSel) {
    this.rootView = rootView;
    this.RbtnDialogSelCapacity = RbtnDialogSelCapacity;
    this.RbtnDialogSelCurrent = RbtnDialogSelCurrent;
    this.RbtnDialogSelVoltage = RbtnDialogSelVoltage;
    this.RgpDialogSel = RgpDialogSel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelecthometypedialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelecthometypedialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root; with true it would return
    // parent, which bind could not use. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.selecthometypedialog, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelecthometypedialogBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for reporting: the first null lookup ends the block. So if both
    // RbtnDialogSelVoltage and RgpDialogSel were absent, the error names RbtnDialogSelVoltage.
    missingId: {
      id = R.id.RbtnDialogSelCapacity;
      RadioButton RbtnDialogSelCapacity = ViewBindings.findChildViewById(rootView, id);
      if (RbtnDialogSelCapacity == null) {
        break missingId;
      }

      id = R.id.RbtnDialogSelCurrent;
      RadioButton RbtnDialogSelCurrent = ViewBindings.findChildViewById(rootView, id);
      if (RbtnDialogSelCurrent == null) {
        break missingId;
      }

      id = R.id.RbtnDialogSelVoltage;
      RadioButton RbtnDialogSelVoltage = ViewBindings.findChildViewById(rootView, id);
      if (RbtnDialogSelVoltage == null) {
        break missingId;
      }

      id = R.id.RgpDialogSel;
      RadioGroup RgpDialogSel = ViewBindings.findChildViewById(rootView, id);
      if (RgpDialogSel == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed.
      return new SelecthometypedialogBinding((LinearLayout) rootView, RbtnDialogSelCapacity,
          RbtnDialogSelCurrent, RbtnDialogSelVoltage, RgpDialogSel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
