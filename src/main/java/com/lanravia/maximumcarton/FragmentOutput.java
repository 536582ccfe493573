/*
 * Builds the result screen for the carton calculation. It sizes every frame, label and button as a
 * fraction of FragmentInput.screenWidth, fills the maximum-height and maximum-weight labels from
 * FragmentInput's static values, and wires three buttons. The layer count starts at the most
 * layers that fit, FragmentInput.maxHeight divided by FragmentInput.height. The up and down
 * buttons then move it between 1 and that maximum, and each press asks the shared view to redraw.
 * The value TextViews and layer counts are public static, so they belong to the class rather than
 * to one instance. Setup happens in onActivityCreated, which relies on onCreateView having
 * inflated the layout first.
 */
package com.lanravia.maximumcarton;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

public class FragmentOutput extends Fragment {
    Button upButton;
    /**
     * Held statically, so the click listeners and any other class reach the same view; each
     * onActivityCreated replaces it with the view from the current layout.
     */
    static View view;
    Button downButton;
    /**
     * Layer count currently shown; the up button never raises it past maxnumberLayer and the down
     * button never lowers it below 1.
     */
    static public int numberLayer;
    /**
     * Most layers that fit under the height limit. It is recomputed on each onActivityCreated, but
     * left unchanged when FragmentInput.height is 0, so it then keeps an earlier value or the
     * default 0.
     */
    static public int maxnumberLayer;
    static public TextView lengthNumber;
    static public TextView widthNumber;
    static public TextView heightNumber;
    static public TextView weightNumber;
    static public TextView cartonNumber;
    static public TextView ultilizationNumber;
    Button shareButton;

    /**
     * The framework recreates fragments through a public no-argument constructor, so this must
     * stay even though it does nothing.
     */
    public FragmentOutput() {
    }


    /**
     * Sets no arguments Bundle, so the new fragment carries no state of its own.
     */
    public static FragmentOutput newInstance() {
        return new FragmentOutput();
    }


