/*
 * Holds typed references to the child views of the fragment_frg1_raw layout, so callers reach them
 * through fields instead of repeated id lookups. A caller gets an instance from one of the inflate
 * methods, which inflate the layout and pass its root to bind, or calls bind directly on a view
 * tree it already has. bind looks up 43 child views by id under that root, stops at the first one
 * that is absent and throws with its resource name, and otherwise passes them all to the private
 * constructor, which stores them in final fields. The root itself must be a LinearLayout, because
 * bind casts it.
 */
package com.veltano.gusbatterycloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltano.gusbatterycloud.R;

public final class FragmentFrg1RawBinding implements ViewBinding {
  /**
   * The layout's top-level view, exposed through getRoot rather than as a public field; bind fills
   * it from its rootView argument after the cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is final and set once by the private constructor, which only bind
   * calls after every lookup returned non-null, so a constructed binding never holds a null view.
   */
  @NonNull
  public final ImageView imgRadio;

  @NonNull
  public final Spinner spnPackNum;

  @NonNull
  public final Spinner spnStorage;

  @NonNull
  public final TextView txt1;

  /**
   * txtRawCellV1 through txtRawCellV22 make up 22 cell fields, declared in string order of their
   * names (V1, V10 to V19, V2, V20 to V22, V3 to V9), not numeric order; the constructor
   * parameters and the argument list in bind follow the same order, so adding a cell view means
   * inserting it at the matching place in all three.
   */
  @NonNull
  public final TextView txtRawCellV1;

  @NonNull
  public final TextView txtRawCellV10;

  @NonNull
  public final TextView txtRawCellV11;

  @NonNull
  public final TextView txtRawCellV12;

  @NonNull
  public final TextView txtRawCellV13;

  @NonNull
  public final TextView txtRawCellV14;

  @NonNull
  public final TextView txtRawCellV15;

  @NonNull
  public final TextView txtRawCellV16;

  @NonNull
  public final TextView txtRawCellV17;

  @NonNull
  public final TextView txtRawCellV18;

  @NonNull
  public final TextView txtRawCellV19;

  @NonNull
  public final TextView txtRawCellV2;

  @NonNull
  public final TextView txtRawCellV20;

  @NonNull
  public final TextView txtRawCellV21;

  @NonNull
  public final TextView txtRawCellV22;

  @NonNull
  public final TextView txtRawCellV3;

  @NonNull
  public final TextView txtRawCellV4;

  @NonNull
  public final TextView txtRawCellV5;

  @NonNull
  public final TextView txtRawCellV6;

  @NonNull
  public final TextView txtRawCellV7;

  @NonNull
  public final TextView txtRawCellV8;

  @NonNull
  public final TextView txtRawCellV9;

  /**
   * The remaining text views follow the cell views in the same name order used by the constructor
   * and by the lookups in bind.
   */
  @NonNull
  public final TextView txtRawCurrent;

  @NonNull
  public final TextView txtRawFirmWareVer;

  @NonNull
  public final TextView txtRawFullCgargeCp;

  @NonNull
  public final TextView txtRawHiStatus;

  @NonNull
  public final TextView txtRawHiTs1Temp;

  @NonNull
  public final TextView txtRawHiTs2Temp;

  @NonNull
  public final TextView txtRawHiTs3Temp;

  @NonNull
  public final TextView txtRawHiVol;

  @NonNull
  public final TextView txtRawLoStatus;

  @NonNull
  public final TextView txtRawLoTs1Temp;

  @NonNull
  public final TextView txtRawLoTs2Temp;

  @NonNull
  public final TextView txtRawLoTs3Temp;

  @NonNull
  public final TextView txtRawLoVol;

  @NonNull
  public final TextView txtRawRemainCp;

  @NonNull
  public final TextView txtRawSoc;

  @NonNull
  public final TextView txtRawSoh;

  /**
   * Last field in declaration order, and the last view bind looks up before constructing the
   * binding.
   */
  @NonNull
  public final TextView txtUpdateTimeRec;

