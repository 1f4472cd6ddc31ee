/*
 * Shows a dialog with the details of one mix, using the mix id found in a CustomNotification's
 * first button. onCreate inflates the layout, binds the views and gets a view model shared with
 * the host activity. buildNewMixUi then pulls the id, attaches an observer and requests the mix;
 * each response fills the texts and images and rebuilds the button row. onStop detaches that
 * observer. setButtonAction stores a button's id, action and url as view tags and sends each click
 * to the matching OnButtonAction callback.
 */
package com.elrirel.ui.notification;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elrirel.R;
import com.elrirel.base.activity.BaseActivity2;
import com.elrirel.model.CustomNotification;
import com.elrirel.model.NotificationButton;
import com.elrirel.model.response.Mix;
import com.elrirel.model.response.MixResponse2;
import com.elrirel.ui.notification.event.NewMixOnButtonActionImpl;
import com.elrirel.util.Util;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import timber.log.Timber;

public class NewMixAlertDialog extends Dialog {

   @BindView(R.id.closeBtn)
   ImageView closeBtn;
   @BindView(R.id.new_mix_title)
   TextView new_mix_title;
   @BindView(R.id.mixName)
   TextView mixName;
   @BindView(R.id.mixDuration)
   TextView mixDuration;
   @BindView(R.id.mixDetail)
   TextView mixDetail;
   @BindView(R.id.opmi_djname)
   TextView opmi_djname;
   @BindView(R.id.opmi_dj_image)
   CircleImageView opmi_dj_image;
   @BindView(R.id.opmi_image)
   RoundedImageView opmi_image;
   @BindView(R.id.mix_notification_title)
   TextView mix_notification_title;
   @BindView(R.id.buttonParentLayout)
   ViewGroup buttonParentLayout;

   /**
    * Set by casting the constructor's context, then used both as the view model owner and as the
    * lifecycle owner for observing.
    */
   BaseActivity2 activity;
   CustomNotification notification;
   CustomNotificationMixViewModel customNotificationMixViewModel;
    /**
     * Kept in a field so onStop can remove exactly this observer instance.
     */
    private Observer<MixResponse2> mixObserver;

   public NewMixAlertDialog(Context context, CustomNotification customNotification) {
      super(context);
      // A context that is not a BaseActivity2 throws ClassCastException here.
      activity = (BaseActivity2) context;
      this.notification=customNotification;
   }

   @Override protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      getWindow().setBackgroundDrawableResource(android.R.color.transparent);
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
      setContentView(R.layout.dialog_newmix_layout);
      // Binding has to follow setContentView, because the views it looks up exist only after the
      // layout is inflated.
      ButterKnife.bind(this);
      // Scoping to the activity means this dialog gets the same view model instance as anything
      // else in that activity that asks for it.
      customNotificationMixViewModel = new ViewModelProvider(activity).get(CustomNotificationMixViewModel.class);

