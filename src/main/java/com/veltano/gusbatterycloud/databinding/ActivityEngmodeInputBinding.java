/*
 * Holds typed references to six views of the activity_engmode_input layout under its LinearLayout
 * root. Both inflate overloads end in bind. bind looks each view up by id and throws a
 * NullPointerException naming the first one it cannot find. When all six are found, it passes them
 * to the private constructor.
 */
package com.veltano.gusbatterycloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltano.gusbatterycloud.R;

public final class ActivityEngmodeInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton RbtndialogEngModeDisable;

  @NonNull
  public final RadioButton RbtndialogEngModeEnable;

  @NonNull
  public final RadioGroup Rgroupdialog;

  @NonNull
  public final Button dialogBtnConfirmPasswd;

  @NonNull
  public final LinearLayout dialogL1;

  @NonNull
  public final EditText edtdialogpasswd;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityEngmodeInputBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton RbtndialogEngModeDisable, @NonNull RadioButton RbtndialogEngModeEnable,
      @NonNull RadioGroup Rgroupdialog, @NonNull Button dialogBtnConfirmPasswd,
      @NonNull LinearLayout dialogL1, @NonNull EditText edtdialogpasswd) {
    this.rootView = rootView;
    this.RbtndialogEngModeDisable = RbtndialogEngModeDisable;
    this.RbtndialogEngModeEnable = RbtndialogEngModeEnable;
    this.Rgroupdialog = Rgroupdialog;
    this.dialogBtnConfirmPasswd = dialogBtnConfirmPasswd;
    this.dialogL1 = dialogL1;
    this.edtdialogpasswd = edtdialogpasswd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEngmodeInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the root is left for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEngmodeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only supplies layout params. The view is added by
    // hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_engmode_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEngmodeInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the missing view. For
    // example, a layout without dialogL1 exits with id set to R.id.dialogL1, even though the
    // earlier views were found.
    missingId: {
      id = R.id.RbtndialogEngModeDisable;
      RadioButton RbtndialogEngModeDisable = ViewBindings.findChildViewById(rootView, id);
      if (RbtndialogEngModeDisable == null) {
        break missingId;
      }

      id = R.id.RbtndialogEngModeEnable;
      RadioButton RbtndialogEngModeEnable = ViewBindings.findChildViewById(rootView, id);
      if (RbtndialogEngModeEnable == null) {
        break missingId;
      }

      id = R.id.Rgroupdialog;
      RadioGroup Rgroupdialog = ViewBindings.findChildViewById(rootView, id);
      if (Rgroupdialog == null) {
        break missingId;
      }

      id = R.id.dialogBtnConfirmPasswd;
      Button dialogBtnConfirmPasswd = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnConfirmPasswd == null) {
        break missingId;
      }

      id = R.id.dialogL1;
      LinearLayout dialogL1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogL1 == null) {
        break missingId;
      }

      id = R.id.edtdialogpasswd;
      EditText edtdialogpasswd = ViewBindings.findChildViewById(rootView, id);
      if (edtdialogpasswd == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws.
      return new ActivityEngmodeInputBinding((LinearLayout) rootView, RbtndialogEngModeDisable,
          RbtndialogEngModeEnable, Rgroupdialog, dialogBtnConfirmPasswd, dialogL1, edtdialogpasswd);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
