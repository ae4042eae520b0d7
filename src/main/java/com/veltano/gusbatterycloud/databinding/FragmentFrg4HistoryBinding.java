/*
 * Gives typed, non-null references to the views of the fragment_frg4_history layout: three
 * LineChart charts, four RadioButton buttons and one TextView. Both inflate overloads build the
 * view tree and pass its root to bind. bind looks up each child by id in declaration order and
 * calls the private constructor only when all eight are found, so bind is the single route to an
 * instance.
 */
package com.veltano.gusbatterycloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.veltano.gusbatterycloud.R;

@SuppressWarnings("ALL")
public final class FragmentFrg4HistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the child whose id matches its name, fixed for the life of the
   * binding.
   */
  @NonNull
  public final LineChart HistoryChartCurrent;

  @NonNull
  public final LineChart HistoryChartRcp;

  @NonNull
  public final LineChart HistoryChartTemp;

  @NonNull
  public final RadioButton HistoryRbtnLocal;

  @NonNull
  public final RadioButton HistoryRbtnServer;

  @NonNull
  public final RadioButton HistoryRbtnToday;

  @NonNull
  public final RadioButton HistoryRbtnWeek;

  @NonNull
  public final TextView HistoryTxtDateTime;

  private FragmentFrg4HistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LineChart HistoryChartCurrent, @NonNull LineChart HistoryChartRcp,
      @NonNull LineChart HistoryChartTemp, @NonNull RadioButton HistoryRbtnLocal,
      @NonNull RadioButton HistoryRbtnServer, @NonNull RadioButton HistoryRbtnToday,
      @NonNull RadioButton HistoryRbtnWeek, @NonNull TextView HistoryTxtDateTime) {
    this.rootView = rootView;
    this.HistoryChartCurrent = HistoryChartCurrent;
    this.HistoryChartRcp = HistoryChartRcp;
    this.HistoryChartTemp = HistoryChartTemp;
    this.HistoryRbtnLocal = HistoryRbtnLocal;
    this.HistoryRbtnServer = HistoryRbtnServer;
    this.HistoryRbtnToday = HistoryRbtnToday;
    this.HistoryRbtnWeek = HistoryRbtnWeek;
    this.HistoryTxtDateTime = HistoryTxtDateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFrg4HistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFrg4HistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent, when given, only supplies layout params for the root. Attaching is left to
    // addView below, so bind sees the same tree either way.
    View root = inflater.inflate(R.layout.fragment_frg4_history, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, as addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFrg4HistoryBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so a break leaves it holding the first id that was not
    // found. For example, if HistoryChartTemp is absent, the two charts before it bind, id equals
    // R.id.HistoryChartTemp and the checks after it are skipped.
    missingId: {
      id = R.id.HistoryChartCurrent;
      LineChart HistoryChartCurrent = ViewBindings.findChildViewById(rootView, id);
      if (HistoryChartCurrent == null) {
        break missingId;
      }

      id = R.id.HistoryChartRcp;
      LineChart HistoryChartRcp = ViewBindings.findChildViewById(rootView, id);
      if (HistoryChartRcp == null) {
        break missingId;
      }

      id = R.id.HistoryChartTemp;
      LineChart HistoryChartTemp = ViewBindings.findChildViewById(rootView, id);
      if (HistoryChartTemp == null) {
        break missingId;
      }

      id = R.id.HistoryRbtnLocal;
      RadioButton HistoryRbtnLocal = ViewBindings.findChildViewById(rootView, id);
      if (HistoryRbtnLocal == null) {
        break missingId;
      }

      id = R.id.HistoryRbtnServer;
      RadioButton HistoryRbtnServer = ViewBindings.findChildViewById(rootView, id);
      if (HistoryRbtnServer == null) {
        break missingId;
      }

      id = R.id.HistoryRbtnToday;
      RadioButton HistoryRbtnToday = ViewBindings.findChildViewById(rootView, id);
      if (HistoryRbtnToday == null) {
        break missingId;
      }

      id = R.id.HistoryRbtnWeek;
      RadioButton HistoryRbtnWeek = ViewBindings.findChildViewById(rootView, id);
      if (HistoryRbtnWeek == null) {
        break missingId;
      }

      id = R.id.HistoryTxtDateTime;
      TextView HistoryTxtDateTime = ViewBindings.findChildViewById(rootView, id);
      if (HistoryTxtDateTime == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast needs the layout's top element to
      // be a LinearLayout, or it throws ClassCastException.
      return new FragmentFrg4HistoryBinding((LinearLayout) rootView, HistoryChartCurrent,
          HistoryChartRcp, HistoryChartTemp, HistoryRbtnLocal, HistoryRbtnServer, HistoryRbtnToday,
          HistoryRbtnWeek, HistoryTxtDateTime);
    }
    // getResourceName maps the int id to its full name, such as
    // com.veltano.gusbatterycloud:id/HistoryChartTemp, so the message names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
