/*
 * Splash screen that styles the window, writes a token string to the default preferences, sets up
 * sticker paths and then routes the user. Without a stickers folder it opens the intro and
 * finishes; otherwise it shows a custom dialog asking whether to change the wallpaper. The static
 * preferences and the editor field are shared with helpers such as SetWallpaperTask, which writes
 * through editor, so onCreate must run before them.
 */
package com.welrovan.indianlauncher;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.welrovan.constants.AppConstants;
import com.welrovan.constants.FontProvider;
import com.welrovan.constants.LauncherSettings;
import com.welrovan.emoji.StickerManager;
import com.welrovan.model.AppDataManager;
import com.welrovan.model.AppInfo;

import java.io.File;

@SuppressLint("NewApi")
public class IndianSplashActivity extends Activity{

	public static SharedPreferences preferences;
	SharedPreferences.Editor editor;
    Dialog dialog;
    ProgressDialog progressDialog;

    /**
     * When this returns false, onCreate sends the user to the intro instead of showing the dialog.
     */
    public boolean hasStickersFolder() {
        File stickers = new File(StickerManager.stickersDir);
        return stickers.exists();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
	protected void onCreate(Bundle savedInstanceState) {//Creating our Activity As a Full Screen
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//Make This Full Screen 
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN); //Make This Full Screen 
		// The three styling steps below each sit behind an SDK check and their own try, so one
		// failure does not skip the rest.
		Window window = getWindow();
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
				window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);//Status bar styling
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		// This block and the next catch only NotFoundException, unlike the broad catch above.
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//Status bar styling

		}
		catch(Resources.NotFoundException e)
		{
			e.printStackTrace();
		}
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
			window.setStatusBarColor(getResources().getColor(android.R.color.transparent));//Status bar styling

		}
		catch(Resources.NotFoundException e)
		{
			e.printStackTrace();
		}
		setContentView(R.layout.indian_activity_splash);//Apply this xml with our Activity

		FontProvider.init(getApplicationContext());
		// Kept static and reassigned on every onCreate.
		preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		editor = preferences.edit();
		// Built by joining five constants from other classes, then committed synchronously.
		editor.putString("tokenid", String.valueOf(AppInfo.code) + LauncherSettings.tokenPart + String.valueOf(AppDataManager.revision) + AppConstants.tokenKey + FontProvider.tokenSuffix);
		editor.commit();

		String state=Environment.getExternalStorageState();
		// Runs before the folder check, which reads StickerManager.stickersDir.
		StickerManager.initPaths(getApplicationContext(), state, preferences);
		dialog = new Dialog(IndianSplashActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.indian_custom_dialog);		
        dialog.setCancelable(false);//Can not cancel at any time
        dialog.setCanceledOnTouchOutside(true);//Canceling it by touching outside of it
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);//Settin a Transperent Background
        TextView tvname = (TextView) dialogWindow.findViewById(R.id.tvname);
        TextView tvquestion = (TextView) dialogWindow.findViewById(R.id.tvquestion);
        Button buttonAccept = (Button) dialogWindow.findViewById(R.id.buttonAccept);
        Button buttonCancel = (Button) dialogWindow.findViewById(R.id.buttonCancel);

        buttonAccept.setText("Ok");
        buttonCancel.setText("CANCEl");
        // The dialog text is set here in code, overriding whatever the layout holds.
        tvname.setText("Change Wallpaper");
        tvquestion.setText("Do you want to change Wallpaper?");

        buttonCancel.setOnClickListener(new DialogCancelListener(this));
        buttonAccept.setOnClickListener(new DialogAcceptListener(this));

        // Both branches leave the dialog built; it is shown only when the folder exists.
        if (!hasStickersFolder()) {
            startActivity(new Intent(getApplicationContext(), IndianAppIntroActivity.class));//Show the intro on first run
            finish();
        } else {
            // show dialog
            dialog.show();//showing it on screen
        }

        // finish() above does not end onCreate, so this listener is attached on both paths.
        TextView next = (TextView) findViewById(R.id.textViewGo);//Using a Text for Next Activity
        next.setOnClickListener(new SplashGoClickListener(this));

	}

	@Override
	protected void onResume() {
		super.onResume();
	}



}
