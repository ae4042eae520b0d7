/*
 * Binds the fragment_frg3_home layout: a LinearLayout root holding six ProgressButton views, one
 * CircleProgressBar and seven TextViews, all reached through public final fields. inflate builds
 * the tree and calls bind. bind finds every view by resource ID in declaration order and creates
 * the binding only when none is missing. Otherwise it throws a NullPointerException naming the
 * missing resource.
 */
package com.veltano.gusbatterycloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cloud.progressbar.CircleProgressBar;
import com.cloud.progressbar.ProgressButton;
import com.veltano.gusbatterycloud.R;

public final class FragmentFrg3HomeBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; every other field is a view beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * These fields and those below are set once by the constructor from views bind has checked, so
   * they are non-null on any instance.
   */
  @NonNull
  public final ProgressButton Id1Gauge;

  @NonNull
  public final ProgressButton Id2Gauge;

  @NonNull
  public final ProgressButton Id3Gauge;

  @NonNull
  public final ProgressButton Id4Gauge;

  @NonNull
  public final ProgressButton Id5Gauge;

  @NonNull
  public final ProgressButton Id6Gauge;

  @NonNull
  public final CircleProgressBar circleProgress;

  @NonNull
  public final TextView txtId1Vol;

  @NonNull
  public final TextView txtId2Vol;

  @NonNull
  public final TextView txtId3Vol;

  @NonNull
  public final TextView txtId4Vol;

  @NonNull
  public final TextView txtId5Vol;

  @NonNull
  public final TextView txtId6Vol;

  @NonNull
  public final TextView txtSTA;

  /**
   * Private: bind is the only caller. The six ProgressButton and six of the TextView parameters
   * are same-typed runs, so their order must match the call in bind exactly.
   */
  private FragmentFrg3HomeBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressButton Id1Gauge, @NonNull ProgressButton Id2Gauge,
      @NonNull ProgressButton Id3Gauge, @NonNull ProgressButton Id4Gauge,
      @NonNull ProgressButton Id5Gauge, @NonNull ProgressButton Id6Gauge,
      @NonNull CircleProgressBar circleProgress, @NonNull TextView txtId1Vol,
      @NonNull TextView txtId2Vol, @NonNull TextView txtId3Vol, @NonNull TextView txtId4Vol,
      @NonNull TextView txtId5Vol, @NonNull TextView txtId6Vol, @NonNull TextView txtSTA) {
    this.rootView = rootView;
    this.Id1Gauge = Id1Gauge;
    this.Id2Gauge = Id2Gauge;
    this.Id3Gauge = Id3Gauge;
    this.Id4Gauge = Id4Gauge;
    this.Id5Gauge = Id5Gauge;
    this.Id6Gauge = Id6Gauge;
    this.circleProgress = circleProgress;
    this.txtId1Vol = txtId1Vol;
    this.txtId2Vol = txtId2Vol;
    this.txtId3Vol = txtId3Vol;
    this.txtId4Vol = txtId4Vol;
    this.txtId5Vol = txtId5Vol;
    this.txtId6Vol = txtId6Vol;
    this.txtSTA = txtSTA;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent; the root is not attached anywhere.
   */
  @NonNull
  public static FragmentFrg3HomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it.
   */
  @NonNull
  public static FragmentFrg3HomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root, which bind needs, while parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_frg3_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view throws here even if addView above already attached the root.
    return bind(root);
  }

  @NonNull
  public static FragmentFrg3HomeBinding bind(@NonNull View rootView) {
    // Last ID tried; a break leaves it pointing at the first view not found.
    int id;
    missingId: {
      id = R.id.Id1Gauge;
      // The generic lookup casts to ProgressButton here; a view of another class under this ID
      // throws ClassCastException rather than the missing-view error.
      ProgressButton Id1Gauge = ViewBindings.findChildViewById(rootView, id);
      if (Id1Gauge == null) {
        break missingId;
      }

      id = R.id.Id2Gauge;
      ProgressButton Id2Gauge = ViewBindings.findChildViewById(rootView, id);
      if (Id2Gauge == null) {
        break missingId;
      }

      id = R.id.Id3Gauge;
      ProgressButton Id3Gauge = ViewBindings.findChildViewById(rootView, id);
      if (Id3Gauge == null) {
        break missingId;
      }

      id = R.id.Id4Gauge;
      ProgressButton Id4Gauge = ViewBindings.findChildViewById(rootView, id);
      if (Id4Gauge == null) {
        break missingId;
      }

      id = R.id.Id5Gauge;
      ProgressButton Id5Gauge = ViewBindings.findChildViewById(rootView, id);
      if (Id5Gauge == null) {
        break missingId;
      }

      id = R.id.Id6Gauge;
      ProgressButton Id6Gauge = ViewBindings.findChildViewById(rootView, id);
      if (Id6Gauge == null) {
        break missingId;
      }

      // The resource ID is circle_progress while the field is circleProgress, so a failure here
      // reports a name ending in id/circle_progress, not the field name.
      id = R.id.circle_progress;
      CircleProgressBar circleProgress = ViewBindings.findChildViewById(rootView, id);
      if (circleProgress == null) {
        break missingId;
      }

      id = R.id.txtId1Vol;
      TextView txtId1Vol = ViewBindings.findChildViewById(rootView, id);
      if (txtId1Vol == null) {
        break missingId;
      }

      id = R.id.txtId2Vol;
      TextView txtId2Vol = ViewBindings.findChildViewById(rootView, id);
      if (txtId2Vol == null) {
        break missingId;
      }

      id = R.id.txtId3Vol;
      TextView txtId3Vol = ViewBindings.findChildViewById(rootView, id);
      if (txtId3Vol == null) {
        break missingId;
      }

      id = R.id.txtId4Vol;
      TextView txtId4Vol = ViewBindings.findChildViewById(rootView, id);
      if (txtId4Vol == null) {
        break missingId;
      }

      id = R.id.txtId5Vol;
      TextView txtId5Vol = ViewBindings.findChildViewById(rootView, id);
      if (txtId5Vol == null) {
        break missingId;
      }

      id = R.id.txtId6Vol;
      TextView txtId6Vol = ViewBindings.findChildViewById(rootView, id);
      if (txtId6Vol == null) {
        break missingId;
      }

      id = R.id.txtSTA;
      TextView txtSTA = ViewBindings.findChildViewById(rootView, id);
      if (txtSTA == null) {
        break missingId;
      }

      // Throws ClassCastException if the root isn't a LinearLayout, even though all fourteen views
      // were found.
      return new FragmentFrg3HomeBinding((LinearLayout) rootView, Id1Gauge, Id2Gauge, Id3Gauge,
          Id4Gauge, Id5Gauge, Id6Gauge, circleProgress, txtId1Vol, txtId2Vol, txtId3Vol, txtId4Vol,
          txtId5Vol, txtId6Vol, txtSTA);
    }
    // Only reached by a break; getResourceName throws Resources.NotFoundException if the ID is
    // unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
