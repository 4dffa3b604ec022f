/*
 * Gives typed access to the children of the layout_otp_helper layout, whose root is a
 * ConstraintLayout. inflate builds the view tree and passes it to bind, or callers hand bind a
 * tree they already have. bind looks up each required child by id in a fixed order and, at the
 * first one missing, throws a NullPointerException naming that id. The fields are set once in the
 * private constructor and hold only view references; getRoot returns the top layout that contains
 * them all.
 */
package paytm.assist.easypay.easypay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import easypay.widget.Passcode;

import paytm.assist.easypay.easypay.R;

public final class LayoutOtpHelperBinding implements ViewBinding {
  /**
   * Top of the inflated tree; the public otpHelper field refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmitOtp;

  @NonNull
  public final ConstraintLayout clHideAssist;

  @NonNull
  public final ConstraintLayout clShowAssist;

  /**
   * The lookup result is cast to Passcode on assignment in bind, so a view with this id of another
   * class makes bind throw ClassCastException.
   */
  @NonNull
  public final Passcode editTextOtp;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imgHideAssist;

  @NonNull
  public final ImageView imgPaytmAssistBanner;

  @NonNull
  public final ImageView imgShowAssist;

  /**
   * Not found by id: bind fills it by casting the root itself, so it is always the object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout otpHelper;

  @NonNull
  public final TextView tvDetectionStatus;

  @NonNull
  public final TextView tvEnterOtpLabel;

  @NonNull
  public final TextView tvSubmitOtpTime;

  @NonNull
  public final TextView tvTapToPause;

  @NonNull
  public final View viewDarkBlue;

  @NonNull
  public final View viewSkyBlue;

  /**
   * Private, so instances come only from bind, which has already checked that no argument is null.
   */
  private LayoutOtpHelperBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSubmitOtp,
      @NonNull ConstraintLayout clHideAssist, @NonNull ConstraintLayout clShowAssist,
      @NonNull Passcode editTextOtp, @NonNull ImageView imageView, @NonNull ImageView imgHideAssist,
      @NonNull ImageView imgPaytmAssistBanner, @NonNull ImageView imgShowAssist,
      @NonNull ConstraintLayout otpHelper, @NonNull TextView tvDetectionStatus,
      @NonNull TextView tvEnterOtpLabel, @NonNull TextView tvSubmitOtpTime,
      @NonNull TextView tvTapToPause, @NonNull View viewDarkBlue, @NonNull View viewSkyBlue) {
    this.rootView = rootView;
    this.btnSubmitOtp = btnSubmitOtp;
    this.clHideAssist = clHideAssist;
    this.clShowAssist = clShowAssist;
    this.editTextOtp = editTextOtp;
    this.imageView = imageView;
    this.imgHideAssist = imgHideAssist;
    this.imgPaytmAssistBanner = imgPaytmAssistBanner;
    this.imgShowAssist = imgShowAssist;
    this.otpHelper = otpHelper;
    this.tvDetectionStatus = tvDetectionStatus;
    this.tvEnterOtpLabel = tvEnterOtpLabel;
    this.tvSubmitOtpTime = tvSubmitOtpTime;
    this.tvTapToPause = tvTapToPause;
    this.viewDarkBlue = viewDarkBlue;
    this.viewSkyBlue = viewSkyBlue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOtpHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent supply layout parameters while the call returns the
    // layout's own root rather than the parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_otp_helper, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOtpHelperBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed.
    int id;
    // Each step sets id before its lookup and breaks out on null. For example, if btn_submit_otp
    // is found but cl_hide_assist is not, id is R.id.cl_hide_assist when control reaches the
    // throw, and no later view is searched, so only the first missing view is reported.
    missingId: {
      id = R.id.btn_submit_otp;
      Button btnSubmitOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitOtp == null) {
        break missingId;
      }

      id = R.id.cl_hide_assist;
      ConstraintLayout clHideAssist = ViewBindings.findChildViewById(rootView, id);
      if (clHideAssist == null) {
        break missingId;
      }

      id = R.id.cl_show_assist;
      ConstraintLayout clShowAssist = ViewBindings.findChildViewById(rootView, id);
      if (clShowAssist == null) {
        break missingId;
      }

      id = R.id.edit_text_otp;
      Passcode editTextOtp = ViewBindings.findChildViewById(rootView, id);
      if (editTextOtp == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.img_hide_assist;
      ImageView imgHideAssist = ViewBindings.findChildViewById(rootView, id);
      if (imgHideAssist == null) {
        break missingId;
      }

      id = R.id.img_paytm_assist_banner;
      ImageView imgPaytmAssistBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgPaytmAssistBanner == null) {
        break missingId;
      }

      id = R.id.img_show_assist;
      ImageView imgShowAssist = ViewBindings.findChildViewById(rootView, id);
      if (imgShowAssist == null) {
        break missingId;
      }

      // The root is this view, so it is cast instead of searched for; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout otpHelper = (ConstraintLayout) rootView;

      id = R.id.tv_detection_status;
      TextView tvDetectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDetectionStatus == null) {
        break missingId;
      }

      id = R.id.tv_enter_otp_label;
      TextView tvEnterOtpLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterOtpLabel == null) {
        break missingId;
      }

      id = R.id.tv_submit_otp_time;
      TextView tvSubmitOtpTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitOtpTime == null) {
        break missingId;
      }

      id = R.id.tv_tap_to_pause;
      TextView tvTapToPause = ViewBindings.findChildViewById(rootView, id);
      if (tvTapToPause == null) {
        break missingId;
      }

      id = R.id.viewDarkBlue;
      View viewDarkBlue = ViewBindings.findChildViewById(rootView, id);
      if (viewDarkBlue == null) {
        break missingId;
      }

      id = R.id.viewSkyBlue;
      View viewSkyBlue = ViewBindings.findChildViewById(rootView, id);
      if (viewSkyBlue == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new LayoutOtpHelperBinding((ConstraintLayout) rootView, btnSubmitOtp, clHideAssist,
          clShowAssist, editTextOtp, imageView, imgHideAssist, imgPaytmAssistBanner, imgShowAssist,
          otpHelper, tvDetectionStatus, tvEnterOtpLabel, tvSubmitOtpTime, tvTapToPause,
          viewDarkBlue, viewSkyBlue);
    }
    // Turns the numeric id into its resource name so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
