/*
 * Collects the five ImageViews and ten TextViews of the fragment_frg32_home layout, under its
 * LinearLayout root, into one object with final typed fields. Either inflate overload produces the
 * tree and delegates to bind. bind resolves each view by ID in a fixed order and constructs the
 * binding only after all fifteen lookups return non-null. The first lookup that fails ends bind
 * with a NullPointerException carrying that view's resource name, so callers never receive a
 * partly filled binding.
 */
package com.veltano.gusbatterycloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltano.gusbatterycloud.R;

public final class FragmentFrg32HomeBinding implements ViewBinding {
  /**
   * Root of the inflated tree, handed out by getRoot; the public fields are views found beneath
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public and final, set only by the constructor from views bind found, so none of these fields
   * is ever null on an existing binding.
   */
  @NonNull
  public final ImageView imgFrg1Amp;

  @NonNull
  public final ImageView imgFrg1BatCap;

  @NonNull
  public final ImageView imgFrg1Rcving0;

  @NonNull
  public final ImageView imgFrg1Temp;

  @NonNull
  public final ImageView imgFrg1Voltage;

  @NonNull
  public final TextView txtFrg1BatCapUnit;

  @NonNull
  public final TextView txtFrg32Amp;

  @NonNull
  public final TextView txtFrg32BatCapVal;

  @NonNull
  public final TextView txtFrg32Status;

  @NonNull
  public final TextView txtFrg32Temp;

  @NonNull
  public final TextView txtFrg32Voltage;

  @NonNull
  public final TextView txtSystemDailyChargeCp;

  @NonNull
  public final TextView txtSystemDailyDisChargeCp;

  @NonNull
  public final TextView txtfrg32DayTitle;

  @NonNull
  public final TextView txtfrg32DayTitle2;

