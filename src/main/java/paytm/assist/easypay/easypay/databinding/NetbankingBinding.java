/*
 * Gives typed access to the children of the netbanking layout, whose root is a LinearLayout.
 * inflate builds the view tree and passes it to bind; bind looks up each required child by id in a
 * fixed order and, at the first one missing, throws a NullPointerException carrying that id's
 * resource name. The fields are assigned once in the private constructor and never change, and
 * getRoot returns the same LinearLayout stored in llNbLogin.
 */
package paytm.assist.easypay.easypay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import paytm.assist.easypay.easypay.R;

public final class NetbankingBinding implements ViewBinding {
  /**
   * Top of the tree; llNbLogin refers to this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btNetbankingSubmit;

  @NonNull
  public final CheckBox cbNbUserId;

  @NonNull
  public final EditText etNbCaptcha;

  @NonNull
  public final EditText etNbPassword;

  @NonNull
  public final LinearLayout etNbRoot;

  @NonNull
  public final EditText etNbUserIdCustomerId;

  /**
   * Held as a TextView: bind casts the found view on assignment, so the view with this id must be
   * a TextView or a subclass, otherwise ClassCastException.
   */
  @NonNull
  public final TextView imgPwdShow;

  /**
   * Filled from the root itself rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout llNbLogin;

  @NonNull
  public final LinearLayout llNbUserIdSelector;

  @NonNull
  public final ImageButton nbImageBtNext;

  @NonNull
  public final ImageButton nbImageBtPrevious;

  @NonNull
  public final TextView tvUserIdOne;

  @NonNull
  public final TextView tvUserIdThree;

  @NonNull
  public final TextView tvUserIdTwo;

  /**
   * Only bind calls this, and only after confirming that no argument is null.
   */
  private NetbankingBinding(@NonNull LinearLayout rootView, @NonNull Button btNetbankingSubmit,
      @NonNull CheckBox cbNbUserId, @NonNull EditText etNbCaptcha, @NonNull EditText etNbPassword,
      @NonNull LinearLayout etNbRoot, @NonNull EditText etNbUserIdCustomerId,
      @NonNull TextView imgPwdShow, @NonNull LinearLayout llNbLogin,
      @NonNull LinearLayout llNbUserIdSelector, @NonNull ImageButton nbImageBtNext,
      @NonNull ImageButton nbImageBtPrevious, @NonNull TextView tvUserIdOne,
      @NonNull TextView tvUserIdThree, @NonNull TextView tvUserIdTwo) {
    this.rootView = rootView;
    this.btNetbankingSubmit = btNetbankingSubmit;
    this.cbNbUserId = cbNbUserId;
    this.etNbCaptcha = etNbCaptcha;
    this.etNbPassword = etNbPassword;
    this.etNbRoot = etNbRoot;
    this.etNbUserIdCustomerId = etNbUserIdCustomerId;
    this.imgPwdShow = imgPwdShow;
    this.llNbLogin = llNbLogin;
    this.llNbUserIdSelector = llNbUserIdSelector;
    this.nbImageBtNext = nbImageBtNext;
    this.nbImageBtPrevious = nbImageBtPrevious;
    this.tvUserIdOne = tvUserIdOne;
    this.tvUserIdThree = tvUserIdThree;
    this.tvUserIdTwo = tvUserIdTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetbankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root the parent's layout parameters while
    // returning the inflated root itself; the optional attach happens on the next lines.
    View root = inflater.inflate(R.layout.netbanking, parent, false);
    // addView is called on parent without a check, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetbankingBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the throw below can report which lookup failed.
    int id;
    // For example, if cb_nb_userId is absent, the bt_netbanking_submit lookup succeeds, id is then
    // set to R.id.cb_nb_userId, its null check breaks out, and the exception names cb_nb_userId;
    // the remaining views are never searched.
    missingId: {
      id = R.id.bt_netbanking_submit;
      Button btNetbankingSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btNetbankingSubmit == null) {
        break missingId;
      }

      id = R.id.cb_nb_userId;
      CheckBox cbNbUserId = ViewBindings.findChildViewById(rootView, id);
      if (cbNbUserId == null) {
        break missingId;
      }

      id = R.id.et_nb_captcha;
      EditText etNbCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (etNbCaptcha == null) {
        break missingId;
      }

      id = R.id.et_nb_password;
      EditText etNbPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNbPassword == null) {
        break missingId;
      }

      id = R.id.et_nb_root;
      LinearLayout etNbRoot = ViewBindings.findChildViewById(rootView, id);
      if (etNbRoot == null) {
        break missingId;
      }

      id = R.id.et_nb_userIdCustomerId;
      EditText etNbUserIdCustomerId = ViewBindings.findChildViewById(rootView, id);
      if (etNbUserIdCustomerId == null) {
        break missingId;
      }

      id = R.id.img_pwd_show;
      TextView imgPwdShow = ViewBindings.findChildViewById(rootView, id);
      if (imgPwdShow == null) {
        break missingId;
      }

      // Cast rather than looked up because this is the root; a root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout llNbLogin = (LinearLayout) rootView;

      id = R.id.ll_nb_user_id_Selector;
      LinearLayout llNbUserIdSelector = ViewBindings.findChildViewById(rootView, id);
      if (llNbUserIdSelector == null) {
        break missingId;
      }

      id = R.id.nb_image_bt_next;
      ImageButton nbImageBtNext = ViewBindings.findChildViewById(rootView, id);
      if (nbImageBtNext == null) {
        break missingId;
      }

      id = R.id.nb_image_bt_previous;
      ImageButton nbImageBtPrevious = ViewBindings.findChildViewById(rootView, id);
      if (nbImageBtPrevious == null) {
        break missingId;
      }

      id = R.id.tv_user_id_one;
      TextView tvUserIdOne = ViewBindings.findChildViewById(rootView, id);
      if (tvUserIdOne == null) {
        break missingId;
      }

      id = R.id.tv_user_id_three;
      TextView tvUserIdThree = ViewBindings.findChildViewById(rootView, id);
      if (tvUserIdThree == null) {
        break missingId;
      }

      id = R.id.tv_user_id_two;
      TextView tvUserIdTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserIdTwo == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root passed here and llNbLogin are the same
      // object.
      return new NetbankingBinding((LinearLayout) rootView, btNetbankingSubmit, cbNbUserId,
          etNbCaptcha, etNbPassword, etNbRoot, etNbUserIdCustomerId, imgPwdShow, llNbLogin,
          llNbUserIdSelector, nbImageBtNext, nbImageBtPrevious, tvUserIdOne, tvUserIdThree,
          tvUserIdTwo);
    }
    // Resolves the int id to its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