  /**
   * Private so that bind is the only way to build an instance; it receives views that bind has
   * already found and checked, and performs no lookups or checks of its own.
   */
  private FragmentFrg1RawBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgRadio,
      @NonNull Spinner spnPackNum, @NonNull Spinner spnStorage, @NonNull TextView txt1,
      @NonNull TextView txtRawCellV1, @NonNull TextView txtRawCellV10,
      @NonNull TextView txtRawCellV11, @NonNull TextView txtRawCellV12,
      @NonNull TextView txtRawCellV13, @NonNull TextView txtRawCellV14,
      @NonNull TextView txtRawCellV15, @NonNull TextView txtRawCellV16,
      @NonNull TextView txtRawCellV17, @NonNull TextView txtRawCellV18,
      @NonNull TextView txtRawCellV19, @NonNull TextView txtRawCellV2,
      @NonNull TextView txtRawCellV20, @NonNull TextView txtRawCellV21,
      @NonNull TextView txtRawCellV22, @NonNull TextView txtRawCellV3,
      @NonNull TextView txtRawCellV4, @NonNull TextView txtRawCellV5,
      @NonNull TextView txtRawCellV6, @NonNull TextView txtRawCellV7,
      @NonNull TextView txtRawCellV8, @NonNull TextView txtRawCellV9,
      @NonNull TextView txtRawCurrent, @NonNull TextView txtRawFirmWareVer,
      @NonNull TextView txtRawFullCgargeCp, @NonNull TextView txtRawHiStatus,
      @NonNull TextView txtRawHiTs1Temp, @NonNull TextView txtRawHiTs2Temp,
      @NonNull TextView txtRawHiTs3Temp, @NonNull TextView txtRawHiVol,
      @NonNull TextView txtRawLoStatus, @NonNull TextView txtRawLoTs1Temp,
      @NonNull TextView txtRawLoTs2Temp, @NonNull TextView txtRawLoTs3Temp,
      @NonNull TextView txtRawLoVol, @NonNull TextView txtRawRemainCp,
      @NonNull TextView txtRawSoc, @NonNull TextView txtRawSoh,
      @NonNull TextView txtUpdateTimeRec) {
    // Plain field assignments in parameter order; because each parameter has the same type and
    // name as its field, a swapped argument in bind would compile only if both views share a type,
    // so the call site's order is what keeps each field on the right view.
    this.rootView = rootView;
    this.imgRadio = imgRadio;
    this.spnPackNum = spnPackNum;
    this.spnStorage = spnStorage;
    this.txt1 = txt1;
    this.txtRawCellV1 = txtRawCellV1;
    this.txtRawCellV10 = txtRawCellV10;
    this.txtRawCellV11 = txtRawCellV11;
    this.txtRawCellV12 = txtRawCellV12;
    this.txtRawCellV13 = txtRawCellV13;
    this.txtRawCellV14 = txtRawCellV14;
    this.txtRawCellV15 = txtRawCellV15;
    this.txtRawCellV16 = txtRawCellV16;
    this.txtRawCellV17 = txtRawCellV17;
    this.txtRawCellV18 = txtRawCellV18;
    this.txtRawCellV19 = txtRawCellV19;
    this.txtRawCellV2 = txtRawCellV2;
    this.txtRawCellV20 = txtRawCellV20;
    this.txtRawCellV21 = txtRawCellV21;
    this.txtRawCellV22 = txtRawCellV22;
    this.txtRawCellV3 = txtRawCellV3;
    this.txtRawCellV4 = txtRawCellV4;
    this.txtRawCellV5 = txtRawCellV5;
    this.txtRawCellV6 = txtRawCellV6;
    this.txtRawCellV7 = txtRawCellV7;
    this.txtRawCellV8 = txtRawCellV8;
    this.txtRawCellV9 = txtRawCellV9;
    this.txtRawCurrent = txtRawCurrent;
    this.txtRawFirmWareVer = txtRawFirmWareVer;
    this.txtRawFullCgargeCp = txtRawFullCgargeCp;
    this.txtRawHiStatus = txtRawHiStatus;
    this.txtRawHiTs1Temp = txtRawHiTs1Temp;
    this.txtRawHiTs2Temp = txtRawHiTs2Temp;
    this.txtRawHiTs3Temp = txtRawHiTs3Temp;
    this.txtRawHiVol = txtRawHiVol;
    this.txtRawLoStatus = txtRawLoStatus;
    this.txtRawLoTs1Temp = txtRawLoTs1Temp;
    this.txtRawLoTs2Temp = txtRawLoTs2Temp;
    this.txtRawLoTs3Temp = txtRawLoTs3Temp;
    this.txtRawLoVol = txtRawLoVol;
    this.txtRawRemainCp = txtRawRemainCp;
    this.txtRawSoc = txtRawSoc;
    this.txtRawSoh = txtRawSoh;
    this.txtUpdateTimeRec = txtUpdateTimeRec;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFrg1RawBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root gets no layout parameters from a parent
    // and is not attached anywhere; the caller owns placing it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFrg1RawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so inflate returns the layout's own root rather
    // than the parent, and that root is what bind needs; passing the parent still lets the
    // inflater build layout parameters suited to it.
    View root = inflater.inflate(R.layout.fragment_frg1_raw, parent, false);
    // Attaching is done by hand after inflation, which keeps the returned root pointing at the
    // layout root either way; parent must be non-null whenever attachToParent is true, since
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view still throws even though the root was
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentFrg1RawBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept for the error message.
    int id;
    // Each step below looks up one view and breaks out of this block on null; falling through to
    // the end of the block is impossible, because the block finishes with a return, so reaching
    // the code after it always means a lookup failed.
    missingId: {
      // id is set before each lookup so that, after a break, it holds exactly the id of the view
      // that was not found; for example, if txtRawCellV5 is absent, the checks from imgRadio
      // through txtRawCellV4 pass, id becomes R.id.txtRawCellV5, and the message names that view.
      id = R.id.imgRadio;
      // ViewBindings.findChildViewById searches the views below rootView for the id and returns
      // null when none matches, which is the case each check below handles.
      ImageView imgRadio = ViewBindings.findChildViewById(rootView, id);
      if (imgRadio == null) {
        break missingId;
      }

      id = R.id.spnPackNum;
      Spinner spnPackNum = ViewBindings.findChildViewById(rootView, id);
      if (spnPackNum == null) {
        break missingId;
      }

      id = R.id.spnStorage;
      Spinner spnStorage = ViewBindings.findChildViewById(rootView, id);
      if (spnStorage == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      // The cell views are looked up in the same string order as their fields, so the failing id
      // reported for a layout missing several cells is the first in that order, e.g. txtRawCellV10
      // before txtRawCellV2.
      id = R.id.txtRawCellV1;
      TextView txtRawCellV1 = ViewBindings.findChildViewById(rootView, id);
      if (txtRawCellV1 == null) {
        break missingId;
      }

      id = R.id.txtRawCellV10;
      TextView txtRawCellV10 = ViewBindings.findChildViewById(rootView, id);
      if (txtRawCellV10 == null) {
        break missingId;
      }

      id = R.id.txtRawCellV11;
      TextView txtRawCellV11 = ViewBindings.findChildViewById(rootView, id);
      if (txtRawCellV11 == null) {
        break missingId;
      }

      id = R.id.txtRawCellV12;
      TextView txtRawCellV12 = ViewBindings.findChildViewById(rootView, id);
      if (txtRawCellV12 == null) {
        break missingId;
      }

      id = R.id.txtRawCellV13;
      TextView txtRawCellV13 = ViewBindings.findChildViewById(rootView, id);
      if (txtRawCellV13 == null) {
        break missingId;
      }

      id = R.id.txtRawCellV14;
      TextView txtRawCellV14 = ViewBindings.findChildViewById(rootView, id);
      if (txtRawCellV14 == null) {
        break missingId;
      }

      id = R.id.txtRawCellV15;
      TextView txtRawCellV15 = ViewBindings.findChildViewById(rootView, id);
      if (txtRawCellV15 == null) {
        break missingId;
      }

      id = R.id.txtRawCellV16;
      TextView txtRawCellV16 = ViewBindings.findChildViewById(rootView, id);
      if (txtRawCellV16 == null) {
        break missingId;
      }

      id = R.id.txtRawCellV17;
      TextView txtRawCellV17 = ViewBindings.findChildViewById(rootView, id);
      if (txtRawCellV17 == null) {
        break missingId;
      }

      id = R.id.txtRawCellV18;
      TextView txtRawCellV18 = ViewBindings.findChildViewById(rootView, id);
      if (txtRawCellV18 == null) {
        break missingId;
      }

      id = R.id.txtRawCellV19;
      TextView txtRawCellV19 = ViewBindings.findChildViewById(rootView, id);
      if (txtRawCellV19 == null) {
        break missingId;
      }

      id = R.id.txtRawCellV2;
      TextView txtRawCellV2 = ViewBindings.findChildViewById(rootView, id);
      if (txtRawCellV2 == null) {
        break missingId;
      }

      id = R.id.txtRawCellV20;
      TextView txtRawCellV20 = ViewBindings.findChildViewById(rootView, id);
      if (txtRawCellV20 == null) {
        break missingId;
      }

      id = R.id.txtRawCellV21;
      TextView txtRawCellV21 = ViewBindings.findChildViewById(rootView, id);
      if (txtRawCellV21 == null) {
        break missingId;
      }

      id = R.id.txtRawCellV22;
      TextView txtRawCellV22 = ViewBindings.findChildViewById(rootView, id);
      if (txtRawCellV22 == null) {
        break missingId;
      }

      id = R.id.txtRawCellV3;
      TextView txtRawCellV3 = ViewBindings.findChildViewById(rootView, id);
      if (txtRawCellV3 == null) {
        break missingId;
      }

      id = R.id.txtRawCellV4;
      TextView txtRawCellV4 = ViewBindings.findChildViewById(rootView, id);
      if (txtRawCellV4 == null) {
        break missingId;
      }

      id = R.id.txtRawCellV5;
      TextView txtRawCellV5 = ViewBindings.findChildViewById(rootView, id);
      if (txtRawCellV5 == null) {
        break missingId;
      }

      id = R.id.txtRawCellV6;
      TextView txtRawCellV6 = ViewBindings.findChildViewById(rootView, id);
      if (txtRawCellV6 == null) {
        break missingId;
      }

      id = R.id.txtRawCellV7;
      TextView txtRawCellV7 = ViewBindings.findChildViewById(rootView, id);
      if (txtRawCellV7 == null) {
        break missingId;
      }

      id = R.id.txtRawCellV8;
      TextView txtRawCellV8 = ViewBindings.findChildViewById(rootView, id);
      if (txtRawCellV8 == null) {
        break missingId;
      }

      id = R.id.txtRawCellV9;
      TextView txtRawCellV9 = ViewBindings.findChildViewById(rootView, id);
      if (txtRawCellV9 == null) {
        break missingId;
      }

      // From here the lookups cover the non-cell text views; each failure path is the same break
      // with id already naming the view.
      id = R.id.txtRawCurrent;
      TextView txtRawCurrent = ViewBindings.findChildViewById(rootView, id);
      if (txtRawCurrent == null) {
        break missingId;
      }

      id = R.id.txtRawFirmWareVer;
      TextView txtRawFirmWareVer = ViewBindings.findChildViewById(rootView, id);
      if (txtRawFirmWareVer == null) {
        break missingId;
      }

      id = R.id.txtRawFullCgargeCp;
      TextView txtRawFullCgargeCp = ViewBindings.findChildViewById(rootView, id);
      if (txtRawFullCgargeCp == null) {
        break missingId;
      }

      id = R.id.txtRawHiStatus;
      TextView txtRawHiStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtRawHiStatus == null) {
        break missingId;
      }

      id = R.id.txtRawHiTs1Temp;
      TextView txtRawHiTs1Temp = ViewBindings.findChildViewById(rootView, id);
      if (txtRawHiTs1Temp == null) {
        break missingId;
      }

      id = R.id.txtRawHiTs2Temp;
      TextView txtRawHiTs2Temp = ViewBindings.findChildViewById(rootView, id);
      if (txtRawHiTs2Temp == null) {
        break missingId;
      }

      id = R.id.txtRawHiTs3Temp;
      TextView txtRawHiTs3Temp = ViewBindings.findChildViewById(rootView, id);
      if (txtRawHiTs3Temp == null) {
        break missingId;
      }

      id = R.id.txtRawHiVol;
      TextView txtRawHiVol = ViewBindings.findChildViewById(rootView, id);
      if (txtRawHiVol == null) {
        break missingId;
      }

      id = R.id.txtRawLoStatus;
      TextView txtRawLoStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtRawLoStatus == null) {
        break missingId;
      }

      id = R.id.txtRawLoTs1Temp;
      TextView txtRawLoTs1Temp = ViewBindings.findChildViewById(rootView, id);
      if (txtRawLoTs1Temp == null) {
        break missingId;
      }

      id = R.id.txtRawLoTs2Temp;
      TextView txtRawLoTs2Temp = ViewBindings.findChildViewById(rootView, id);
      if (txtRawLoTs2Temp == null) {
        break missingId;
      }

      id = R.id.txtRawLoTs3Temp;
      TextView txtRawLoTs3Temp = ViewBindings.findChildViewById(rootView, id);
      if (txtRawLoTs3Temp == null) {
        break missingId;
      }

      id = R.id.txtRawLoVol;
      TextView txtRawLoVol = ViewBindings.findChildViewById(rootView, id);
      if (txtRawLoVol == null) {
        break missingId;
      }

      id = R.id.txtRawRemainCp;
      TextView txtRawRemainCp = ViewBindings.findChildViewById(rootView, id);
      if (txtRawRemainCp == null) {
        break missingId;
      }

      id = R.id.txtRawSoc;
      TextView txtRawSoc = ViewBindings.findChildViewById(rootView, id);
      if (txtRawSoc == null) {
        break missingId;
      }

      id = R.id.txtRawSoh;
      TextView txtRawSoh = ViewBindings.findChildViewById(rootView, id);
      if (txtRawSoh == null) {
        break missingId;
      }

      // Final lookup; when it succeeds, all 43 views are known non-null and construction can
      // proceed.
      id = R.id.txtUpdateTimeRec;
      TextView txtUpdateTimeRec = ViewBindings.findChildViewById(rootView, id);
      if (txtUpdateTimeRec == null) {
        break missingId;
      }

      // The cast throws ClassCastException rather than the NullPointerException below if the root
      // view is not a LinearLayout, since that case is not checked by any lookup above.
      return new FragmentFrg1RawBinding((LinearLayout) rootView, imgRadio, spnPackNum, spnStorage,
          txt1, txtRawCellV1, txtRawCellV10, txtRawCellV11, txtRawCellV12, txtRawCellV13,
          txtRawCellV14, txtRawCellV15, txtRawCellV16, txtRawCellV17, txtRawCellV18, txtRawCellV19,
          txtRawCellV2, txtRawCellV20, txtRawCellV21, txtRawCellV22, txtRawCellV3, txtRawCellV4,
          txtRawCellV5, txtRawCellV6, txtRawCellV7, txtRawCellV8, txtRawCellV9, txtRawCurrent,
          txtRawFirmWareVer, txtRawFullCgargeCp, txtRawHiStatus, txtRawHiTs1Temp, txtRawHiTs2Temp,
          txtRawHiTs3Temp, txtRawHiVol, txtRawLoStatus, txtRawLoTs1Temp, txtRawLoTs2Temp,
          txtRawLoTs3Temp, txtRawLoVol, txtRawRemainCp, txtRawSoc, txtRawSoh, txtUpdateTimeRec);
    }
    // Turns the numeric id into its resource name, in the form package:id/entry, so the error
    // names the missing view rather than a number; this relies on id belonging to this app's
    // resources, which holds because every id comes from R.id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException, so callers see the failure at
    // bind time instead of later when a null field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
