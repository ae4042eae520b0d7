/*
 * Binds the fragment_frg2_chart layout to typed, non-null view fields so callers can reach its
 * widgets without repeated lookups. Callers either inflate the layout through one of the inflate
 * overloads or hand an already inflated tree to bind. bind looks up every required child by
 * resource ID, one at a time, and only builds the object once all 40 are found. If any lookup
 * fails, it stops at the first missing view and throws with that view's resource name, so a
 * returned binding always has every field set.
 */
package com.veltano.gusbatterycloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cloud.progressbar.CircleProgressBar;
import com.cloud.progressbar.ProgressButton;
import com.veltano.gusbatterycloud.R;

/**
 * Immutable holder: every field is final and set once by the private constructor, so a binding
 * instance is tied to one inflated view tree for its whole life.
 */
public final class FragmentFrg2ChartBinding implements ViewBinding {
  /**
   * Top view of the layout, which bind casts to LinearLayout; kept private and exposed only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The 24 ProgressButton gauges, numbered 1 to 24, each matched by bind to the resource ID of the
   * same name.
   */
  @NonNull
  public final ProgressButton ChartCellGauge1;

  @NonNull
  public final ProgressButton ChartCellGauge10;

  @NonNull
  public final ProgressButton ChartCellGauge11;

  @NonNull
  public final ProgressButton ChartCellGauge12;

  @NonNull
  public final ProgressButton ChartCellGauge13;

  @NonNull
  public final ProgressButton ChartCellGauge14;

  @NonNull
  public final ProgressButton ChartCellGauge15;

  @NonNull
  public final ProgressButton ChartCellGauge16;

  @NonNull
  public final ProgressButton ChartCellGauge17;

  @NonNull
  public final ProgressButton ChartCellGauge18;

  @NonNull
  public final ProgressButton ChartCellGauge19;

  @NonNull
  public final ProgressButton ChartCellGauge2;

  @NonNull
  public final ProgressButton ChartCellGauge20;

  @NonNull
  public final ProgressButton ChartCellGauge21;

  @NonNull
  public final ProgressButton ChartCellGauge22;

  @NonNull
  public final ProgressButton ChartCellGauge23;

  @NonNull
  public final ProgressButton ChartCellGauge24;

  @NonNull
  public final ProgressButton ChartCellGauge3;

  @NonNull
  public final ProgressButton ChartCellGauge4;

  @NonNull
  public final ProgressButton ChartCellGauge5;

  @NonNull
  public final ProgressButton ChartCellGauge6;

  @NonNull
  public final ProgressButton ChartCellGauge7;

  @NonNull
  public final ProgressButton ChartCellGauge8;

  @NonNull
  public final ProgressButton ChartCellGauge9;

  /**
   * The six RadioButton fields, looked up by ID like the other fields; nothing in this class links
   * them to ChartRgp or checks that they sit inside it.
   */
  @NonNull
  public final RadioButton ChartRbtnId1;

  @NonNull
  public final RadioButton ChartRbtnId2;

  @NonNull
  public final RadioButton ChartRbtnId3;

  @NonNull
  public final RadioButton ChartRbtnId4;

  @NonNull
  public final RadioButton ChartRbtnId5;

  @NonNull
  public final RadioButton ChartRbtnId6;

  /**
   * The RadioGroup with ID ChartRgp, kept as its own field and separate from the six buttons
   * above.
   */
  @NonNull
  public final RadioGroup ChartRgp;

  /**
   * Both CircleProgressBar fields come from IDs written circle_progress1 and circle_progress2, so
   * renaming a field here does not change the ID bind searches for.
   */
  @NonNull
  public final CircleProgressBar circleProgress1;

  @NonNull
  public final CircleProgressBar circleProgress2;

  /**
   * The one Spinner in the layout, bound from the spnChartStorage ID.
   */
  @NonNull
  public final Spinner spnChartStorage;

  /**
   * Six TextViews in two sets of three (Hits and Lots), each bound from the ID of the same name.
   */
  @NonNull
  public final TextView txtChartHits1;

  @NonNull
  public final TextView txtChartHits2;

  @NonNull
  public final TextView txtChartHits3;

