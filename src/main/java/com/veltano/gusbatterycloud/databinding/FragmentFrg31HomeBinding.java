/*
 * Gathers the views of the fragment_frg31_home layout into one object with typed public final
 * fields: a LinearLayout root, one RecyclerView and sixteen TextViews beneath it. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up every child by resource
 * ID and hands them to the private constructor, so an instance exists only once all of them were
 * found. If any lookup returns null, bind throws instead of returning, so no binding with null
 * fields can be made.
 */
package com.veltano.gusbatterycloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltano.gusbatterycloud.R;

public final class FragmentFrg31HomeBinding implements ViewBinding {
  /**
   * The layout's root; every public field below refers to a view inside it, and getRoot is the
   * only way to reach it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is assigned once, in the constructor, from a value bind has already checked,
   * so it stays non-null for the life of the binding.
   */
  @NonNull
  public final RecyclerView recyclerV1;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t2;

  @NonNull
  public final TextView t3;

  @NonNull
  public final TextView t31;

  @NonNull
  public final TextView t32;

  @NonNull
  public final TextView t33;

  @NonNull
  public final TextView t4;

  @NonNull
  public final TextView t41;

  @NonNull
  public final TextView t42;

  @NonNull
  public final TextView t43;

  @NonNull
  public final TextView txtSystemCapacity;

  @NonNull
  public final TextView txtSystemCurrent;

  @NonNull
  public final TextView txtSystemDailyChargeCp;

  @NonNull
  public final TextView txtSystemDailyDisChargeCp;

  @NonNull
  public final TextView txtSystemMonthlyChargeCp;

  @NonNull
  public final TextView txtSystemMonthlyDisChargeCp;

  /**
   * Private, so bind is the only source of instances. Sixteen arguments share the TextView type,
   * so this parameter order and the call inside bind must stay in step; a swap would compile and
   * put one text view in another's field.
   */
  private FragmentFrg31HomeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerV1, @NonNull TextView t1, @NonNull TextView t2,
      @NonNull TextView t3, @NonNull TextView t31, @NonNull TextView t32, @NonNull TextView t33,
      @NonNull TextView t4, @NonNull TextView t41, @NonNull TextView t42, @NonNull TextView t43,
      @NonNull TextView txtSystemCapacity, @NonNull TextView txtSystemCurrent,
      @NonNull TextView txtSystemDailyChargeCp, @NonNull TextView txtSystemDailyDisChargeCp,
      @NonNull TextView txtSystemMonthlyChargeCp, @NonNull TextView txtSystemMonthlyDisChargeCp) {
    this.rootView = rootView;
    this.recyclerV1 = recyclerV1;
    this.t1 = t1;
    this.t2 = t2;
    this.t3 = t3;
    this.t31 = t31;
    this.t32 = t32;
    this.t33 = t33;
    this.t4 = t4;
    this.t41 = t41;
    this.t42 = t42;
    this.t43 = t43;
    this.txtSystemCapacity = txtSystemCapacity;
    this.txtSystemCurrent = txtSystemCurrent;
    this.txtSystemDailyChargeCp = txtSystemDailyChargeCp;
    this.txtSystemDailyDisChargeCp = txtSystemDailyDisChargeCp;
    this.txtSystemMonthlyChargeCp = txtSystemMonthlyChargeCp;
    this.txtSystemMonthlyDisChargeCp = txtSystemMonthlyDisChargeCp;
  }

  /**
   * Returns the LinearLayout that bind cast from its argument, typed narrower than View so callers
   * need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so no container supplies layout params and the caller must
   * add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentFrg31HomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentFrg31HomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so LayoutInflater uses parent only to
    // build the root's layout params and returns the root itself; the attach is done by the
    // explicit addView below.
    View root = inflater.inflate(R.layout.fragment_frg31_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentFrg31HomeBinding bind(@NonNull View rootView) {
    // Holds the ID last looked up; each failed check breaks out with it still set, so it names the
    // first missing view in the order below.
    int id;
    // The labelled block is the single exit for every failed lookup. Example: with both t2 and
    // txtSystemCurrent absent, recyclerV1 and t1 are found, t2 comes back null, the block is left
    // with id equal to R.id.t2, and the message names t2 only.
    missingId: {
      id = R.id.recyclerV1;
      RecyclerView recyclerV1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerV1 == null) {
        break missingId;
      }

      id = R.id.t1;
      TextView t1 = ViewBindings.findChildViewById(rootView, id);
      if (t1 == null) {
        break missingId;
      }

      id = R.id.t2;
      TextView t2 = ViewBindings.findChildViewById(rootView, id);
      if (t2 == null) {
        break missingId;
      }

      id = R.id.t3;
      TextView t3 = ViewBindings.findChildViewById(rootView, id);
      if (t3 == null) {
        break missingId;
      }

      id = R.id.t31;
      TextView t31 = ViewBindings.findChildViewById(rootView, id);
      if (t31 == null) {
        break missingId;
      }

      id = R.id.t32;
      TextView t32 = ViewBindings.findChildViewById(rootView, id);
      if (t32 == null) {
        break missingId;
      }

      id = R.id.t33;
      TextView t33 = ViewBindings.findChildViewById(rootView, id);
      if (t33 == null) {
        break missingId;
      }

      id = R.id.t4;
      TextView t4 = ViewBindings.findChildViewById(rootView, id);
      if (t4 == null) {
        break missingId;
      }

      id = R.id.t41;
      TextView t41 = ViewBindings.findChildViewById(rootView, id);
      if (t41 == null) {
        break missingId;
      }

      id = R.id.t42;
      TextView t42 = ViewBindings.findChildViewById(rootView, id);
      if (t42 == null) {
        break missingId;
      }

      id = R.id.t43;
      TextView t43 = ViewBindings.findChildViewById(rootView, id);
      if (t43 == null) {
        break missingId;
      }

      id = R.id.txtSystemCapacity;
      TextView txtSystemCapacity = ViewBindings.findChildViewById(rootView, id);
      if (txtSystemCapacity == null) {
        break missingId;
      }

      id = R.id.txtSystemCurrent;
      TextView txtSystemCurrent = ViewBindings.findChildViewById(rootView, id);
      if (txtSystemCurrent == null) {
        break missingId;
      }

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

      id = R.id.txtSystemMonthlyChargeCp;
      TextView txtSystemMonthlyChargeCp = ViewBindings.findChildViewById(rootView, id);
      if (txtSystemMonthlyChargeCp == null) {
        break missingId;
      }

      id = R.id.txtSystemMonthlyDisChargeCp;
      TextView txtSystemMonthlyDisChargeCp = ViewBindings.findChildViewById(rootView, id);
      if (txtSystemMonthlyDisChargeCp == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here, after every child lookup has passed.
      return new FragmentFrg31HomeBinding((LinearLayout) rootView, recyclerV1, t1, t2, t3, t31, t32,
          t33, t4, t41, t42, t43, txtSystemCapacity, txtSystemCurrent, txtSystemDailyChargeCp,
          txtSystemDailyDisChargeCp, txtSystemMonthlyChargeCp, txtSystemMonthlyDisChargeCp);
    }
    // Reached only through a break. getResourceName gives the ID in package:type/entry form, and
    // throws Resources.NotFoundException if rootView's resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
