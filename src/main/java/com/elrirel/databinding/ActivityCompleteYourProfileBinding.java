/*
 * Holds typed references to the views of the activity_complete_your_profile layout, a profile form
 * inside a NestedScrollView with name, email, password, address, city, state, zip, phone and gym
 * fields, their icons, titles and a submit button. Callers get an instance from inflate, which
 * inflates the layout and passes its root to bind, or they call bind on a root they inflated
 * themselves. bind looks up each of the 34 child views by id and either builds the instance or
 * throws, naming the first id it could not find. Every field is final and set once in the private
 * constructor, so an instance stays tied to the one view tree it was bound to.
 */
package com.elrirel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirel.R;

/**
 * The constructor is private, so instances come only from bind. getRoot exposes the scroll view
 * that holds all the other fields.
 */
public final class ActivityCompleteYourProfileBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText address;

  @NonNull
  public final RelativeLayout addressLayout;

  @NonNull
  public final ImageView addressPh;

  @NonNull
  public final Button btnCompleteProfile;

  @NonNull
  public final EditText cityInfo;

  @NonNull
  public final RelativeLayout cityInfoLayout;

  @NonNull
  public final ImageView cityPh;

  /**
   * Bound from the id confirm_password, not from an id spelled like this field. The same holds for
   * lastName (last_name), screenBackground (screen_background) and elriRelLogo (fit_radio_logo).
   */
  @NonNull
  public final EditText confirmPassword;

  @NonNull
  public final ImageView confirmPasswordPh;

  @NonNull
  public final EditText email;

  @NonNull
  public final ImageView emailPh;

  /**
   * Filled from the view with id fit_radio_logo. A layout edit must keep that id, or bind throws
   * naming it.
   */
  @NonNull
  public final ImageView elriRelLogo;

  @NonNull
  public final EditText gymInfo;

  @NonNull
  public final RelativeLayout gymInfoLayout;

  @NonNull
  public final ImageView gymInfoPh;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final EditText lastName;

  @NonNull
  public final ImageView lastNamePh;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final EditText name;

  @NonNull
  public final ImageView namePh;

  @NonNull
  public final EditText password;

  @NonNull
  public final ImageView passwordPh;

  /**
   * This field and phonNo use the exact spelling of their layout ids. Renaming the id in only one
   * place makes bind fail at that lookup.
   */
  @NonNull
  public final ImageView phioneNoPh;

  @NonNull
  public final EditText phonNo;

  @NonNull
  public final RelativeLayout phoneNoLayout;

  @NonNull
  public final ImageView screenBackground;

  @NonNull
  public final ImageView stateImage;

  @NonNull
  public final EditText stateInfo;

  @NonNull
  public final RelativeLayout stateInfoLayout;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final ImageView zipImage;

  @NonNull
  public final EditText zipInfo;

  @NonNull
  public final RelativeLayout zipInfoLayout;

  /**
   * Arguments are positional, and many share a type: eleven EditText, thirteen ImageView, six
   * RelativeLayout and three TextView. Swapping two of the same type in the call from bind still
   * compiles but wires fields to the wrong views. Nothing is checked here, because bind has
   * already rejected every null.
   */
  private ActivityCompleteYourProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText address, @NonNull RelativeLayout addressLayout,
      @NonNull ImageView addressPh, @NonNull Button btnCompleteProfile, @NonNull EditText cityInfo,
      @NonNull RelativeLayout cityInfoLayout, @NonNull ImageView cityPh,
      @NonNull EditText confirmPassword, @NonNull ImageView confirmPasswordPh,
      @NonNull EditText email, @NonNull ImageView emailPh, @NonNull ImageView elriRelLogo,
      @NonNull EditText gymInfo, @NonNull RelativeLayout gymInfoLayout,
      @NonNull ImageView gymInfoPh, @NonNull TextView infoTitle, @NonNull EditText lastName,
      @NonNull ImageView lastNamePh, @NonNull TextView mainTitle, @NonNull EditText name,
      @NonNull ImageView namePh, @NonNull EditText password, @NonNull ImageView passwordPh,
      @NonNull ImageView phioneNoPh, @NonNull EditText phonNo,
      @NonNull RelativeLayout phoneNoLayout, @NonNull ImageView screenBackground,
      @NonNull ImageView stateImage, @NonNull EditText stateInfo,
      @NonNull RelativeLayout stateInfoLayout, @NonNull TextView subTitle,
      @NonNull ImageView zipImage, @NonNull EditText zipInfo,
      @NonNull RelativeLayout zipInfoLayout) {
    this.rootView = rootView;
    this.address = address;
    this.addressLayout = addressLayout;
    this.addressPh = addressPh;
    this.btnCompleteProfile = btnCompleteProfile;
    this.cityInfo = cityInfo;
    this.cityInfoLayout = cityInfoLayout;
    this.cityPh = cityPh;
    this.confirmPassword = confirmPassword;
    this.confirmPasswordPh = confirmPasswordPh;
    this.email = email;
    this.emailPh = emailPh;
    this.elriRelLogo = elriRelLogo;
    this.gymInfo = gymInfo;
    this.gymInfoLayout = gymInfoLayout;
    this.gymInfoPh = gymInfoPh;
    this.infoTitle = infoTitle;
    this.lastName = lastName;
    this.lastNamePh = lastNamePh;
    this.mainTitle = mainTitle;
    this.name = name;
    this.namePh = namePh;
    this.password = password;
    this.passwordPh = passwordPh;
    this.phioneNoPh = phioneNoPh;
    this.phonNo = phonNo;
    this.phoneNoLayout = phoneNoLayout;
    this.screenBackground = screenBackground;
    this.stateImage = stateImage;
    this.stateInfo = stateInfo;
    this.stateInfoLayout = stateInfoLayout;
    this.subTitle = subTitle;
    this.zipImage = zipImage;
    this.zipInfo = zipInfo;
    this.zipInfoLayout = zipInfoLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the root bind received. An activity typically passes this to setContentView after
    // calling inflate.
    return rootView;
  }

  @NonNull
  public static ActivityCompleteYourProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything. The caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompleteYourProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when the caller wants to attach. With true, LayoutInflater would
    // return parent instead of the layout's own root, and bind would then search the wrong tree.
    // parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_complete_your_profile, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout. rootView must be a NestedScrollView, but
   * that is checked only by the cast in the final constructor call, after all lookups have
   * succeeded.
   */
  @NonNull
  public static ActivityCompleteYourProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and stop at the first null. For example, if both cityPh and
    // zipInfo are absent, the break at cityPh leaves id equal to R.id.cityPh, so only that id is
    // reported.
    missingId: {
      id = R.id.address;
      // findChildViewById searches the views under rootView and returns null when none has this
      // id. Its generic result is cast to the local variable's type. A view of another class
      // carrying this id therefore fails with ClassCastException here, rather than being reported
      // as missing.
      EditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.addressLayout;
      RelativeLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.addressPh;
      ImageView addressPh = ViewBindings.findChildViewById(rootView, id);
      if (addressPh == null) {
        break missingId;
      }

      id = R.id.btnCompleteProfile;
      Button btnCompleteProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnCompleteProfile == null) {
        break missingId;
      }

      id = R.id.cityInfo;
      EditText cityInfo = ViewBindings.findChildViewById(rootView, id);
      if (cityInfo == null) {
        break missingId;
      }

      id = R.id.cityInfoLayout;
      RelativeLayout cityInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityInfoLayout == null) {
        break missingId;
      }

      id = R.id.cityPh;
      ImageView cityPh = ViewBindings.findChildViewById(rootView, id);
      if (cityPh == null) {
        break missingId;
      }

      id = R.id.confirm_password;
      // The layout id is confirm_password, while the field is confirmPassword. The exception
      // message would show the underscore form.
      EditText confirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmPassword == null) {
        break missingId;
      }

      id = R.id.confirmPasswordPh;
      ImageView confirmPasswordPh = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordPh == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailPh;
      ImageView emailPh = ViewBindings.findChildViewById(rootView, id);
      if (emailPh == null) {
        break missingId;
      }

      id = R.id.fit_radio_logo;
      // The id and the variable name differ here: the view with id fit_radio_logo becomes the
      // elriRelLogo field.
      ImageView elriRelLogo = ViewBindings.findChildViewById(rootView, id);
      if (elriRelLogo == null) {
        break missingId;
      }

      id = R.id.gymInfo;
      EditText gymInfo = ViewBindings.findChildViewById(rootView, id);
      if (gymInfo == null) {
        break missingId;
      }

      id = R.id.gymInfoLayout;
      RelativeLayout gymInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (gymInfoLayout == null) {
        break missingId;
      }

      id = R.id.gymInfoPh;
      ImageView gymInfoPh = ViewBindings.findChildViewById(rootView, id);
      if (gymInfoPh == null) {
        break missingId;
      }

      id = R.id.infoTitle;
      TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.last_name;
      EditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.lastNamePh;
      ImageView lastNamePh = ViewBindings.findChildViewById(rootView, id);
      if (lastNamePh == null) {
        break missingId;
      }

      id = R.id.mainTitle;
      TextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.namePh;
      ImageView namePh = ViewBindings.findChildViewById(rootView, id);
      if (namePh == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.passwordPh;
      ImageView passwordPh = ViewBindings.findChildViewById(rootView, id);
      if (passwordPh == null) {
        break missingId;
      }

      id = R.id.phioneNoPh;
      ImageView phioneNoPh = ViewBindings.findChildViewById(rootView, id);
      if (phioneNoPh == null) {
        break missingId;
      }

      id = R.id.phonNo;
      EditText phonNo = ViewBindings.findChildViewById(rootView, id);
      if (phonNo == null) {
        break missingId;
      }

      id = R.id.phoneNoLayout;
      RelativeLayout phoneNoLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNoLayout == null) {
        break missingId;
      }

      id = R.id.screen_background;
      ImageView screenBackground = ViewBindings.findChildViewById(rootView, id);
      if (screenBackground == null) {
        break missingId;
      }

      id = R.id.stateImage;
      ImageView stateImage = ViewBindings.findChildViewById(rootView, id);
      if (stateImage == null) {
        break missingId;
      }

      id = R.id.stateInfo;
      EditText stateInfo = ViewBindings.findChildViewById(rootView, id);
      if (stateInfo == null) {
        break missingId;
      }

      id = R.id.stateInfoLayout;
      RelativeLayout stateInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateInfoLayout == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.zipImage;
      ImageView zipImage = ViewBindings.findChildViewById(rootView, id);
      if (zipImage == null) {
        break missingId;
      }

      id = R.id.zipInfo;
      EditText zipInfo = ViewBindings.findChildViewById(rootView, id);
      if (zipInfo == null) {
        break missingId;
      }

      id = R.id.zipInfoLayout;
      RelativeLayout zipInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (zipInfoLayout == null) {
        break missingId;
      }

      // Reached only when all 34 lookups returned a view. This return skips the throw below; the
      // cast to NestedScrollView is the last thing that can fail.
      return new ActivityCompleteYourProfileBinding((NestedScrollView) rootView, address,
          addressLayout, addressPh, btnCompleteProfile, cityInfo, cityInfoLayout, cityPh,
          confirmPassword, confirmPasswordPh, email, emailPh, elriRelLogo, gymInfo, gymInfoLayout,
          gymInfoPh, infoTitle, lastName, lastNamePh, mainTitle, name, namePh, password,
          passwordPh, phioneNoPh, phonNo, phoneNoLayout, screenBackground, stateImage, stateInfo,
          stateInfoLayout, subTitle, zipImage, zipInfo, zipInfoLayout);
    }
    // getResourceName returns the full "package:type/entry" form, for example
    // "com.elrirel:id/zipInfo". That full name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a partly filled binding, so each field marked
    // @NonNull holds a real view. Only the first missing id in lookup order appears in the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