    /**
     * Runs after onCreateView, so getView() returns the inflated layout; every lookup below
     * depends on that order.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        view = getView().findViewById(R.id.view);
        upButton = (Button) getView().findViewById(R.id.upButton);
        downButton = (Button) getView().findViewById(R.id.downButton);
        shareButton = (Button)getView().findViewById(R.id.shareButton);

        FrameLayout dimenFrame = (FrameLayout) getView().findViewById(R.id.dimenFrame);
        FrameLayout lengthFrame = (FrameLayout) getView().findViewById(R.id.lengthFrame);
        FrameLayout widthFrame = (FrameLayout) getView().findViewById(R.id.widthFrame);
        FrameLayout heightFrame = (FrameLayout) getView().findViewById(R.id.heightFrame);
        FrameLayout weightFrame = (FrameLayout) getView().findViewById(R.id.weightFrame);
        FrameLayout ratioFrame = (FrameLayout) getView().findViewById(R.id.ratioFrame);
        FrameLayout cartonFrame = (FrameLayout) getView().findViewById(R.id.cartonFrame);
        FrameLayout ultilizationFrame = (FrameLayout) getView().findViewById(R.id.ultilizationFrame);
        // Every dimension uses a grid 600 units wide, scaled to the screen width in pixels.
        // Multiplying before dividing keeps precision: at 1080 px, 1080*280/600 gives 504, while
        // 1080/600*280 would truncate to 1*280 = 280. The params object is changed in place.
        ViewGroup.MarginLayoutParams paramdimenFrame = (ViewGroup.MarginLayoutParams) dimenFrame.getLayoutParams();
        paramdimenFrame.width = FragmentInput.screenWidth * 280 / 600;
        paramdimenFrame.height = FragmentInput.screenWidth * 120 / 600;
        paramdimenFrame.leftMargin = FragmentInput.screenWidth * 5 / 600;
        paramdimenFrame.topMargin = FragmentInput.screenWidth * 10 / 600;

        // The length, width and height frames share one size, 100 by 80 units, which is 180 by 144
        // px on a 1080 px screen.
        ViewGroup.MarginLayoutParams paramlengthFrame = (ViewGroup.MarginLayoutParams) lengthFrame.getLayoutParams();
        paramlengthFrame.width = FragmentInput.screenWidth * 100 / 600;
        paramlengthFrame.height = FragmentInput.screenWidth * 80 / 600;

        ViewGroup.MarginLayoutParams paramwidthFrame = (ViewGroup.MarginLayoutParams) widthFrame.getLayoutParams();
        paramwidthFrame.width = FragmentInput.screenWidth * 100 / 600;
        paramwidthFrame.height = FragmentInput.screenWidth * 80 / 600;

        ViewGroup.MarginLayoutParams paramheightFrame = (ViewGroup.MarginLayoutParams) heightFrame.getLayoutParams();
        paramheightFrame.width = FragmentInput.screenWidth * 100 / 600;
        paramheightFrame.height = FragmentInput.screenWidth * 80 / 600;

        ViewGroup.MarginLayoutParams paramweightFrame = (ViewGroup.MarginLayoutParams) weightFrame.getLayoutParams();
        paramweightFrame.width = FragmentInput.screenWidth * 110 / 600;
        paramweightFrame.height = FragmentInput.screenWidth * 120 / 600;
        paramweightFrame.leftMargin = FragmentInput.screenWidth * 5 / 600;

        ViewGroup.MarginLayoutParams paramratioFrame = (ViewGroup.MarginLayoutParams) ratioFrame.getLayoutParams();
        paramratioFrame.width = FragmentInput.screenWidth * 190 / 600;
        paramratioFrame.height = FragmentInput.screenWidth * 120 / 600;
        paramratioFrame.rightMargin = FragmentInput.screenWidth * 5 / 600;

        ViewGroup.MarginLayoutParams paramcartonFrame = (ViewGroup.MarginLayoutParams) cartonFrame.getLayoutParams();
        paramcartonFrame.width = FragmentInput.screenWidth * 100 / 600;
        paramcartonFrame.height = FragmentInput.screenWidth * 80 / 600;

        ViewGroup.MarginLayoutParams paramultilizationFrame = (ViewGroup.MarginLayoutParams) ultilizationFrame.getLayoutParams();
        paramultilizationFrame.width = FragmentInput.screenWidth * 100 / 600;
        paramultilizationFrame.height = FragmentInput.screenWidth * 80 / 600;

        TextView dimenText = (TextView) getView().findViewById(R.id.dimenText);
        TextView weightText = (TextView) getView().findViewById(R.id.weightText);
        TextView ratioText = (TextView) getView().findViewById(R.id.ratioText);

        TextView lengthText = (TextView) getView().findViewById(R.id.lengthText);
        TextView widthText = (TextView) getView().findViewById(R.id.widthText);
        TextView heightText = (TextView) getView().findViewById(R.id.heightText);

        TextView cartonText = (TextView) getView().findViewById(R.id.cartonText);
        TextView ultilizationText = (TextView) getView().findViewById(R.id.ultilizationText);

        TextView maxHeight = (TextView) getView().findViewById(R.id.maxHeight);
        TextView maxWeight = (TextView) getView().findViewById(R.id.maxWeight);

        TextView heightNotice = (TextView) getView().findViewById(R.id.heightNotice);
        TextView weightNotice = (TextView) getView().findViewById(R.id.weightNotice);


        // Only top margins change for these labels, so they keep the widths and heights set in the
        // layout.
        ViewGroup.MarginLayoutParams paramdimenText = (ViewGroup.MarginLayoutParams) dimenText.getLayoutParams();
        paramdimenText.topMargin = FragmentInput.screenWidth * 10 / 600;

        ViewGroup.MarginLayoutParams paramweightText = (ViewGroup.MarginLayoutParams) weightText.getLayoutParams();
        paramweightText.topMargin = FragmentInput.screenWidth * 10 / 600;

        ViewGroup.MarginLayoutParams paramratioText = (ViewGroup.MarginLayoutParams) ratioText.getLayoutParams();
        paramratioText.topMargin = FragmentInput.screenWidth * 10 / 600;

        ViewGroup.MarginLayoutParams parammaxHeight = (ViewGroup.MarginLayoutParams) maxHeight.getLayoutParams();
        parammaxHeight.topMargin = FragmentInput.screenWidth * 20 / 600;

        ViewGroup.MarginLayoutParams parammaxWeight = (ViewGroup.MarginLayoutParams) maxWeight.getLayoutParams();
        parammaxWeight.topMargin = FragmentInput.screenWidth * 40 / 600;


        // Text sizes are raw pixels on the same grid. At 1080 px wide, 14/600 gives 25 px after
        // truncation.
        dimenText.setTextSize(TypedValue.COMPLEX_UNIT_PX, FragmentInput.screenWidth * 14 / 600);
        weightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, FragmentInput.screenWidth * 14 / 600);
        ratioText.setTextSize(TypedValue.COMPLEX_UNIT_PX, FragmentInput.screenWidth * 14 / 600);

        lengthText.setTextSize(TypedValue.COMPLEX_UNIT_PX, FragmentInput.screenWidth * 15 / 600);
        widthText.setTextSize(TypedValue.COMPLEX_UNIT_PX, FragmentInput.screenWidth * 15 / 600);
        heightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, FragmentInput.screenWidth * 15 / 600);

        cartonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, FragmentInput.screenWidth * 15 / 600);
        ultilizationText.setTextSize(TypedValue.COMPLEX_UNIT_PX, FragmentInput.screenWidth * 15 / 600);

        maxHeight.setTextSize(TypedValue.COMPLEX_UNIT_PX, FragmentInput.screenWidth * 15 / 600);
        maxWeight.setTextSize(TypedValue.COMPLEX_UNIT_PX, FragmentInput.screenWidth * 15 / 600);

        // The two notices get the largest label size on the grid, 20 units, which is 36 px at 1080
        // px wide.
        heightNotice.setTextSize(TypedValue.COMPLEX_UNIT_PX, FragmentInput.screenWidth * 20 / 600);
        weightNotice.setTextSize(TypedValue.COMPLEX_UNIT_PX, FragmentInput.screenWidth * 20 / 600);


        // Stored in the static fields, where they stay reachable without an instance; this method
        // only sizes them and writes no value into them.
        lengthNumber = (TextView) getView().findViewById(R.id.lengthNumber);
        widthNumber = (TextView) getView().findViewById(R.id.widthNumber);
        heightNumber = (TextView) getView().findViewById(R.id.heightNumber);
        weightNumber = (TextView) getView().findViewById(R.id.weightNumber);
        cartonNumber = (TextView) getView().findViewById(R.id.cartonNumber);
        ultilizationNumber = (TextView) getView().findViewById(R.id.ultilizationNumber);

        // Values use 30 units, twice the label size, which is 54 px at 1080 px wide.
        lengthNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, FragmentInput.screenWidth * 30 / 600);
        widthNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, FragmentInput.screenWidth * 30 / 600);
        heightNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, FragmentInput.screenWidth * 30 / 600);
        weightNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, FragmentInput.screenWidth * 30 / 600);
        cartonNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, FragmentInput.screenWidth * 30 / 600);
        ultilizationNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, FragmentInput.screenWidth * 30 / 600);


        // The up and down buttons are square, 80 by 80 units.
        ViewGroup.MarginLayoutParams paramupButton = (ViewGroup.MarginLayoutParams) upButton.getLayoutParams();
        paramupButton.width = FragmentInput.screenWidth * 80 / 600;
        paramupButton.height = FragmentInput.screenWidth * 80 / 600;

        ViewGroup.MarginLayoutParams paramdownButton = (ViewGroup.MarginLayoutParams) downButton.getLayoutParams();
        paramdownButton.width = FragmentInput.screenWidth * 80 / 600;
        paramdownButton.height = FragmentInput.screenWidth * 80 / 600;

        // The share button spans half the grid width, 300 of 600 units.
        ViewGroup.MarginLayoutParams paramshareButton = (ViewGroup.MarginLayoutParams) shareButton.getLayoutParams();
        paramshareButton.width = FragmentInput.screenWidth * 300 / 600;
        paramshareButton.height = FragmentInput.screenWidth * 50 / 600;
        paramshareButton.topMargin = FragmentInput.screenWidth * 15 / 600;

        shareButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, FragmentInput.screenWidth * 30 / 600);



        // Shows the limit exactly as FragmentInput holds it, with no unit added.
        maxHeight.setText("Max: "+FragmentInput.maxHeight);
        // Only a weight limit of exactly 10000 is shown as Unlimited. Any other value, including
        // larger ones, is printed as the number.
        if (FragmentInput.weightpl == 10000) {
            maxWeight.setText("Max: Unlimited");
        } else {
            maxWeight.setText("Max: " + FragmentInput.weightpl);
        }

        // Integer division floors the result: a maximum height of 150 with a carton height of 40
        // gives 3 layers. The guard avoids division by zero; when height is 0, the previous
        // maxnumberLayer is kept.
        if (FragmentInput.height!=0) {
            maxnumberLayer = FragmentInput.maxHeight / FragmentInput.height;
        }
         // Each time the activity is created, the display resets to the full stack, discarding any
         // count chosen earlier.
         numberLayer = maxnumberLayer;

        upButton.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Increments only while below the maximum, so when maxnumberLayer is 0 the count
                // cannot move up. The view is invalidated even when the count did not change.
                if (numberLayer<maxnumberLayer){numberLayer++;}
                view.invalidate();
            }
        });

        shareButton.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Path of the image to attach, in the root of external storage; this handler only
                // points at the file and does not write it.
                String fileName=Environment.getExternalStorageDirectory()+"/maxCarton.png";

                // ACTION_SEND lets any app that accepts image/png receive the share, not only mail
                // apps.
                Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);

                        /* Set the mime-type */
                emailIntent.setType("image/png");

                        /* Set the email address and email subject */
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{""});
                emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Maximum carton");

                        /* the mail message */
                emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");

                        /* Set the attachment */
                emailIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + fileName));

                        /* Send it off to the Activity-Chooser */
                startActivity(Intent.createChooser(emailIntent, "Sharing Options"));

            }
        });


        downButton.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Decrements only while above 1, so pressing down never goes below one layer; a
                // count already at 0 stays there.
                if (numberLayer>1){numberLayer--;}
                view.invalidate();
            }
        });



    };


    /**
     * Inflates without attaching because the fragment manager adds the returned view to container
     * itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragmentoutput, container, false);
    }



}
