/*
 * Builds and runs a launcher home screen with a clock, date, location line, web search box and
 * four app shortcut icons. onCreateView inflates the layout, stores each view in a field, wires
 * click and key listeners, fills the clock and starts an address lookup from the last known
 * location. onResume then reapplies the theme on every return: icon layers, sizes, padding,
 * backgrounds, typeface and text colours, all read from ThemeDrawables, LauncherSettings and
 * shared preferences. The apply and refresh methods use fields set in onCreateView, so they must
 * not run before it. onClick sends the search icon to a web search and each shortcut icon to its
 * app or its store page.
 */
package com.welrovan.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welrovan.constants.FontProvider;
import com.welrovan.constants.LauncherSettings;
import com.welrovan.constants.TimeTextProvider;
import com.welrovan.constants.LocationAddress;
import com.welrovan.indianlauncher.R;
import com.welrovan.location.LocationService;
import com.welrovan.model.AppInfo;
import com.welrovan.theme.ThemeDrawables;

import java.util.ArrayList;

@SuppressLint("NewApi")
public class HomeFragment extends Fragment implements View.OnClickListener {
    /**
     * Root of the inflated layout, returned from onCreateView; every view field below is looked up
     * inside it.
     */
    public ViewGroup rootView;
    /**
     * Each shortcut has three image views: the clickable main icon, a back layer and a top layer;
     * applyIconTheme shows at most one of the two layers.
     */
    ImageView facebookIcon, messengerIcon, whatsappIcon, twitterIcon, searchIcon, weatherIcon, backFacebookIcon,
            backMessengerIcon, backWhatsappIcon, backTwitterIcon, topFacebookIcon, topMessengerIcon, topWhatsappIcon,
            topTwitterIcon;
    /**
     * These text views all get their typeface and colour reset in onResume.
     */
    TextView facebookText, facebookChatText, whatsappText, twitterText, hourText, minuteText, dateText, locationText,
            degreeText;
    private LinearLayout topLayout;
    /**
     * Package-private so SearchKeyListener, in the same package, can reach it through its fragment
     * reference.
     */
    EditText searchEditText;
    /**
     * Assigned in onCreateView; applyIconTheme reads the "icontheme" int from it.
     */
    SharedPreferences prefs;
    /**
     * Created in onCreateView and used once there to fetch the last known location.
     */
    LocationService locationHelper;
    ArrayList<AppInfo> appItems;

