/*
 * Wraps the fragment_frg5_setting layout in an object exposing its three Button views, three
 * EditText fields and two TextView labels as final public references. Each inflate overload ends
 * in bind on the new root. bind resolves the eight children by id in the order the fields are
 * declared and throws if any one is absent, so a returned binding never holds a null view.
 */
package com.veltano.gusbatterycloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltano.gusbatterycloud.R;

@SuppressWarnings("ALL")
public final class FragmentFrg5SettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three buttons, three edit fields and two labels below are each the child whose id matches
   * the field name.
   */
  @NonNull
  public final Button SettingBtnClearSqlAll;

  @NonNull
  public final Button SettingBtnClearSqltoday;

  @NonNull
  public final Button SettingBtnTestMqttConn;

  @NonNull
  public final EditText edtHisLimit;

  @NonNull
  public final EditText edtMqttID;

  @NonNull
  public final EditText edtMqttPW;

  @NonNull
  public final TextView txtEngModeChange;

  @NonNull
  public final TextView txtEngModeVal;

  private FragmentFrg5SettingBinding(@NonNull LinearLayout rootView,
      @NonNull Button SettingBtnClearSqlAll, @NonNull Button SettingBtnClearSqltoday,
      @NonNull Button SettingBtnTestMqttConn, @NonNull EditText edtHisLimit,
      @NonNull EditText edtMqttID, @NonNull EditText edtMqttPW, @NonNull TextView txtEngModeChange,
      @NonNull TextView txtEngModeVal) {
    this.rootView = rootView;
    this.SettingBtnClearSqlAll = SettingBtnClearSqlAll;
    this.SettingBtnClearSqltoday = SettingBtnClearSqltoday;
    this.SettingBtnTestMqttConn = SettingBtnTestMqttConn;
    this.edtHisLimit = edtHisLimit;
    this.edtMqttID = edtMqttID;
    this.edtMqttPW = edtMqttPW;
    this.txtEngModeChange = txtEngModeChange;
    this.txtEngModeVal = txtEngModeVal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFrg5SettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate: null parent, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFrg5SettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The root is inflated detached and, if
    // asked, added afterwards, so bind runs on the same root view in both cases.
    View root = inflater.inflate(R.layout.fragment_frg5_setting, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFrg5SettingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is one exit for every failed lookup. break jumps past the return while id
    // still holds the id being checked, so only the first missing view is reported.
    missingId: {
      id = R.id.SettingBtnClearSqlAll;
      Button SettingBtnClearSqlAll = ViewBindings.findChildViewById(rootView, id);
      if (SettingBtnClearSqlAll == null) {
        break missingId;
      }

      id = R.id.SettingBtnClearSqltoday;
      Button SettingBtnClearSqltoday = ViewBindings.findChildViewById(rootView, id);
      if (SettingBtnClearSqltoday == null) {
        break missingId;
      }

      id = R.id.SettingBtnTestMqttConn;
      Button SettingBtnTestMqttConn = ViewBindings.findChildViewById(rootView, id);
      if (SettingBtnTestMqttConn == null) {
        break missingId;
      }

      // findChildViewById's generic return adapts to each local's declared type, here EditText, so
      // the lookups read the same across view types.
      id = R.id.edtHisLimit;
      EditText edtHisLimit = ViewBindings.findChildViewById(rootView, id);
      if (edtHisLimit == null) {
        break missingId;
      }

      id = R.id.edtMqttID;
      EditText edtMqttID = ViewBindings.findChildViewById(rootView, id);
      if (edtMqttID == null) {
        break missingId;
      }

      id = R.id.edtMqttPW;
      EditText edtMqttPW = ViewBindings.findChildViewById(rootView, id);
      if (edtMqttPW == null) {
        break missingId;
      }

      id = R.id.txtEngModeChange;
      TextView txtEngModeChange = ViewBindings.findChildViewById(rootView, id);
      if (txtEngModeChange == null) {
        break missingId;
      }

      id = R.id.txtEngModeVal;
      TextView txtEngModeVal = ViewBindings.findChildViewById(rootView, id);
      if (txtEngModeVal == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several share a type, such as the
      // three Buttons, and swapping two of them would still compile.
      return new FragmentFrg5SettingBinding((LinearLayout) rootView, SettingBtnClearSqlAll,
          SettingBtnClearSqltoday, SettingBtnTestMqttConn, edtHisLimit, edtMqttID, edtMqttPW,
          txtEngModeChange, txtEngModeVal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name looked up above, e.g.
    // com.veltano.gusbatterycloud:id/edtMqttID when that field is the first one absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