  @NonNull
  public final TextView txtChartLots1;

  @NonNull
  public final TextView txtChartLots2;

  @NonNull
  public final TextView txtChartLots3;

  private FragmentFrg2ChartBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressButton ChartCellGauge1, @NonNull ProgressButton ChartCellGauge10,
      @NonNull ProgressButton ChartCellGauge11, @NonNull ProgressButton ChartCellGauge12,
      @NonNull ProgressButton ChartCellGauge13, @NonNull ProgressButton ChartCellGauge14,
      @NonNull ProgressButton ChartCellGauge15, @NonNull ProgressButton ChartCellGauge16,
      @NonNull ProgressButton ChartCellGauge17, @NonNull ProgressButton ChartCellGauge18,
      @NonNull ProgressButton ChartCellGauge19, @NonNull ProgressButton ChartCellGauge2,
      @NonNull ProgressButton ChartCellGauge20, @NonNull ProgressButton ChartCellGauge21,
      @NonNull ProgressButton ChartCellGauge22, @NonNull ProgressButton ChartCellGauge23,
      @NonNull ProgressButton ChartCellGauge24, @NonNull ProgressButton ChartCellGauge3,
      @NonNull ProgressButton ChartCellGauge4, @NonNull ProgressButton ChartCellGauge5,
      @NonNull ProgressButton ChartCellGauge6, @NonNull ProgressButton ChartCellGauge7,
      @NonNull ProgressButton ChartCellGauge8, @NonNull ProgressButton ChartCellGauge9,
      @NonNull RadioButton ChartRbtnId1, @NonNull RadioButton ChartRbtnId2,
      @NonNull RadioButton ChartRbtnId3, @NonNull RadioButton ChartRbtnId4,
      @NonNull RadioButton ChartRbtnId5, @NonNull RadioButton ChartRbtnId6,
      @NonNull RadioGroup ChartRgp, @NonNull CircleProgressBar circleProgress1,
      @NonNull CircleProgressBar circleProgress2, @NonNull Spinner spnChartStorage,
      @NonNull TextView txtChartHits1, @NonNull TextView txtChartHits2,
      @NonNull TextView txtChartHits3, @NonNull TextView txtChartLots1,
      @NonNull TextView txtChartLots2, @NonNull TextView txtChartLots3) {
    this.rootView = rootView;
    this.ChartCellGauge1 = ChartCellGauge1;
    this.ChartCellGauge10 = ChartCellGauge10;
    this.ChartCellGauge11 = ChartCellGauge11;
    this.ChartCellGauge12 = ChartCellGauge12;
    this.ChartCellGauge13 = ChartCellGauge13;
    this.ChartCellGauge14 = ChartCellGauge14;
    this.ChartCellGauge15 = ChartCellGauge15;
    this.ChartCellGauge16 = ChartCellGauge16;
    this.ChartCellGauge17 = ChartCellGauge17;
    this.ChartCellGauge18 = ChartCellGauge18;
    this.ChartCellGauge19 = ChartCellGauge19;
    this.ChartCellGauge2 = ChartCellGauge2;
    this.ChartCellGauge20 = ChartCellGauge20;
    this.ChartCellGauge21 = ChartCellGauge21;
    this.ChartCellGauge22 = ChartCellGauge22;
    this.ChartCellGauge23 = ChartCellGauge23;
    this.ChartCellGauge24 = ChartCellGauge24;
    this.ChartCellGauge3 = ChartCellGauge3;
    this.ChartCellGauge4 = ChartCellGauge4;
    this.ChartCellGauge5 = ChartCellGauge5;
    this.ChartCellGauge6 = ChartCellGauge6;
    this.ChartCellGauge7 = ChartCellGauge7;
    this.ChartCellGauge8 = ChartCellGauge8;
    this.ChartCellGauge9 = ChartCellGauge9;
    this.ChartRbtnId1 = ChartRbtnId1;
    this.ChartRbtnId2 = ChartRbtnId2;
    this.ChartRbtnId3 = ChartRbtnId3;
    this.ChartRbtnId4 = ChartRbtnId4;
    this.ChartRbtnId5 = ChartRbtnId5;
    this.ChartRbtnId6 = ChartRbtnId6;
    this.ChartRgp = ChartRgp;
    this.circleProgress1 = circleProgress1;
    this.circleProgress2 = circleProgress2;
    this.spnChartStorage = spnChartStorage;
    this.txtChartHits1 = txtChartHits1;
    this.txtChartHits2 = txtChartHits2;
    this.txtChartHits3 = txtChartHits3;
    this.txtChartLots1 = txtChartLots1;
    this.txtChartLots2 = txtChartLots2;
    this.txtChartLots3 = txtChartLots3;
  }

  /**
   * Returns the same LinearLayout that bind received, typed narrower than the View that the
   * interface asks for.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attaching, so the returned root has
   * no parent yet.
   */
  @NonNull
  public static FragmentFrg2ChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and then delegates to bind, so both inflate paths and direct bind calls
   * share the same ID checks and failure message.
   */
  @NonNull
  public static FragmentFrg2ChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching by hand below keeps the returned root as the layout's own
    // top view; with true, LayoutInflater would return the parent instead, and bind would search
    // the wrong tree.
    View root = inflater.inflate(R.layout.fragment_frg2_chart, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child found here surfaces as the NullPointerException thrown at the end of bind,
    // after the view may already have been added to parent.
    return bind(root);
  }

  /**
   * Requires rootView to be the top view of this layout; it must be a LinearLayout for the final
   * cast to succeed, and it must contain every required child ID.
   */
  @NonNull
  public static FragmentFrg2ChartBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Labeled block used as an early exit: each failed lookup breaks out of it and skips the
    // constructor call, landing on the error path below.
    missingId: {
      // Lookups run in a fixed order, so only the first missing view is reported; if both
      // ChartCellGauge5 and txtChartHits1 were absent, the message would name ChartCellGauge5
      // alone.
      id = R.id.ChartCellGauge1;
      // findChildViewById searches inside rootView for the ID and returns null when no match
      // exists, which the next check turns into a break.
      ProgressButton ChartCellGauge1 = ViewBindings.findChildViewById(rootView, id);
      if (ChartCellGauge1 == null) {
        break missingId;
      }

      id = R.id.ChartCellGauge10;
      ProgressButton ChartCellGauge10 = ViewBindings.findChildViewById(rootView, id);
      if (ChartCellGauge10 == null) {
        break missingId;
      }

      id = R.id.ChartCellGauge11;
      ProgressButton ChartCellGauge11 = ViewBindings.findChildViewById(rootView, id);
      if (ChartCellGauge11 == null) {
        break missingId;
      }

      id = R.id.ChartCellGauge12;
      ProgressButton ChartCellGauge12 = ViewBindings.findChildViewById(rootView, id);
      if (ChartCellGauge12 == null) {
        break missingId;
      }

      id = R.id.ChartCellGauge13;
      ProgressButton ChartCellGauge13 = ViewBindings.findChildViewById(rootView, id);
      if (ChartCellGauge13 == null) {
        break missingId;
      }

      id = R.id.ChartCellGauge14;
      ProgressButton ChartCellGauge14 = ViewBindings.findChildViewById(rootView, id);
      if (ChartCellGauge14 == null) {
        break missingId;
      }

      id = R.id.ChartCellGauge15;
      ProgressButton ChartCellGauge15 = ViewBindings.findChildViewById(rootView, id);
      if (ChartCellGauge15 == null) {
        break missingId;
      }

      id = R.id.ChartCellGauge16;
      ProgressButton ChartCellGauge16 = ViewBindings.findChildViewById(rootView, id);
      if (ChartCellGauge16 == null) {
        break missingId;
      }

      id = R.id.ChartCellGauge17;
      ProgressButton ChartCellGauge17 = ViewBindings.findChildViewById(rootView, id);
      if (ChartCellGauge17 == null) {
        break missingId;
      }

      id = R.id.ChartCellGauge18;
      ProgressButton ChartCellGauge18 = ViewBindings.findChildViewById(rootView, id);
      if (ChartCellGauge18 == null) {
        break missingId;
      }

      id = R.id.ChartCellGauge19;
      ProgressButton ChartCellGauge19 = ViewBindings.findChildViewById(rootView, id);
      if (ChartCellGauge19 == null) {
        break missingId;
      }

      // Gauge 2 comes after gauge 19 because the lookups follow the sorted text of the names (1,
      // 10 to 19, 2, 20 to 24, 3 to 9), not their numbers.
      id = R.id.ChartCellGauge2;
      ProgressButton ChartCellGauge2 = ViewBindings.findChildViewById(rootView, id);
      if (ChartCellGauge2 == null) {
        break missingId;
      }

      id = R.id.ChartCellGauge20;
      ProgressButton ChartCellGauge20 = ViewBindings.findChildViewById(rootView, id);
      if (ChartCellGauge20 == null) {
        break missingId;
      }

      id = R.id.ChartCellGauge21;
      ProgressButton ChartCellGauge21 = ViewBindings.findChildViewById(rootView, id);
      if (ChartCellGauge21 == null) {
        break missingId;
      }

      id = R.id.ChartCellGauge22;
      ProgressButton ChartCellGauge22 = ViewBindings.findChildViewById(rootView, id);
      if (ChartCellGauge22 == null) {
        break missingId;
      }

      id = R.id.ChartCellGauge23;
      ProgressButton ChartCellGauge23 = ViewBindings.findChildViewById(rootView, id);
      if (ChartCellGauge23 == null) {
        break missingId;
      }

      id = R.id.ChartCellGauge24;
      ProgressButton ChartCellGauge24 = ViewBindings.findChildViewById(rootView, id);
      if (ChartCellGauge24 == null) {
        break missingId;
      }

      id = R.id.ChartCellGauge3;
      ProgressButton ChartCellGauge3 = ViewBindings.findChildViewById(rootView, id);
      if (ChartCellGauge3 == null) {
        break missingId;
      }

      id = R.id.ChartCellGauge4;
      ProgressButton ChartCellGauge4 = ViewBindings.findChildViewById(rootView, id);
      if (ChartCellGauge4 == null) {
        break missingId;
      }

      id = R.id.ChartCellGauge5;
      ProgressButton ChartCellGauge5 = ViewBindings.findChildViewById(rootView, id);
      if (ChartCellGauge5 == null) {
        break missingId;
      }

      id = R.id.ChartCellGauge6;
      ProgressButton ChartCellGauge6 = ViewBindings.findChildViewById(rootView, id);
      if (ChartCellGauge6 == null) {
        break missingId;
      }

      id = R.id.ChartCellGauge7;
      ProgressButton ChartCellGauge7 = ViewBindings.findChildViewById(rootView, id);
      if (ChartCellGauge7 == null) {
        break missingId;
      }

      id = R.id.ChartCellGauge8;
      ProgressButton ChartCellGauge8 = ViewBindings.findChildViewById(rootView, id);
      if (ChartCellGauge8 == null) {
        break missingId;
      }

      id = R.id.ChartCellGauge9;
      ProgressButton ChartCellGauge9 = ViewBindings.findChildViewById(rootView, id);
      if (ChartCellGauge9 == null) {
        break missingId;
      }

      // The radio buttons are checked one by one before the group, so a missing button is reported
      // ahead of a missing ChartRgp.
      id = R.id.ChartRbtnId1;
      RadioButton ChartRbtnId1 = ViewBindings.findChildViewById(rootView, id);
      if (ChartRbtnId1 == null) {
        break missingId;
      }

      id = R.id.ChartRbtnId2;
      RadioButton ChartRbtnId2 = ViewBindings.findChildViewById(rootView, id);
      if (ChartRbtnId2 == null) {
        break missingId;
      }

      id = R.id.ChartRbtnId3;
      RadioButton ChartRbtnId3 = ViewBindings.findChildViewById(rootView, id);
      if (ChartRbtnId3 == null) {
        break missingId;
      }

      id = R.id.ChartRbtnId4;
      RadioButton ChartRbtnId4 = ViewBindings.findChildViewById(rootView, id);
      if (ChartRbtnId4 == null) {
        break missingId;
      }

      id = R.id.ChartRbtnId5;
      RadioButton ChartRbtnId5 = ViewBindings.findChildViewById(rootView, id);
      if (ChartRbtnId5 == null) {
        break missingId;
      }

      id = R.id.ChartRbtnId6;
      RadioButton ChartRbtnId6 = ViewBindings.findChildViewById(rootView, id);
      if (ChartRbtnId6 == null) {
        break missingId;
      }

      // ChartRgp is found by its own ID search, not through any of the buttons, so it only needs
      // to exist somewhere under rootView.
      id = R.id.ChartRgp;
      RadioGroup ChartRgp = ViewBindings.findChildViewById(rootView, id);
      if (ChartRgp == null) {
        break missingId;
      }

      // The ID here uses an underscore (circle_progress1) while the local and field use camel
      // case; the ID name is what appears in the error message.
      id = R.id.circle_progress1;
      CircleProgressBar circleProgress1 = ViewBindings.findChildViewById(rootView, id);
      if (circleProgress1 == null) {
        break missingId;
      }

      id = R.id.circle_progress2;
      CircleProgressBar circleProgress2 = ViewBindings.findChildViewById(rootView, id);
      if (circleProgress2 == null) {
        break missingId;
      }

      // A view with this ID must exist and be a Spinner; the assignment to a Spinner variable
      // relies on the found view having that type.
      id = R.id.spnChartStorage;
      Spinner spnChartStorage = ViewBindings.findChildViewById(rootView, id);
      if (spnChartStorage == null) {
        break missingId;
      }

      // The six text views close the lookup sequence, Hits 1 to 3 and then Lots 1 to 3, in the
      // same sorted-name order as the gauges.
      id = R.id.txtChartHits1;
      TextView txtChartHits1 = ViewBindings.findChildViewById(rootView, id);
      if (txtChartHits1 == null) {
        break missingId;
      }

      id = R.id.txtChartHits2;
      TextView txtChartHits2 = ViewBindings.findChildViewById(rootView, id);
      if (txtChartHits2 == null) {
        break missingId;
      }

      id = R.id.txtChartHits3;
      TextView txtChartHits3 = ViewBindings.findChildViewById(rootView, id);
      if (txtChartHits3 == null) {
        break missingId;
      }

      id = R.id.txtChartLots1;
      TextView txtChartLots1 = ViewBindings.findChildViewById(rootView, id);
      if (txtChartLots1 == null) {
        break missingId;
      }

      id = R.id.txtChartLots2;
      TextView txtChartLots2 = ViewBindings.findChildViewById(rootView, id);
      if (txtChartLots2 == null) {
        break missingId;
      }

      id = R.id.txtChartLots3;
      TextView txtChartLots3 = ViewBindings.findChildViewById(rootView, id);
      if (txtChartLots3 == null) {
        break missingId;
      }

      // Reached only when all 40 lookups returned non-null views; the cast throws
      // ClassCastException if rootView is not a LinearLayout.
      return new FragmentFrg2ChartBinding((LinearLayout) rootView, ChartCellGauge1,
          ChartCellGauge10, ChartCellGauge11, ChartCellGauge12, ChartCellGauge13,
          ChartCellGauge14, ChartCellGauge15, ChartCellGauge16, ChartCellGauge17,
          ChartCellGauge18, ChartCellGauge19, ChartCellGauge2, ChartCellGauge20,
          ChartCellGauge21, ChartCellGauge22, ChartCellGauge23, ChartCellGauge24,
          ChartCellGauge3, ChartCellGauge4, ChartCellGauge5, ChartCellGauge6, ChartCellGauge7,
          ChartCellGauge8, ChartCellGauge9, ChartRbtnId1, ChartRbtnId2, ChartRbtnId3,
          ChartRbtnId4, ChartRbtnId5, ChartRbtnId6, ChartRgp, circleProgress1, circleProgress2,
          spnChartStorage, txtChartHits1, txtChartHits2, txtChartHits3, txtChartLots1,
          txtChartLots2, txtChartLots3);
    }
    // Runs only after a break, when id still holds the failed lookup; getResourceName gives the
    // full name in package:type/entry form, such as one ending in :id/ChartCellGauge5.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here with the view's name, rather than handing back a partly filled binding, keeps
    // every @NonNull field really non-null for callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
