/*
 * Binds the storage_card layout, giving typed access to an ImageView, two nested LinearLayout
 * containers and four TextView fields. The static inflate methods produce the view tree and pass
 * it to bind. bind resolves all seven children by id and constructs the binding only when none is
 * missing.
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

@SuppressWarnings("ALL")
public final class StorageCardBinding implements ViewBinding {
  /**
   * Holds the view bind was given, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView idImg;

  /**
   * idL1 and idL2 are LinearLayout children found by id, separate from the rootView field.
   */
  @NonNull
  public final LinearLayout idL1;

  @NonNull
  public final LinearLayout idL2;

  @NonNull
  public final TextView idstr;

  @NonNull
  public final TextView storageCurrent;

  @NonNull
  public final TextView storageStatus;

  @NonNull
  public final TextView storageVoltage;

  private StorageCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView idImg,
      @NonNull LinearLayout idL1, @NonNull LinearLayout idL2, @NonNull TextView idstr,
      @NonNull TextView storageCurrent, @NonNull TextView storageStatus,
      @NonNull TextView storageVoltage) {
    this.rootView = rootView;
    this.idImg = idImg;
    this.idL1 = idL1;
    this.idL2 = idL2;
    this.idstr = idstr;
    this.storageCurrent = storageCurrent;
    this.storageStatus = storageStatus;
    this.storageVoltage = storageVoltage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorageCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means inflate returns the card's own root even when a parent is given, which
    // bind needs. The parent only shapes the root's layout params, and attachment, if requested,
    // follows through addView.
    View root = inflater.inflate(R.layout.storage_card, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorageCardBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id set to the view being sought. For example, with idstr
    // missing, idImg, idL1 and idL2 bind, id is R.id.idstr and the message built below names that
    // entry.
    missingId: {
      id = R.id.idImg;
      ImageView idImg = ViewBindings.findChildViewById(rootView, id);
      if (idImg == null) {
        break missingId;
      }

      id = R.id.idL1;
      LinearLayout idL1 = ViewBindings.findChildViewById(rootView, id);
      if (idL1 == null) {
        break missingId;
      }

      id = R.id.idL2;
      LinearLayout idL2 = ViewBindings.findChildViewById(rootView, id);
      if (idL2 == null) {
        break missingId;
      }

      id = R.id.idstr;
      TextView idstr = ViewBindings.findChildViewById(rootView, id);
      if (idstr == null) {
        break missingId;
      }

      id = R.id.storageCurrent;
      TextView storageCurrent = ViewBindings.findChildViewById(rootView, id);
      if (storageCurrent == null) {
        break missingId;
      }

      id = R.id.storageStatus;
      TextView storageStatus = ViewBindings.findChildViewById(rootView, id);
      if (storageStatus == null) {
        break missingId;
      }

      id = R.id.storageVoltage;
      TextView storageVoltage = ViewBindings.findChildViewById(rootView, id);
      if (storageVoltage == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The four TextView values share a type,
      // so swapping two would compile but bind the wrong views.
      return new StorageCardBinding((LinearLayout) rootView, idImg, idL1, idL2, idstr,
          storageCurrent, storageStatus, storageVoltage);
    }
    // getResourceName maps the numeric id back to its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
