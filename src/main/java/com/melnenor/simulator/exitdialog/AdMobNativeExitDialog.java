/*
 * Turns the full-screen native ad view into an exit dialog. The constructor inflates the exit
 * layout with Cancel as the close view, paints the views and wires the Exit button to finish the
 * host activity. ShowInterstitial and CloseInterstititial are extended so that showing sets the
 * showed flag and closing also posts to an optional isClosed LiveData.
 */
package com.melnenor.simulator.exitdialog;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.melnenor.simulator.BuildConfig;
import com.melnenor.simulator.R;
import com.melnenor.simulator.nativeads.AdMobNativeFullScreenInterstitial;

/**
 * The native exit dialog: the ad on a card over the game, with Exit, which finishes the activity,
 * and Cancel, which closes the dialog. Colours come from BuildConfig's NATIVE_EXIT_DIALOG_* values.
 */
public class AdMobNativeExitDialog extends AdMobNativeFullScreenInterstitial {
    /**
     * Optional and set from outside; when it is null, closing posts nothing here.
     */
    public MutableLiveData<Boolean> isClosed;
    public boolean showed = false;

    public AdMobNativeExitDialog(Context context, AttributeSet attrs) {
        // Passing cancel_button as the close view makes Cancel the control whose click reaches the
        // interface's onInterstitialClosed.
        super(context, attrs, R.layout.native_exit_dialog, R.id.cancel_button);
        // Color.parseColor throws IllegalArgumentException on a malformed string, so a bad colour
        // value fails construction.
        int buttonColor = Color.parseColor(BuildConfig.NATIVE_EXIT_DIALOG_BUTTON_COLOR);
        int buttonTextColor = Color.parseColor(BuildConfig.NATIVE_EXIT_DIALOG_BUTTON_TEXT_COLOR);
        setBackgroundColor(Color.parseColor(BuildConfig.NATIVE_EXIT_DIALOG_BACKGROUND_COLOR));
        findViewById(R.id.exit_card).setBackgroundColor(Color.parseColor(BuildConfig.NATIVE_EXIT_DIALOG_CARD_BACKGROUND_COLOR));
        ((TextView) findViewById(R.id.ad_headline)).setTextColor(Color.parseColor(BuildConfig.NATIVE_EXIT_DIALOG_TITLE_COLOR));
        for (int id : new int[]{R.id.ad_call_to_action, R.id.exit_button, R.id.cancel_button}) {
            Button button = findViewById(id);
            button.setBackgroundColor(buttonColor);
            button.setTextColor(buttonTextColor);
        }
        findViewById(R.id.exit_button).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // activity is set by LoadNativeAd, so that call must have happened before Exit is
                // clicked.
                activity.finish();
            }
        });
    }

    @Override
    public void ShowInterstitial() {
        super.ShowInterstitial();
        // Set after the parent's show and never reset here, so it stays true once the dialog has
        // appeared.
        showed = true;
    }

    @Override
    public void CloseInterstititial() {
        super.CloseInterstititial();
        // postValue delivers on the main thread later, so observers see the close after this
        // method returns.
        if (isClosed != null) {
            isClosed.postValue(true);
        }
    }
}