  /**
   * Only bind calls this. The argument list mixes ImageView and TextView runs, and within each run
   * the types match, so reordering parameters without reordering the call in bind would still
   * compile while binding wrong views.
   */
  private FragmentFrg32HomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgFrg1Amp,
      @NonNull ImageView imgFrg1BatCap, @NonNull ImageView imgFrg1Rcving0,
      @NonNull ImageView imgFrg1Temp, @NonNull ImageView imgFrg1Voltage,
      @NonNull TextView txtFrg1BatCapUnit, @NonNull TextView txtFrg32Amp,
      @NonNull TextView txtFrg32BatCapVal, @NonNull TextView txtFrg32Status,
      @NonNull TextView txtFrg32Temp, @NonNull TextView txtFrg32Voltage,
      @NonNull TextView txtSystemDailyChargeCp, @NonNull TextView txtSystemDailyDisChargeCp,
      @NonNull TextView txtfrg32DayTitle, @NonNull TextView txtfrg32DayTitle2) {
    this.rootView = rootView;
    this.imgFrg1Amp = imgFrg1Amp;
    this.imgFrg1BatCap = imgFrg1BatCap;
    this.imgFrg1Rcving0 = imgFrg1Rcving0;
    this.imgFrg1Temp = imgFrg1Temp;
    this.imgFrg1Voltage = imgFrg1Voltage;
    this.txtFrg1BatCapUnit = txtFrg1BatCapUnit;
    this.txtFrg32Amp = txtFrg32Amp;
    this.txtFrg32BatCapVal = txtFrg32BatCapVal;
    this.txtFrg32Status = txtFrg32Status;
    this.txtFrg32Temp = txtFrg32Temp;
    this.txtFrg32Voltage = txtFrg32Voltage;
    this.txtSystemDailyChargeCp = txtSystemDailyChargeCp;
    this.txtSystemDailyDisChargeCp = txtSystemDailyDisChargeCp;
    this.txtfrg32DayTitle = txtfrg32DayTitle;
    this.txtfrg32DayTitle2 = txtfrg32DayTitle2;
  }

  /**
   * Same object bind received, already cast to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attach; the caller owns placing getRoot() into a hierarchy.
   */
  @NonNull
  public static FragmentFrg32HomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise parent.addView fails on it.
   */
  @NonNull
  public static FragmentFrg32HomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent,
    // and parent only shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_frg32_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows the optional addView, so a missing view throws after the root has already
    // joined parent.
    return bind(root);
  }

  @NonNull
  public static FragmentFrg32HomeBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so after a break it holds the first missing one.
    int id;
    missingId: {
      id = R.id.imgFrg1Amp;
      // findChildViewById is generic, so the result is cast to ImageView at this assignment; a
      // view of another class under this ID throws ClassCastException here instead of reaching the
      // missing-view exception.
      ImageView imgFrg1Amp = ViewBindings.findChildViewById(rootView, id);
      if (imgFrg1Amp == null) {
        break missingId;
      }

      id = R.id.imgFrg1BatCap;
      ImageView imgFrg1BatCap = ViewBindings.findChildViewById(rootView, id);
      if (imgFrg1BatCap == null) {
        break missingId;
      }

      id = R.id.imgFrg1Rcving0;
      ImageView imgFrg1Rcving0 = ViewBindings.findChildViewById(rootView, id);
      if (imgFrg1Rcving0 == null) {
        break missingId;
      }

      id = R.id.imgFrg1Temp;
      ImageView imgFrg1Temp = ViewBindings.findChildViewById(rootView, id);
      if (imgFrg1Temp == null) {
        break missingId;
      }

      id = R.id.imgFrg1Voltage;
      ImageView imgFrg1Voltage = ViewBindings.findChildViewById(rootView, id);
      if (imgFrg1Voltage == null) {
        break missingId;
      }

      id = R.id.txtFrg1BatCapUnit;
      TextView txtFrg1BatCapUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtFrg1BatCapUnit == null) {
        break missingId;
      }

      id = R.id.txtFrg32Amp;
      TextView txtFrg32Amp = ViewBindings.findChildViewById(rootView, id);
      if (txtFrg32Amp == null) {
        break missingId;
      }

      id = R.id.txtFrg32BatCapVal;
      TextView txtFrg32BatCapVal = ViewBindings.findChildViewById(rootView, id);
      if (txtFrg32BatCapVal == null) {
        break missingId;
      }

      id = R.id.txtFrg32Status;
      TextView txtFrg32Status = ViewBindings.findChildViewById(rootView, id);
      if (txtFrg32Status == null) {
        break missingId;
      }

      id = R.id.txtFrg32Temp;
      TextView txtFrg32Temp = ViewBindings.findChildViewById(rootView, id);
      if (txtFrg32Temp == null) {
        break missingId;
      }

      id = R.id.txtFrg32Voltage;
      TextView txtFrg32Voltage = ViewBindings.findChildViewById(rootView, id);
      if (txtFrg32Voltage == null) {
        break missingId;
      }

      // R.id values are shared across the app's layouts, and the frg31 binding looks up this same
      // ID; the search starts at this binding's rootView, so it finds only the view in this
      // layout's tree.
      id = R.id.txtSystemDailyChargeCp;
      TextView txtSystemDailyChargeCp = ViewBindings.findChildViewById(rootView, id);
      if (txtSystemDailyChargeCp == null) {
        break missingId;
      }

      id = R.id.txtSystemDailyDisChargeCp;
      TextView txtSystemDailyDisChargeCp = ViewBindings.findChildViewById(rootView, id);
      if (txtSystemDailyDisChargeCp == null) {
        break missingId;
      }

      id = R.id.txtfrg32DayTitle;
      TextView txtfrg32DayTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtfrg32DayTitle == null) {
        break missingId;
      }

      id = R.id.txtfrg32DayTitle2;
      TextView txtfrg32DayTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (txtfrg32DayTitle2 == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, otherwise ClassCastException is thrown here, after
      // all fifteen lookups succeeded.
      return new FragmentFrg32HomeBinding((LinearLayout) rootView, imgFrg1Amp, imgFrg1BatCap,
          imgFrg1Rcving0, imgFrg1Temp, imgFrg1Voltage, txtFrg1BatCapUnit, txtFrg32Amp,
          txtFrg32BatCapVal, txtFrg32Status, txtFrg32Temp, txtFrg32Voltage, txtSystemDailyChargeCp,
          txtSystemDailyDisChargeCp, txtfrg32DayTitle, txtfrg32DayTitle2);
    }
    // Only a break lands here. Example: if imgFrg1Temp and txtFrg32Status are both absent, the
    // lookup stops at imgFrg1Temp, so the message names it and not the later view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