    /**
     * Setting TYPE_NULL first stops the field from raising the soft keyboard again when touched;
     * the InputMethodManager call then hides any keyboard already shown for the field's window
     * token.
     */
    @SuppressLint("WrongConstant")
    protected void hideKeyboard(EditText editText) {
        editText.setInputType(InputType.TYPE_NULL);
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Gives every text view the typeface from FontProvider; it is called on each resume, so a
     * changed font setting shows when the user comes back.
     */
    public void applyTypeface() {
        facebookText.setTypeface(FontProvider.getTypeface(getActivity()));
        facebookChatText.setTypeface(FontProvider.getTypeface(getActivity()));
        whatsappText.setTypeface(FontProvider.getTypeface(getActivity()));
        twitterText.setTypeface(FontProvider.getTypeface(getActivity()));
        hourText.setTypeface(FontProvider.getTypeface(getActivity()));
        minuteText.setTypeface(FontProvider.getTypeface(getActivity()));
        dateText.setTypeface(FontProvider.getTypeface(getActivity()));
        locationText.setTypeface(FontProvider.getTypeface(getActivity()));
        degreeText.setTypeface(FontProvider.getTypeface(getActivity()));
    }

    /**
     * Chooses the drawables for the back and top icon layers, sizes all twelve icons, then decides
     * which layer is shown and how much padding the main icons get.
     */
    public void applyIconTheme() {
        // A value of -1 means no icon theme has been stored, and the default test icons are used.
        int iconTheme = prefs.getInt("icontheme", -1);
        if (iconTheme == -1) {
            backFacebookIcon.setBackground(ThemeDrawables.getTestIcon(getActivity()));
            backMessengerIcon.setBackground(ThemeDrawables.getTestIcon(getActivity()));
            backWhatsappIcon.setBackground(ThemeDrawables.getTestIcon(getActivity()));
            backTwitterIcon.setBackground(ThemeDrawables.getTestIcon(getActivity()));
            topFacebookIcon.setBackground(ThemeDrawables.getTestTrIcon(getActivity()));
            topMessengerIcon.setBackground(ThemeDrawables.getTestTrIcon(getActivity()));
            topWhatsappIcon.setBackground(ThemeDrawables.getTestTrIcon(getActivity()));
            topTwitterIcon.setBackground(ThemeDrawables.getTestTrIcon(getActivity()));
        } else {
            // A stored theme number selects resources by name; for example a theme of 2 gives
            // "ic_test_t2" for back layers and "ic_test_tr_t2" for top layers.
            backFacebookIcon.setBackground(ThemeDrawables.getDrawableOrNull(getActivity(), "ic_test_t" + iconTheme));
            backMessengerIcon.setBackground(ThemeDrawables.getDrawableOrNull(getActivity(), "ic_test_t" + iconTheme));
            backWhatsappIcon.setBackground(ThemeDrawables.getDrawableOrNull(getActivity(), "ic_test_t" + iconTheme));
            backTwitterIcon.setBackground(ThemeDrawables.getDrawableOrNull(getActivity(), "ic_test_t" + iconTheme));
            topFacebookIcon.setBackground(ThemeDrawables.getDrawableOrNull(getActivity(), "ic_test_tr_t" + iconTheme));
            topMessengerIcon.setBackground(ThemeDrawables.getDrawableOrNull(getActivity(), "ic_test_tr_t" + iconTheme));
            topWhatsappIcon.setBackground(ThemeDrawables.getDrawableOrNull(getActivity(), "ic_test_tr_t" + iconTheme));
            topTwitterIcon.setBackground(ThemeDrawables.getDrawableOrNull(getActivity(), "ic_test_tr_t" + iconTheme));
        }
        // Sizing runs before the visibility changes, so a layer that becomes visible already has
        // the theme size.
        applyIconSize();

        // When the main icon is shown, the theme flag "is_icon_at_back" picks exactly one layer to
        // be VISIBLE and sets the other to GONE.
        if (ThemeDrawables.getThemeBoolean("is_main_icon_visible", getActivity())) {
            if (ThemeDrawables.getThemeBoolean("is_icon_at_back", getActivity())) {
                backFacebookIcon.setVisibility(View.VISIBLE);
                backMessengerIcon.setVisibility(View.VISIBLE);
                backWhatsappIcon.setVisibility(View.VISIBLE);
                backTwitterIcon.setVisibility(View.VISIBLE);
                topFacebookIcon.setVisibility(View.GONE);
                topMessengerIcon.setVisibility(View.GONE);
                topWhatsappIcon.setVisibility(View.GONE);
                topTwitterIcon.setVisibility(View.GONE);
            } else {
                topFacebookIcon.setVisibility(View.VISIBLE);
                topMessengerIcon.setVisibility(View.VISIBLE);
                topWhatsappIcon.setVisibility(View.VISIBLE);
                topTwitterIcon.setVisibility(View.VISIBLE);
                backFacebookIcon.setVisibility(View.GONE);
                backMessengerIcon.setVisibility(View.GONE);
                backWhatsappIcon.setVisibility(View.GONE);
                backTwitterIcon.setVisibility(View.GONE);
            }
            // The float dimension is truncated by the int cast, so 7.8 becomes 7, and the result
            // is used as pixel padding on all four sides.
            int padding = (int) ThemeDrawables.getThemeDimension("fb_icon_padding", getActivity());
            facebookIcon.setPadding(padding, padding, padding, padding);
            messengerIcon.setPadding(padding, padding, padding, padding);
            whatsappIcon.setPadding(padding, padding, padding, padding);
            twitterIcon.setPadding(padding, padding, padding, padding);
        } else {
            backFacebookIcon.setVisibility(View.GONE);
            backMessengerIcon.setVisibility(View.GONE);
            backWhatsappIcon.setVisibility(View.GONE);
            backTwitterIcon.setVisibility(View.GONE);
            topFacebookIcon.setVisibility(View.GONE);
            topMessengerIcon.setVisibility(View.GONE);
            topWhatsappIcon.setVisibility(View.GONE);
            topTwitterIcon.setVisibility(View.GONE);
            // With no main icon from the theme, both layers are hidden and a fixed 3-pixel padding
            // is used.
            facebookIcon.setPadding(3, 3, 3, 3);
            messengerIcon.setPadding(3, 3, 3, 3);
            whatsappIcon.setPadding(3, 3, 3, 3);
            twitterIcon.setPadding(3, 3, 3, 3);
        }
    }

    /**
     * Makes all twelve icon views square by writing the theme's "fb_icon_size" into the width and
     * height of each view's existing layout params.
     */
    public void applyIconSize() {
        // The cast drops the fraction, so a dimension of 48.9 gives 48 pixels.
        int iconSize = (int) ThemeDrawables.getThemeDimension("fb_icon_size", getActivity());
        backFacebookIcon.getLayoutParams().height = iconSize;
        backMessengerIcon.getLayoutParams().height = iconSize;
        backWhatsappIcon.getLayoutParams().height = iconSize;
        backTwitterIcon.getLayoutParams().height = iconSize;
        topFacebookIcon.getLayoutParams().height = iconSize;
        topMessengerIcon.getLayoutParams().height = iconSize;
        topWhatsappIcon.getLayoutParams().height = iconSize;
        topTwitterIcon.getLayoutParams().height = iconSize;
        facebookIcon.getLayoutParams().height = iconSize;
        messengerIcon.getLayoutParams().height = iconSize;
        whatsappIcon.getLayoutParams().height = iconSize;
        twitterIcon.getLayoutParams().height = iconSize;
        backFacebookIcon.getLayoutParams().width = iconSize;
        backMessengerIcon.getLayoutParams().width = iconSize;
        backWhatsappIcon.getLayoutParams().width = iconSize;
        backTwitterIcon.getLayoutParams().width = iconSize;
        topFacebookIcon.getLayoutParams().width = iconSize;
        topMessengerIcon.getLayoutParams().width = iconSize;
        topWhatsappIcon.getLayoutParams().width = iconSize;
        topTwitterIcon.getLayoutParams().width = iconSize;
        facebookIcon.getLayoutParams().width = iconSize;
        messengerIcon.getLayoutParams().width = iconSize;
        whatsappIcon.getLayoutParams().width = iconSize;
        twitterIcon.getLayoutParams().width = iconSize;
    }

    /**
     * Runs from onCreateView and on each resume; any exception from TimeTextProvider is printed
     * and swallowed, so a clock failure does not stop the screen from being built or resumed.
     */
    public void refreshClock() {
        try {
            hourText.setText(TimeTextProvider.getHourText());
            minuteText.setText(TimeTextProvider.getMinuteText());
            dateText.setText(TimeTextProvider.getDateText());
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Dispatches by view id; only the search icon and the four main shortcut icons register this
     * fragment as their listener in onCreateView.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageViewSearch:
                // An empty search box does nothing; text that is only spaces is not empty and is
                // still searched.
                if (!searchEditText.getText().toString().isEmpty()) {
                    try {
                        // Tries a web search limited to one search app's package, with the typed
                        // text as the "query" extra.
                        Intent searchIntent = new Intent(Intent.ACTION_WEB_SEARCH);
                        searchIntent.setPackage("com.google.android.googlequicksearchbox");
                        searchIntent.putExtra("query", searchEditText.getText().toString());
                        startActivity(searchIntent);
                    } catch (Exception e) {
                        try {
                            // If the search intent cannot start, the query is URL-encoded into a
                            // web address and opened with VIEW; for example "red car" becomes
                            // "red%20car".
                            startActivity(new Intent("android.intent.action.VIEW",
                                    Uri.parse("http://www.google.com/#q="
                                            + Uri.encode(searchEditText.getText().toString()))));
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                }
                break;
            case R.id.imageViewFacebook:
                // Each shortcut tries three steps in order: the package's launch intent, then a
                // market: store link, then the web store page. A toast appears only when all three
                // throw.
                try {
                    Intent LaunchIntent = getActivity().getPackageManager()
                            .getLaunchIntentForPackage("com.facebook.katana");
                    getActivity().startActivity(LaunchIntent);
                } catch (Exception e) {
                    Log.d("", "Not Insttaled");
                    try {
                        Intent viewIntent = new Intent("android.intent.action.VIEW",
                                Uri.parse("market://details?id=com.facebook.katana"));
                        // NO_HISTORY keeps the store screen out of the back stack once the user
                        // leaves it, while NEW_TASK, MULTIPLE_TASK and NEW_DOCUMENT open it as a
                        // separate task.
                        viewIntent
                                .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK
                                        | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                        startActivity(viewIntent);
                    } catch (Exception e1) {
                        try {
                            startActivity(new Intent("android.intent.action.VIEW",
                                    Uri.parse("https://play.google.com/store/apps/details?id=com.facebook.katana")));
                        } catch (Exception e2) {
                            Toast.makeText(getActivity(), "Play Store not Installed!", Toast.LENGTH_LONG).show();
                        }
                    }
                }
                break;
            // Same three-step launch chain as the case above, for a different package.
            case R.id.imageViewMessenger:
                try {
                    Intent LaunchIntent = getActivity().getPackageManager()
                            .getLaunchIntentForPackage("com.facebook.orca");
                    getActivity().startActivity(LaunchIntent);
                } catch (Exception e) {
                    Log.d("", "Not Insttaled");
                    try {
                        Intent viewIntent = new Intent("android.intent.action.VIEW",
                                Uri.parse("market://details?id=com.facebook.orca"));
                        viewIntent
                                .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK
                                        | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                        startActivity(viewIntent);
                    } catch (Exception e1) {
                        try {
                            startActivity(new Intent("android.intent.action.VIEW",
                                    Uri.parse("https://play.google.com/store/apps/details?id=com.facebook.orca")));
                        } catch (Exception e2) {
                            Toast.makeText(getActivity(), "Play Store not Installed!", Toast.LENGTH_LONG).show();
                        }
                    }
                }
                break;
            // Same three-step launch chain, for the "com.whatsapp" package.
            case R.id.imageViewWhatsApp:
                try {
                    Intent LaunchIntent = getActivity().getPackageManager().getLaunchIntentForPackage("com.whatsapp");
                    getActivity().startActivity(LaunchIntent);
                } catch (Exception e) {
                    Log.d("", "Not Insttaled");
                    try {
                        Intent viewIntent = new Intent("android.intent.action.VIEW",
                                Uri.parse("market://details?id=com.whatsapp"));
                        viewIntent
                                .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK
                                        | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                        startActivity(viewIntent);
                    } catch (Exception e1) {
                        try {
                            startActivity(new Intent("android.intent.action.VIEW",
                                    Uri.parse("https://play.google.com/store/apps/details?id=com.whatsapp")));
                        } catch (Exception e2) {
                            Toast.makeText(getActivity(), "Play Store not Installed!", Toast.LENGTH_LONG).show();
                        }
                    }
                }
                break;
            // Same chain again, without the debug log line before the store fallback.
            case R.id.imageViewTwitter:
                try {
                    Intent LaunchIntent = getActivity().getPackageManager()
                            .getLaunchIntentForPackage("com.twitter.android");
                    getActivity().startActivity(LaunchIntent);
                } catch (Exception e) {
                    try {
                        Intent viewIntent = new Intent("android.intent.action.VIEW",
                                Uri.parse("market://details?id=com.twitter.android"));
                        viewIntent
                                .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK
                                        | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                        startActivity(viewIntent);
                    } catch (Exception e1) {
                        try {
                            startActivity(new Intent("android.intent.action.VIEW",
                                    Uri.parse("https://play.google.com/store/apps/details?id=com.twitter.android")));
                        } catch (Exception e2) {
                            Toast.makeText(getActivity(), "Play Store not Installed!", Toast.LENGTH_LONG).show();
                        }
                    }
                }
                break;
        }
    }

    /**
     * The lookups must come before refreshClock and the listener setup, because those use the
     * fields filled here.
     */
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = (ViewGroup) layoutInflater.inflate(R.layout.indian_home_layout_two, viewGroup, false);
        // The application context is used for the default preference file, which is the one
        // applyIconTheme reads.
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
        facebookIcon = rootView.findViewById(R.id.imageViewFacebook);
        messengerIcon = rootView.findViewById(R.id.imageViewMessenger);
        whatsappIcon = rootView.findViewById(R.id.imageViewWhatsApp);
        twitterIcon = rootView.findViewById(R.id.imageViewTwitter);
        weatherIcon = rootView.findViewById(R.id.imageViewWeather);
        backFacebookIcon = rootView.findViewById(R.id.ivbackfb);
        backMessengerIcon = rootView.findViewById(R.id.ivbackmsg);
        backWhatsappIcon = rootView.findViewById(R.id.ivbackwt);
        backTwitterIcon = rootView.findViewById(R.id.ivbacktw);
        topFacebookIcon = rootView.findViewById(R.id.ivtopfb);
        topMessengerIcon = rootView.findViewById(R.id.ivtopmsg);
        topWhatsappIcon = rootView.findViewById(R.id.ivtopwt);
        topTwitterIcon = rootView.findViewById(R.id.ivtoptw);
        // Only these four icons and the search icon route clicks to onClick; the back and top
        // layer views have no listener.
        facebookIcon.setOnClickListener(this);
        messengerIcon.setOnClickListener(this);
        whatsappIcon.setOnClickListener(this);
        twitterIcon.setOnClickListener(this);
        facebookText = rootView.findViewById(R.id.textViewFacebook);
        facebookChatText = rootView.findViewById(R.id.textViewFacebookChat);
        whatsappText = rootView.findViewById(R.id.textViewWhatsapp);
        twitterText = rootView.findViewById(R.id.textViewTwitter);
        hourText = rootView.findViewById(R.id.textViewHour);
        minuteText = rootView.findViewById(R.id.textViewMinute);
        dateText = rootView.findViewById(R.id.textViewDate);
        locationText = rootView.findViewById(R.id.textViewLocation);
        degreeText = rootView.findViewById(R.id.textViewDegree);
        topLayout = rootView.findViewById(R.id.layoutTop);
        // Fills the clock at once, so the first frame does not show empty text before onResume
        // runs.
        refreshClock();
        searchEditText = rootView.findViewById(R.id.editTextSearch);
        // The key listener hides the keyboard on Enter; clicks on the field itself go to
        // SearchClickListener.
        searchEditText.setOnKeyListener(new SearchKeyListener(this));
        searchEditText.setOnClickListener(new SearchClickListener(this));
        searchIcon = rootView.findViewById(R.id.imageViewSearch);
        searchIcon.setOnClickListener(this);
        // Each entry pairs a package name with its drawable and a label, with false as the last
        // argument.
        appItems = new ArrayList<>();
        appItems.add(new AppInfo("com.facebook.katana", getActivity().getResources().getDrawable(R.drawable.facebook),
                "Facebook", false));
        appItems.add(
                new AppInfo("com.facebook.orca", getActivity().getResources().getDrawable(R.drawable.facebook_chat),
                        "Facebook Chat", false));
        appItems.add(new AppInfo("com.whatsapp", getActivity().getResources().getDrawable(R.drawable.whatsapp),
                "Whatsapp", false));
        appItems.add(new AppInfo("com.twitter.android", getActivity().getResources().getDrawable(R.drawable.twitter),
                "Twitter", false));
        appItems.add(new AppInfo("com.facebook.katana", getActivity().getResources().getDrawable(R.drawable.facebook),
                "Facebook", false));
        appItems.add(
                new AppInfo("com.facebook.orca", getActivity().getResources().getDrawable(R.drawable.facebook_chat),
                        "Facebook Chat", false));
        // LocationService is given the activity and asked for its last "gps" location, which may
        // be null.
        this.locationHelper = new LocationService(getActivity());
        Location location = this.locationHelper.requestLastLocation("gps");
        // With a location, its latitude and longitude go to LocationAddress.lookupAddress together
        // with a HomeAddressHandler that holds this fragment.
        if (location != null) {
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            LocationAddress.lookupAddress(latitude, longitude, getActivity().getApplicationContext(),
                    new HomeAddressHandler(this));
        } else {
            // Without a location the line is removed from layout (GONE), not just made invisible.
            locationText.setVisibility(View.GONE);
        }

        return rootView;
    }

    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Everything here is read again from the theme and settings on each resume, so changes made on
     * other screens show as soon as the home screen returns.
     */
    public void onResume() {
        super.onResume();
        refreshClock();
        // Any exception from icon theming is swallowed, so the backgrounds, colours and typeface
        // below are still applied.
        try {
            applyIconTheme();
        } catch (Exception exception) {
        }
        // The top panel background, the weather image and the search colours come from theme
        // resources looked up by name.
        topLayout.setBackground(ThemeDrawables.getThemeDrawable(getActivity(), "transparent_box"));
        weatherIcon.setImageBitmap(ThemeDrawables.getDrawableBitmap(getActivity(), "weather_03_04_05"));
        searchEditText.setTextColor(ThemeDrawables.getThemeColor(getActivity(), "toptext_color"));
        searchEditText.setHintTextColor(ThemeDrawables.getThemeColor(getActivity(), "toptext_color"));
        searchIcon.setColorFilter(ThemeDrawables.getThemeColor(getActivity(), "toptext_color"));
        applyTypeface();
        // LauncherSettings supplies the user's chosen font colour as an int.
        int textColor = LauncherSettings.getFontColor(getActivity());
        // -1 is the int value of opaque white (0xFFFFFFFF), so a stored white and an unset value
        // both take this branch and use the white resource colour.
        if (textColor == -1) {
            facebookText.setTextColor(getResources().getColor(R.color.white));
            facebookChatText.setTextColor(getResources().getColor(R.color.white));
            whatsappText.setTextColor(getResources().getColor(R.color.white));
            twitterText.setTextColor(getResources().getColor(R.color.white));
            dateText.setTextColor(getResources().getColor(R.color.white));
            locationText.setTextColor(getResources().getColor(R.color.white));
            degreeText.setTextColor(getResources().getColor(R.color.white));
            minuteText.setTextColor(getResources().getColor(R.color.white));
            hourText.setTextColor(getResources().getColor(R.color.white));
            // The early return keeps the custom colour lines below from running after the white
            // colours are set.
            return;
        }
        facebookText.setTextColor(textColor);
        facebookChatText.setTextColor(textColor);
        whatsappText.setTextColor(textColor);
        twitterText.setTextColor(textColor);
        dateText.setTextColor(textColor);
        locationText.setTextColor(textColor);
        degreeText.setTextColor(textColor);
        minuteText.setTextColor(textColor);
        hourText.setTextColor(textColor);
    }
}
