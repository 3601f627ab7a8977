/*
 * Each ShowLoader call shows the frame with only the progress view, then after LOADING_MILLIS
 * swaps it for the continue button. A click on that button hides the whole frame and calls the
 * listener, which must be set before the first click.
 */
package com.melnenor.simulator.nativeads.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.melnenor.simulator.R;

/**
 * The continue screen: a loading indicator, then a Continue button that hides the screen and
 * tells the listener.
 */
public class LoaderView extends FrameLayout {
    /**
     * Two seconds of progress before the button appears; NativeAdsTest idles exactly this long
     * before it expects the button.
     */
    static final long LOADING_MILLIS = 2000;

    public interface OnContinueClickListener {
        void ContinueButtonClicked();
    }

    private OnContinueClickListener onContinueClickListener;
    private final View progress;
    private final View continueButton;

    public LoaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.loader_view, this);
        progress = findViewById(R.id.loader_progress);
        continueButton = findViewById(R.id.continue_button);
        continueButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hiding comes before the callback, so a listener that puts something over the
                // game finds this view already gone.
                setVisibility(GONE);
                onContinueClickListener.ContinueButtonClicked();
            }
        });
    }

    public void setOnContinueClickListener(OnContinueClickListener onContinueClickListener) {
        this.onContinueClickListener = onContinueClickListener;
    }

    public void ShowLoader() {
        progress.setVisibility(VISIBLE);
        continueButton.setVisibility(GONE);
        setVisibility(VISIBLE);
        // Each call queues its own delayed swap on this view; swaps queued by earlier calls still
        // run at their own time.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                progress.setVisibility(GONE);
                continueButton.setVisibility(VISIBLE);
            }
        }, LOADING_MILLIS);
    }
}