      buildNewMixUi(notification);
   }

   private void buildNewMixUi(CustomNotification notification) {
      // With no notification the dialog stays blank: no close listener, no observer and no
      // request.
      if (notification == null) {
         Timber.w("CustomNotification is null");
         return;
      }

      closeBtn.setOnClickListener(new View.OnClickListener() {
         @Override public void onClick(View v) {
            cancel();
         }
      });

      final NotificationButton[] buttons = notification.getButtons();

      // set title
      if (mix_notification_title != null) {
         mix_notification_title.setText(notification.getTitle());
      }

      customNotificationMixViewModel.init();

      String mixId = "";

      // Only the value of the first parameter of the first button is examined, and each link in
      // the chain is checked for null or empty first.
      if (buttons != null && buttons.length > 0 && buttons[0].getButtonParams() != null && buttons[0].getButtonParams().length > 0) {

         String action = buttons[0].getButtonParams()[0].getValue();
         if (action != null && action.contains("ogmix/")) {
            // For example "x/ogmix/42" splits into "x/" and "42", so the mixId is "42". A value
            // that ends in "ogmix/" leaves only one element, because split drops trailing empty
            // strings, and mixId stays empty.
            String[] data = action.split("ogmix/");
            if (data.length > 1) {
               mixId = data[1];
            }
         }

      }


      Log.v("CustomeNotificationTest", "CustomNotification Id :- " + mixId);

      // LiveData hands a new observer its current value, if it has one, so this can run before the
      // request below has finished.
      mixObserver = mixResponse -> {
         if (mixResponse == null) {
            Log.v("CustomeNotificationTest", "mixResponse is null");
            return;
         }

         Mix item = mixResponse.getMix();

         if (item == null) {
            Log.v("CustomeNotificationTest", "Mix object is null");
            return;
         }

         if (item.getDj() != null) {
            new_mix_title.setText(item.getDj().getName());
            Picasso.get()
               .load(Util.getImageUrl(item.getDj().getThumbnail()))
               .resize(opmi_dj_image.getResources().getDimensionPixelSize(R.dimen.ordered_dj_image_size_noti),
                  opmi_dj_image.getResources().getDimensionPixelSize(R.dimen.ordered_dj_image_size_noti))
               .into(opmi_dj_image);
         }

         mixName.setText(item.getTitle());

         // "1:05:00" becomes "1 HR 05 MIN ", "1:05:30" adds "30 SEC ", and "45:10" becomes "45 MIN
         // 10 SEC ". Four or more parts leave the text as it was.
         String mixLength = item.getLength();
         if (mixLength != null && !mixLength.isEmpty()) {
            String[] arr = mixLength.split(":");

            if (arr.length == 3) {
               if (arr[2].equals("00") || arr[2].equals("0")) {
                  mixDuration.setText(arr[0] + " HR " + arr[1] + " MIN ");
               } else {
                  mixDuration.setText(arr[0] + " HR " + arr[1] + " MIN " + arr[2] + " SEC ");
               }
            }
            else if (arr.length == 2) {
               mixDuration.setText(arr[0] + " MIN " + arr[1] + " SEC ");
            }
            else if (arr.length == 1) {
               mixDuration.setText(arr[0] + " SEC ");
            }
         }


         if (item.getTagsList() != null) {
            // Removes quotes and brackets from the list's string form, so ["deep house", "techno"]
            // becomes "deep house, techno" and then "Deep House, Techno".
            String tags = item.getTagsList().toString().replace("\"", "").replace("[", "").replace("]", "");
            mixDetail.setText(toTitleCase(tags));
         }


         opmi_djname.setText(item.getDj_name());

         if (item.getBackgroundImage() != null) {

            Picasso.get()
               .load(Util.getImageUrl(item.getBackgroundImage()))
               .resize(opmi_image.getResources().getDimensionPixelSize(R.dimen.ordered_dj_image_size_noti_bg),
                  opmi_image.getResources().getDimensionPixelSize(R.dimen.ordered_dj_image_size_noti_bg))
               .into(opmi_image);
         }

         // Clearing first stops a repeated emission from adding a second set of buttons.
         buttonParentLayout.removeAllViews();

         if (buttons != null) {
            for (NotificationButton button : buttons) {

               // Inflated with no parent, so the root's layout params from XML are dropped and
               // addView gives it default ones.
               View buttonView = LayoutInflater.from(getContext()).inflate(R.layout.widget_custom_notification_button, null);
               View background = buttonView.findViewById(R.id.custom_button_background);
               ImageView imageView = buttonView.findViewById(R.id.buttonImage);
               imageView.setVisibility(View.VISIBLE);
               TextView text = buttonView.findViewById(R.id.custom_button_text);
               text.setText(button.getText());
               // Each button gets its own handler, built from the activity, this dialog and the
               // notification id, and its colors are applied.
               setButtonAction(button, background, text, new NewMixOnButtonActionImpl(activity, this, notification.getID()), true);

               buttonParentLayout.addView(buttonView);
            }
         }

      };

      // Observing with the activity's lifecycle keeps the observer registered after the dialog
      // closes, unless onStop removes it.
      customNotificationMixViewModel.getMixResponse2LiveData().observe(activity, mixObserver);

      // The observer is already registered when an empty id cancels the dialog.
      if (!mixId.isEmpty()) {
         customNotificationMixViewModel.getMixData(mixId);
      } else {
         Timber.e("Could not extract mix ID from notification buttons. Dismissing dialog.");
         cancel();
      }



   }

   @Override
   protected void onStop() {
      super.onStop();

      // mixObserver is still null when buildNewMixUi returned early because there was no
      // notification.
      if (customNotificationMixViewModel != null && mixObserver != null) {
         customNotificationMixViewModel.getMixResponse2LiveData().removeObserver(mixObserver);
      }
   }

   /**
    * The click listener reads id, action and url back from the view's tags at click time, so
    * changing those tags later changes what the click does.
    */
   public static void setButtonAction(NotificationButton button, View background, TextView text, OnButtonAction onButtonAction, boolean setupColors) {
      background.setTag(R.id.tag_action_id, button.getID());
      background.setTag(R.id.tag_action, button.getAction());
      background.setTag(R.id.tag_url, button.getUrl());

      if (setupColors) {
         // mutate() gives this view its own drawable state, so setting the color does not tint
         // other users of the same resource. If the drawable is not a GradientDrawable the
         // background is left alone, but the text color is still set.
         Drawable bg = background.getContext().getResources().getDrawable(R.drawable.bg_button_notification).mutate();
         if (bg instanceof GradientDrawable) {
            ((GradientDrawable) bg).setColor(button.getBackgroundColor());
            background.setBackground(bg);
         } else {
            Timber.w("expected GradientDrawable, got " + bg.getClass().getName());
         }
         text.setTextColor(button.getTextColor());
      }

      background.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            doAction((String) v.getTag(R.id.tag_action_id), (String) v.getTag(R.id.tag_action), (String) v.getTag(R.id.tag_url));
         }

         // Matching is exact and case sensitive, and "Submit" is capitalized. A null or unknown
         // action falls through to onClose.
         private void doAction(String id, String action, String url) {
            if ("upgrade".equals(action)) {
               onButtonAction.onUpgrade(id);
            } else if ("url".equals(action)) {
               onButtonAction.onOpenBrowser(id, url);
            } else if ("close".equals(action)) {
               onButtonAction.onClose(id);
            } else if ("logout".equals(action)) {
               onButtonAction.onLogout();
            } else if ("interrupt".equals(action)) {
               onButtonAction.onInterrupt(url);
            } else if ("Submit".equals(action)) {
               onButtonAction.onSubmit(id, url);
            } else {
               Timber.w("Unknown action '%s', closing dialog", action);
               onButtonAction.onClose(id);
            }
         }
      });
   }

   /**
    * Splits on commas, trims each piece and upper-cases the first letter of every space-separated
    * word; the rest of each word stays as it is. Runs of spaces give empty words, which are
    * skipped. The last piece keeps a trailing space, which the final trim removes.
    */
   public String toTitleCase(String str) {

      String[] subStringArr = str.split(",");
      StringBuffer result = new StringBuffer();


      for (int i = 0; i < subStringArr.length; i++) {

         String stringArr[] = subStringArr[i].trim().split(" ");

         StringBuffer finalStr = new StringBuffer();

         for (int j = 0; j < stringArr.length; j++) {
            if (stringArr[j] != null && stringArr[j].length() > 0) {
               finalStr.append(Character.toUpperCase(stringArr[j].charAt(0))).append(stringArr[j].substring(1)).append(" ");
            }
         }

         if (i == subStringArr.length - 1) {
            result.append(finalStr);
         } else {
            result.append(finalStr.toString().trim()).append(", ");
         }
      }
      return result.toString().trim();
   }

}
