/*
 * Reads a carton's length, width and height plus optional weight, weight-per-pallet and
 * maximum-height values, then works out single-layer carton patterns for the pallet chosen in the
 * spinner. onActivityCreated sizes every control in proportion to the screen width and wires up
 * the spinner and the button. The spinner sets pallettype; the button parses the fields into
 * static values and calls Calculate. Calculate pairs runs of cartons that nearly fill each pallet
 * edge and lays out each pair's cartons into static per-candidate arrays. It then fills items with
 * the distinct patterns sorted by fill percentage, and the button moves the view pager to page 1.
 */
package com.lanravia.maximumcarton;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class FragmentInput extends Fragment {
	/**
	 * Fragments need a public no-argument constructor so the framework can recreate them after a
	 * configuration change or process restart.
	 */
	public FragmentInput() {
	}

	public static FragmentInput newInstance() {
		return new FragmentInput();
	}

	/**
	 * rowIndex, colIndex and tableIndex are fields rather than locals and act as loop counters
	 * throughout Calculate; cartonLength and cartonWidth are copies of length and width taken when
	 * Calculate starts.
	 */
	int tableIndex = 0, rowIndex, colIndex, cartonLength, cartonWidth,
			lengthDiv, widthDiv;
	/**
	 * Set once the activity exists; every size and text size below is screenWidth scaled against a
	 * 600 px reference width.
	 */
	public static int screenWidth, screenHeight;
	EditText lengthEditText, widthEditText, heightEditText, weightEdit,
			heightEdit, weightplEdit;
	TextView heightText, weightText, weightplText;
	Button paintButton;

	/**
	 * Rebuilt by every Calculate call: cleared, refilled with one entry per distinct candidate
	 * pattern, then sorted by percent, highest first.
	 */
	public static ArrayList<choicelist> items = new ArrayList<choicelist>();

	/**
	 * Each array below is indexed by candidate number i1 (0..499). Calculate gives boxPositionX,
	 * boxPositionY and sideType a row per candidate with room for every carton it can place, and
	 * count[i1] says how many of them are filled.
	 */
	public static int count[] = new int[500];

	public static int[][] boxPositionX = new int[500][],
			boxPositionY = new int[500][], sideType = new int[500][];
	/**
	 * maxHeight and weightpl start at the same defaults the button restores when their fields are
	 * left empty; pallettype holds the spinner position.
	 */
	public static int length = 0, width = 0, height = 0, pallettype = 0,
			maxHeight = 1500, weight = 0, weightpl = 10000;
	// sideType : type of box in pallet,
	// pallettype: type of pallet: 1200x1000, 1100x1100, 1165x1165 or 1200x800
	public static int centerX[] = new int[500], centerY[] = new int[500];
	/**
	 * arrangeType is 0 when a candidate uses all four blocks of the mixed layout and 1 otherwise;
	 * percent is the share of pallet area its cartons cover. centerX and centerY hold the offsets
	 * that center each candidate's extent on the pallet.
	 */
	public static int arrangeType[] = new int[500], percent[] = new int[500];

	/**
	 * Describe the candidate Calculate is laying out: Rows counts cartons placed lengthwise along
	 * an edge, Cols those placed widthwise, and Sum is their total span in mm.
	 */
	int firstSum, firstRows, firstCols, secondSum, secondRows, secondCols;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragmentinput, container, false);
		// A press on the background dismisses the soft keyboard; returning true consumes every
		// touch on this root view.
		view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					hideKeyboard(getActivity());
					break;
				}
				return true;
			}
		});
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		super.onActivityCreated(savedInstanceState);
		// screenHeight and screenWidth must be filled here, before the sizing code below reads
		// screenWidth.
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay()
				.getMetrics(displaymetrics);
		screenHeight = displaymetrics.heightPixels;
		screenWidth = displaymetrics.widthPixels;

		Spinner spinner = (Spinner) getView().findViewById(R.id.spinner);
		// Create an ArrayAdapter using the string array and a default spinner
		// layout
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
				getActivity(), R.array.pallet_size,
				android.R.layout.simple_spinner_item);
		// Specify the layout to use when the list of choices appears
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// Apply the adapter to the spinner
		spinner.setAdapter(adapter);

		lengthEditText = (EditText) getView().findViewById(R.id.length);
		widthEditText = (EditText) getView().findViewById(R.id.width);
		heightEditText = (EditText) getView().findViewById(R.id.height);

		ImageView cartonImg = (ImageView) getView().findViewById(R.id.cartonImg);
		TextView palletText = (TextView) getView().findViewById(R.id.palletText);

		weightText = (TextView) getView().findViewById(R.id.weightText);
		weightEdit = (EditText) getView().findViewById(R.id.weightEdit);
		weightplText = (TextView) getView().findViewById(R.id.weightplText);
		weightplEdit = (EditText) getView().findViewById(R.id.weightplEdit);
		heightText = (TextView) getView().findViewById(R.id.heightText);
		heightEdit = (EditText) getView().findViewById(R.id.heightEdit);
		paintButton = (Button) getView().findViewById(R.id.paint);

		
		//Resize and set text size for all component
		ViewGroup.MarginLayoutParams paramcartonImg = (ViewGroup.MarginLayoutParams) cartonImg
				.getLayoutParams();
		// Each dimension is screenWidth * k / 600 in integer pixels; on a 1080 px wide screen the
		// carton image becomes 540 by 360 px with a 54 px top margin.
		paramcartonImg.width = screenWidth * 300 / 600;
		paramcartonImg.height = screenWidth * 200 / 600;
		paramcartonImg.topMargin = screenWidth * 30 / 600;
		ViewGroup.MarginLayoutParams paramlengthEditText = (ViewGroup.MarginLayoutParams) lengthEditText
				.getLayoutParams();
		paramlengthEditText.width = screenWidth * 180 / 600;
		paramlengthEditText.height = screenWidth * 60 / 600;
		ViewGroup.MarginLayoutParams paramwidthEditText = (ViewGroup.MarginLayoutParams) widthEditText
				.getLayoutParams();
		paramwidthEditText.width = screenWidth * 180 / 600;
		paramwidthEditText.height = screenWidth * 60 / 600;
		paramwidthEditText.topMargin = screenWidth * 20 / 600;
		ViewGroup.MarginLayoutParams paramheightEditText = (ViewGroup.MarginLayoutParams) heightEditText
				.getLayoutParams();
		paramheightEditText.width = screenWidth * 180 / 600;
		paramheightEditText.height = screenWidth * 60 / 600;
		ViewGroup.MarginLayoutParams parampalletText = (ViewGroup.MarginLayoutParams) palletText
				.getLayoutParams();
		parampalletText.leftMargin = screenWidth * 100 / 600;
		ViewGroup.MarginLayoutParams paramspinner = (ViewGroup.MarginLayoutParams) spinner
				.getLayoutParams();
		paramspinner.width = screenWidth * 300 / 600;
		paramspinner.height = screenWidth * 50 / 600;
		paramspinner.topMargin = screenWidth * 30 / 600;
		ViewGroup.MarginLayoutParams parampaintButton = (ViewGroup.MarginLayoutParams) paintButton
				.getLayoutParams();
		parampaintButton.width = screenWidth * 200 / 600;
		parampaintButton.height = screenWidth * 50 / 600;
		parampaintButton.topMargin = screenWidth * 30 / 600;
		parampaintButton.leftMargin = screenWidth * 50 / 600;
		ViewGroup.MarginLayoutParams paramweightEdit = (ViewGroup.MarginLayoutParams) weightEdit
				.getLayoutParams();
		paramweightEdit.width = screenWidth * 300 / 600;
		paramweightEdit.height = screenWidth * 50 / 600;
		paramweightEdit.leftMargin = screenWidth * 300 / 600;
		ViewGroup.MarginLayoutParams paramweightplEdit = (ViewGroup.MarginLayoutParams) weightplEdit
				.getLayoutParams();
		paramweightplEdit.width = screenWidth * 300 / 600;
		paramweightplEdit.height = screenWidth * 50 / 600;
		ViewGroup.MarginLayoutParams paramheightEdit = (ViewGroup.MarginLayoutParams) heightEdit
				.getLayoutParams();
		paramheightEdit.width = screenWidth * 300 / 600;
		paramheightEdit.height = screenWidth * 50 / 600;

		// COMPLEX_UNIT_PX makes these raw pixels, so text scales with screenWidth like the layout;
		// at 1080 px the three dimension fields get 45 px text.
		lengthEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth * 25
				/ 600);
		widthEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth * 25
				/ 600);
		heightEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth * 25
				/ 600);
		palletText.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth * 20
				/ 600);
		paintButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth * 30
				/ 600);
		weightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth * 19
				/ 600);
		weightEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth * 19
				/ 600);
		weightplText.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth * 19
				/ 600);
		weightplEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth * 19
				/ 600);
		heightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth * 19
				/ 600);
		heightEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth * 19
				/ 600);

		paintButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Length, width and height are required; the other three fields fall back to
				// defaults below.
				if (lengthEditText.getText().toString().equals("")
						|| widthEditText.getText().toString().equals("")
						|| heightEditText.getText().toString().equals("")) {
					Toast.makeText(getActivity(),
							"Please fill all of length, width and height!!!",
							Toast.LENGTH_SHORT).show();
				} else {
					//for weight
					if (!weightEdit.getText().toString().equals("")) {
						// An empty field means weight 0; Integer.parseInt throws
						// NumberFormatException on text that is not an integer.
						weight = Integer.parseInt(weightEdit.getText()
								.toString());
					} else
						weight = 0;
					//for weight per pallet
					if (!weightplEdit.getText().toString().equals("")) {
						weightpl = Integer.parseInt(weightplEdit.getText()
								.toString());
					} else
						weightpl = 10000;
					//for max height
					if (!heightEdit.getText().toString().equals("")) {
						maxHeight = Integer.parseInt(heightEdit.getText()
								.toString());
					} else
						maxHeight = 1500;
					//Limit each pallet shouldn't be higher 2200
					if (maxHeight <= 2200) {
						// The carton dimensions are parsed only after maxHeight passes the 2200 mm
						// limit, so a rejected height leaves length, width and height at their
						// earlier values.
						length = Integer.parseInt(lengthEditText.getText()
								.toString());
						width = Integer.parseInt(widthEditText.getText()
								.toString());
						height = Integer.parseInt(heightEditText.getText()
								.toString());
						// Calculate divides by the carton's length and width, so neither may be 0.
						if (length == 0 || width == 0) {
							Toast.makeText(getActivity(),
									"Carton length and width should be more than 0 mm", Toast.LENGTH_SHORT).show();
							return;
						}
						// Calculate fills items and sets the list adapter before the pager
						// switches to page 1.
						hideKeyboard(getActivity());
						Calculate();
						MainActivity.viewPager.setCurrentItem(1);
					} else
						Toast.makeText(getActivity(),
								"Maximum height per pallet shouldn't higher 2200 mm", Toast.LENGTH_SHORT).show();
				}
			}
		});

		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// getChildAt(0) is the view showing the current selection; it can be null before
				// the spinner has laid out a child.
				if (parent.getChildAt(0) != null)
					((TextView) parent.getChildAt(0)).setTextSize(
							TypedValue.COMPLEX_UNIT_PX, screenWidth * 18 / 600);
				// Calculate reads this directly: positions 0, 1 and 2 select their own pallet
				// sizes, and any other position takes the 1200 x 800 branch.
				pallettype = position;
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		//ads
		AdView mAdView = (AdView) getView().findViewById(R.id.adView);
		// The banner's top margin follows the same screenWidth scaling before an ad request is
		// loaded into it.
		ViewGroup.MarginLayoutParams parammAdView = (ViewGroup.MarginLayoutParams) mAdView
				.getLayoutParams();
		parammAdView.topMargin = screenWidth * 40 / 600;
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
	}

	//hide keyboard
	public static void hideKeyboard(Context ctx) {
		// ctx must be an Activity, because it is cast to one to find the focused view; with no
		// focused view there is no window token and nothing is hidden.
		InputMethodManager inputManager = (InputMethodManager) ctx
				.getSystemService(Context.INPUT_METHOD_SERVICE);

		View v = ((Activity) ctx).getCurrentFocus();
		if (v == null)
			return;

		inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}
	
	public class CustomComparator implements Comparator<choicelist> {
		@Override
		public int compare(choicelist lhs, choicelist rhs) {
			// Comparing rhs with lhs reverses the natural order, so a sort puts the highest
			// percent first.
			return rhs.getpercent().compareTo(lhs.getpercent());
		}
	}

	/**
	 * tong[r * 13 + c] holds r * cartonLength + c * cartonWidth for r and c from 0 to 12: the span
	 * along one pallet edge of r cartons laid lengthwise followed by c laid widthwise.
	 */
	int[] tong = new int[170];
	/**
	 * Each list takes at most one entry per table cell, so 169 slots suffice; the first lists hold
	 * runs that fit along pallet1 and the second lists runs that fit along pallet2.
	 */
	int[] firstSums = new int[169], firstRowsList = new int[169],
			firstColsList = new int[169], secondSums = new int[169],
			secondRowsList = new int[169], secondColsList = new int[169];
	/**
	 * firstIndexes and secondIndexes record the pair of runs behind each candidate, capped at 500
	 * like the static arrays; firstExtent and secondExtent feed centerX and centerY.
	 */
	int[] firstIndexes = new int[500], secondIndexes = new int[500],
			firstExtent = new int[500], secondExtent = new int[500];
	int firstCount = 0, secondCount = 0;

	/**
	 * Works in three passes: it builds the run table, pairs runs that fit the two pallet edges
	 * into at most 500 candidates, then lays out, scores and deduplicates each candidate. It reads
	 * length, width and pallettype, so the caller sets them first; length and width must be
	 * non-zero because they are divisors.
	 */
	void Calculate() {

		// Number of run pairs stored so far, which is also the number of candidates.
		int count1 = 0;
		cartonLength = length;
		cartonWidth = width;

		// First clear items and refill choicelist
		items.clear();
		tableIndex = 0;

		for (rowIndex = 0; rowIndex < 13; rowIndex++) {
			for (colIndex = 0; colIndex < 13; colIndex++) {
				// Example: a 400 x 300 carton gives tong[2 * 13 + 1] = 2 * 400 + 1 * 300 = 1100.
				tong[tableIndex] = rowIndex * cartonLength + colIndex
						* cartonWidth;
				tableIndex++;
			}
		}

		lengthDiv = (cartonLength + 2) / 6;
		widthDiv = (cartonWidth + 2) / 6;

		// Find all good combination
		firstCount = 0;
		secondCount = 0;

		//For 1100x1100
		if (pallettype == 1) {
			// On the square 1100 pallet the same runs serve both edges: a run qualifies when its
			// span is 801 to 1100 mm, leaving less than 300 mm of the edge empty.
			for (tableIndex = 0; tableIndex < 169; tableIndex++) {
				if (tong[tableIndex] < 1101 && tong[tableIndex] > 800) {
					firstSums[firstCount] = tong[tableIndex];
					firstRowsList[firstCount] = tableIndex / 13;
					firstColsList[firstCount] = tableIndex % 13;
					firstCount++;
					secondSums[secondCount] = tong[tableIndex];
					secondRowsList[secondCount] = tableIndex / 13;
					secondColsList[secondCount] = tableIndex % 13;
					secondCount++;
				}
			}
			for (rowIndex = 0; rowIndex < firstCount; rowIndex++) {
				for (colIndex = 0; colIndex < secondCount; colIndex++) {
					// A pair is dropped when both runs have zero lengthwise cartons or both have
					// zero widthwise cartons.
					if ((firstRowsList[rowIndex] == 0 && secondRowsList[colIndex] == 0)
							|| (firstColsList[rowIndex] == 0 && secondColsList[colIndex] == 0))
						continue;
					firstIndexes[count1] = rowIndex;
					secondIndexes[count1] = colIndex;
					count1++;
					// At 500 pairs, setting both counters to their limits ends both loops and
					// leaves count1 at exactly 500.
					if (count1 > 499) {
						rowIndex = firstCount;
						colIndex = secondCount;
					}
				}
			}
		}
		
		//For 1200x1000
		else if (pallettype == 0) {
			// The 1200 mm edge accepts spans of 901 to 1200 mm and the 1000 mm edge spans of 701
			// to 1000 mm; with a 400 x 300 carton, 2 lengths + 1 width = 1100 fits the first and 1
			// length + 2 widths = 1000 fits the second.
			for (tableIndex = 0; tableIndex < 169; tableIndex++) {
				if (tong[tableIndex] < 1201 && tong[tableIndex] > 900) {
					firstSums[firstCount] = tong[tableIndex];
					firstRowsList[firstCount] = tableIndex / 13;
					firstColsList[firstCount] = tableIndex % 13;
					firstCount++;
				}
				if (tong[tableIndex] < 1001 && tong[tableIndex] > 700) {
					secondSums[secondCount] = tong[tableIndex];
					secondRowsList[secondCount] = tableIndex / 13;
					secondColsList[secondCount] = tableIndex % 13;
					secondCount++;
				}
			}
			for (rowIndex = 0; rowIndex < firstCount; rowIndex++) {
				for (colIndex = 0; colIndex < secondCount; colIndex++) {
					if ((firstRowsList[rowIndex] == 0 && secondRowsList[colIndex] == 0)
							|| (firstColsList[rowIndex] == 0 && secondColsList[colIndex] == 0))
						continue;
					firstIndexes[count1] = rowIndex;
					secondIndexes[count1] = colIndex;
					count1++;
					if (count1 > 499) {
						rowIndex = firstCount;
						colIndex = secondCount;
					}
				}
			}
		}
		
		//For 1165x1165
		else if (pallettype == 2) {
			// Both 1165 mm edges take spans of 866 to 1165 mm, so the two lists come out
			// identical.
			for (tableIndex = 0; tableIndex < 169; tableIndex++) {
				if (tong[tableIndex] < 1166 && tong[tableIndex] > 865) {
					firstSums[firstCount] = tong[tableIndex];
					firstRowsList[firstCount] = tableIndex / 13;
					firstColsList[firstCount] = tableIndex % 13;
					firstCount++;
				}
				if (tong[tableIndex] < 1166 && tong[tableIndex] > 865) {
					secondSums[secondCount] = tong[tableIndex];
					secondRowsList[secondCount] = tableIndex / 13;
					secondColsList[secondCount] = tableIndex % 13;
					secondCount++;
				}
			}
			for (rowIndex = 0; rowIndex < firstCount; rowIndex++) {
				for (colIndex = 0; colIndex < secondCount; colIndex++) {
					if ((firstRowsList[rowIndex] == 0 && secondRowsList[colIndex] == 0)
							|| (firstColsList[rowIndex] == 0 && secondColsList[colIndex] == 0))
						continue;
					firstIndexes[count1] = rowIndex;
					secondIndexes[count1] = colIndex;
					count1++;
					if (count1 > 499) {
						rowIndex = firstCount;
						colIndex = secondCount;
					}
				}
			}
		}
		
		//For 800x1200
		else {
			// Any other pallettype is the 1200 x 800 pallet: spans of 901 to 1200 mm on the long
			// edge and 601 to 800 mm on the short one.
			for (tableIndex = 0; tableIndex < 169; tableIndex++) {
				if (tong[tableIndex] < 1201 && tong[tableIndex] > 900) {
					firstSums[firstCount] = tong[tableIndex];
					firstRowsList[firstCount] = tableIndex / 13;
					firstColsList[firstCount] = tableIndex % 13;
					firstCount++;
				}
				if (tong[tableIndex] < 801 && tong[tableIndex] > 600) {
					secondSums[secondCount] = tong[tableIndex];
					secondRowsList[secondCount] = tableIndex / 13;
					secondColsList[secondCount] = tableIndex % 13;
					secondCount++;
				}
			}
			for (rowIndex = 0; rowIndex < firstCount; rowIndex++) {
				for (colIndex = 0; colIndex < secondCount; colIndex++) {
					if ((firstRowsList[rowIndex] == 0 && secondRowsList[colIndex] == 0)
							|| (firstColsList[rowIndex] == 0 && secondColsList[colIndex] == 0))
						continue;
					firstIndexes[count1] = rowIndex;
					secondIndexes[count1] = colIndex;
					count1++;
					if (count1 > 499) {
						rowIndex = firstCount;
						colIndex = secondCount;
					}
				}
			}
		}

		// repeat is reused for each candidate, first as the doubled-side flag in the mixed layout
		// and then as the duplicate flag.
		int repeat = 0;
		for (int i1 = 0; i1 < count1; i1++) {
			// count1 exceeds 499 only when the pairing cap was hit, so the first pass shows the
			// toast and breaks; no candidate is laid out and items stays empty.
			if (count1 > 499) {
				Toast.makeText(
						getActivity(),
						"This carton is too small. It's easy to break. You should make this bigger.",
						Toast.LENGTH_SHORT).show();
				break;
			}

			// Look up the two runs of candidate i1. firstExtent and secondExtent start as those run
			// sums and hold the pattern's extent along pallet1 and pallet2.
			firstSum = firstSums[firstIndexes[i1]];
			firstRows = firstRowsList[firstIndexes[i1]];
			firstCols = firstColsList[firstIndexes[i1]];
			secondSum = secondSums[secondIndexes[i1]];
			secondRows = secondRowsList[secondIndexes[i1]];
			secondCols = secondColsList[secondIndexes[i1]];

			//automatice resize pattern
			firstExtent[i1] = firstSum;
			secondExtent[i1] = secondSum;
			// x and y are the placement cursor in mm from the pallet corner; the copies ending in
			// 1 count down while the originals stay intact for later tests.
			int x = 0, y = 0;
			int firstRows1 = firstRows, firstCols1 = firstCols, secondRows1 = secondRows, secondCols1 = secondCols;
			int pallet1 = 0, pallet2 = 0;
			// pallet1 is the edge the first run spans (along x) and pallet2 the edge the second
			// run spans (along y), in mm.
			if (pallettype == 1)
				pallet1 = pallet2 = 1100;
			else if (pallettype == 0) {
				pallet1 = 1200;
				pallet2 = 1000;
			} else if (pallettype == 2)
				pallet1 = pallet2 = 1165;
			else {
				pallet1 = 1200;
				pallet2 = 800;
			}

			// when one side has no rows or no cols, center on the boxes
			// that fit along the pallet
			if (firstRows == 0 && secondCols > 0
					&& firstCols * cartonWidth < (pallet1 / cartonLength)
							* cartonLength) {
				// If the lengthwise cartons that fit pallet1, pallet1 / cartonLength of them, span
				// more than the widthwise run, their span becomes the extent: a 1200 mm edge and a
				// 500 mm length give 2 * 500 = 1000 mm.
				firstExtent[i1] = (pallet1 / cartonLength) * cartonLength;
			}
			if (firstCols == 0 && secondRows > 0
					&& firstRows * cartonLength < (pallet1 / cartonWidth)
							* cartonWidth) {
				firstExtent[i1] = (pallet1 / cartonWidth) * cartonWidth;
			}
			if (secondRows == 0 && firstCols > 0
					&& secondCols * cartonWidth < (pallet2 / cartonLength)
							* cartonLength) {
				secondExtent[i1] = (pallet2 / cartonLength) * cartonLength;
			}
			if (secondCols == 0 && firstRows > 0
					&& secondRows * cartonLength < (pallet2 / cartonWidth)
							* cartonWidth) {
				secondExtent[i1] = (pallet2 / cartonWidth) * cartonWidth;
			}

			// when each direction of pallet has more 1 side
			if (firstRows > 0 && firstCols > 0 && secondRows > 0
					&& secondCols > 0) {
				// With all four counts non-zero, the extents start as twice the widthwise span
				// along x and twice the lengthwise span along y; the mixed layout below may set
				// them back to the run sums.
				firstExtent[i1] = firstCols * 2 * cartonWidth;
				secondExtent[i1] = secondCols * 2 * cartonLength;
			}

			count[i1] = 0;
			// Room for every carton a candidate can place: four blocks of at most 12 x 12, or one
			// such block and 12 rows of at most 1200 / side cartons.
			int most = 4 * 12 * 12 + 12 * 1200 / Math.min(cartonLength, cartonWidth);
			// Each candidate gets new arrays; only the first count[i1] entries are meaningful.
			boxPositionX[i1] = new int[most];
			boxPositionY[i1] = new int[most];
			sideType[i1] = new int[most];
			int value = 0;

			//Automatice utilize whole space of pallet
			if (firstRows == 0) {
				// Layout for a first run with only widthwise cartons: columns of sideType 1
				// cartons (width along x, length along y) sit at the bottom, with rows of sideType
				// 0 cartons above. value is the column span minus the lengthwise span. A positive
				// value becomes the gap between lengthwise cartons, split over pallet1 /
				// cartonLength - 1 spaces; a negative value becomes the gap between columns, split
				// over firstCols - 1.
				value = firstCols * cartonWidth - (pallet1 / cartonLength)
						* cartonLength;
				if (value < 0) {
					value /= Math.max(firstCols - 1, 1);
				} else if ((pallet1 / cartonLength) > 1) {
					value /= (pallet1 / cartonLength) - 1;
				}
				if (secondCols == 0)
					value = 0;
				while (firstCols1 > 0) {
					for (int i = 0; i < secondRows; i++) {
						boxPositionX[i1][count[i1]] = x;
						boxPositionY[i1][count[i1]] = y + i * cartonLength;
						sideType[i1][count[i1]] = 1;
						count[i1]++;
					}
					x += cartonWidth;
					if (value < 0)
						x -= value;
					firstCols1--;
				}
				// Example, 1200 x 1000 pallet, 500 x 300 carton, first run of 4 widths, second run
				// of 1 length + 1 width: value = 1200 - 2 * 500 = 200. The columns sit at x = 0,
				// 300, 600 and 900. The row above, at y = 800 - 300, puts its first carton at 1200
				// - 500 = 700 and, after x drops by 200, the second at 0.
				if (value > 0)
					x = firstCols * cartonWidth;
				else
					x = (pallet1 / cartonLength) * cartonLength;
				y = secondRows * cartonLength + secondCols * cartonWidth;
				// Rows fill from the top of the second run's span downward, each placed right to
				// left from x.
				while (secondCols1 > 0) {
					for (int i = 0; i < (pallet1 / cartonLength); i++) {
						boxPositionX[i1][count[i1]] = x - cartonLength - i
								* cartonLength;
						boxPositionY[i1][count[i1]] = y - cartonWidth;
						sideType[i1][count[i1]] = 0;
						if (value > 0)
							x -= value;
						count[i1]++;

					}
					y -= cartonWidth;
					secondCols1--;
					if (value > 0)
						x = firstCols * cartonWidth;
					else
						x = (pallet1 / cartonLength) * cartonLength;
				}
			} else if (firstCols == 0) {
				// Mirrors the layout above for a first run with only lengthwise cartons: columns
				// of sideType 0 cartons step by cartonLength, and rows of pallet1 / cartonWidth
				// sideType 1 cartons stack from the top, spread left to right by a positive value.
				value = firstRows * cartonLength - (pallet1 / cartonWidth)
						* cartonWidth;

				if (value < 0) {
					value /= Math.max(firstRows - 1, 1);
				} else if ((pallet1 / cartonWidth) != 1)
					value /= (pallet1 / cartonWidth) - 1;

				if (secondRows == 0)
					value = 0;

				while (firstRows1 > 0) {
					for (int j = 0; j < secondCols; j++) {
						boxPositionX[i1][count[i1]] = x;
						boxPositionY[i1][count[i1]] = y + j * cartonWidth;
						sideType[i1][count[i1]] = 0;
						count[i1]++;
					}
					x += cartonLength;
					if (value < 0)
						x -= value;
					firstRows1--;
				}
				// These rows start at the left edge and fill downward from the second run's span.
				x = 0;
				y = secondRows * cartonLength + secondCols * cartonWidth;
				while (secondRows1 > 0) {
					for (int j = 0; j < (pallet1 / cartonWidth); j++) {
						boxPositionX[i1][count[i1]] = j * cartonWidth + x;
						boxPositionY[i1][count[i1]] = y - cartonLength;
						sideType[i1][count[i1]] = 1;
						if (value > 0)
							x += value;
						count[i1]++;
					}
					secondRows1--;
					y -= cartonLength;
					x = 0;
				}
			} else if (secondRows == 0 && count[i1] == 0) {
				// Layout for a second run with only widthwise cartons: firstRows columns of
				// secondCols sideType 0 cartons, then firstCols columns of pallet2 / cartonLength
				// sideType 1 cartons. Here value spreads along y: a negative value widens gaps
				// inside the first columns, a positive one gaps inside the later columns.
				value = secondCols * cartonWidth
						- (pallet2 / cartonLength) * cartonLength;
				if (value < 0) {
					value /= Math.max(secondCols - 1, 1);
				} else if ((pallet2 / cartonLength) > 1) {
					value /= (pallet2 / cartonLength) - 1;
				}
				if (firstCols == 0)
					value = 0;
				while (firstRows1 > 0) {
					for (int j = 0; j < secondCols; j++) {
						boxPositionX[i1][count[i1]] = x;
						boxPositionY[i1][count[i1]] = y + j * cartonWidth;
						sideType[i1][count[i1]] = 0;
						if (value < 0)
							y -= value;
						count[i1]++;
					}
					firstRows1--;
					x += cartonLength;
					y = 0;
				}

				while (firstCols1 > 0) {
					for (int j = 0; j < (pallet2 / cartonLength); j++) {
						boxPositionX[i1][count[i1]] = x;
						boxPositionY[i1][count[i1]] = j * cartonLength + y;
						sideType[i1][count[i1]] = 1;
						if (value > 0)
							y += value;
						count[i1]++;
					}
					x += cartonWidth;
					y = 0;
					firstCols1--;
				}
			} else if (secondCols == 0 && count[i1] == 0) {
				// Mirrors the layout above for a second run with only lengthwise cartons: sideType
				// 0 columns hold pallet2 / cartonWidth cartons spread by a positive value, and
				// sideType 1 columns hold secondRows cartons spread by a negative one.
				value = secondRows * cartonLength
						- (pallet2 / cartonWidth) * cartonWidth;
				if (value < 0) {
					value /= Math.max(secondRows - 1, 1);
				} else if ((pallet2 / cartonWidth) != 1)
					value /= (pallet2 / cartonWidth) - 1;
				if (firstRows == 0)
					value = 0;
				while (firstRows1 > 0) {
					for (int j = 0; j < (pallet2 / cartonWidth); j++) {
						boxPositionX[i1][count[i1]] = x;
						boxPositionY[i1][count[i1]] = j * cartonWidth + y;
						sideType[i1][count[i1]] = 0;
						if (value > 0)
							y += value;
						count[i1]++;
					}
					firstRows1--;
					x += cartonLength;
					y = 0;
				}

				while (firstCols1 > 0) {
					for (int j = 0; j < secondRows; j++) {
						boxPositionX[i1][count[i1]] = x;
						boxPositionY[i1][count[i1]] = j * cartonLength + y;
						sideType[i1][count[i1]] = 1;
						if (value < 0)
							y -= value;
						count[i1]++;
					}
					x += cartonWidth;
					y = 0;
					firstCols1--;
				}
			} else {
				// Mixed layout with every count non-zero: four blocks alternate orientation around
				// the pallet, sideType 0 at bottom left and top right, sideType 1 at bottom right
				// and top left. value stays 0 unless doubling a side's widthwise span still fits
				// the pallet and exceeds that side's sum; the first side is tested first, and the
				// second only while value is 0.
				value = 0;
				// to check that value will not be error when cartonLength *
				// 2colcartonWidth>pallet size
				if (firstCols * 2 * cartonWidth <= firstSum
						|| firstCols * 2 * cartonWidth > pallet1)
					firstExtent[i1] = firstSum;
				else
					value = (firstCols * cartonWidth - firstRows * cartonLength)
							/ firstRows;
				// Example, 1200 x 1000 pallet, 400 x 300 carton, both runs 1 length + 2 widths =
				// 1000: 2 * 2 * 300 = 1200 fits and exceeds 1000, so value = (600 - 400) / 1 =
				// 200. Since value is now non-zero, the second side keeps secondExtent = 1000.
				if (secondCols * 2 * cartonLength <= secondSum
						|| secondCols * 2 * cartonLength > pallet2
						|| value != 0)
					secondExtent[i1] = secondSum;
				else
					value = (secondCols * cartonLength - secondRows
							* cartonWidth)
							/ secondRows;
				// Bottom-left block: firstRows columns of secondCols cartons, shifted by value
				// inside a column when the second side was doubled and between columns when the
				// first side was.
				while (firstRows1 > 0) {
					for (int i = 0; i < secondCols; i++) {
						boxPositionX[i1][count[i1]] = x;
						boxPositionY[i1][count[i1]] = y + i * cartonWidth;

						sideType[i1][count[i1]] = 0;
						if (secondCols * 2 * cartonLength > secondSum
								&& secondCols * 2 * cartonLength <= pallet2) {
							if (value == (secondCols * cartonLength - secondRows
									* cartonWidth)
									/ secondRows)
								y += value;
						}
						count[i1]++;

					}
					if (firstCols * 2 * cartonWidth > firstSum
							&& firstCols * 2 * cartonWidth <= pallet1)
						x += value;
					firstRows1--;
					x += cartonLength;
					y = 0;
				}
				// When the first side is doubled, the bottom-right block starts at firstCols *
				// cartonWidth rather than where the columns ended.
				if (firstCols * 2 * cartonWidth > firstSum
						&& firstCols * 2 * cartonWidth <= pallet1) {
					x = firstCols * cartonWidth;
				}
				y = 0;

				// Bottom-right block: firstCols columns of secondRows sideType 1 cartons, starting
				// at the bottom edge.
				while (firstCols1 > 0) {
					for (int i = 0; i < secondRows; i++) {
						boxPositionX[i1][count[i1]] = x;
						boxPositionY[i1][count[i1]] = y + i * cartonLength;
						sideType[i1][count[i1]] = 1;
						count[i1]++;
					}
					x += cartonWidth;
					firstCols1--;
				}
				// repeat records whether the first side was doubled; if so, firstSum widens to the
				// doubled span and the top-right rows step left by value after each carton.
				if (firstCols * 2 * cartonWidth > firstSum
						&& firstCols * 2 * cartonWidth <= pallet1) {
					x = firstCols * 2 * cartonWidth;
					firstSum = firstCols * 2 * cartonWidth;
					repeat = 1;
				} else {
					x = firstRows * cartonLength + firstCols * cartonWidth;
					repeat = 0;
				}
				if (secondCols * 2 * cartonLength > secondSum
						&& secondCols * 2 * cartonLength <= pallet2
						&& value == (secondCols * cartonLength - secondRows
								* cartonWidth)
								/ secondRows) {
					y = secondCols * 2 * cartonLength;

				} else
					y = secondRows * cartonLength + secondCols * cartonWidth;
				// tmp counts finished top-right rows so the room test can account for rows already
				// placed.
				int tmp = 0;

				while (secondCols1 > 0) {
					for (int i = 0; i < firstRows; i++) {
						// A carton is kept only if firstSum still has room for firstRows + i + 1
						// lengths, or secondSum has room for secondCols + tmp + 1 widths; other
						// cartons in the row are skipped.
						if ((firstSum - (firstRows + i) * cartonLength >= cartonLength)
								|| (secondSum - (secondCols + tmp)
										* cartonWidth >= cartonWidth)) {
							boxPositionX[i1][count[i1]] = x - cartonLength - i
									* cartonLength;
							boxPositionY[i1][count[i1]] = y - cartonWidth;
							sideType[i1][count[i1]] = 0;
							if (repeat == 1) {
								x -= value;
							}
							count[i1]++;
						}
					}
					y -= cartonWidth;
					secondCols1--;
					if (repeat == 1) {
						x = firstCols * 2 * cartonWidth;
					} else
						x = firstRows * cartonLength + firstCols * cartonWidth;

					if (secondCols * 2 * cartonLength > secondSum
							&& secondCols * 2 * cartonLength <= pallet2) {
						if (value == (secondCols * cartonLength - secondRows
								* cartonWidth)
								/ secondRows)
							y -= value;
					}
					tmp++;
				}
				// The top-left block starts at the left edge, from the top of the second side's
				// span, which is doubled into secondSum when that side was chosen.
				x = 0;
				if (secondCols * 2 * cartonLength > secondSum
						&& secondCols * 2 * cartonLength <= pallet2
						&& value == (secondCols * cartonLength - secondRows
								* cartonWidth)
								/ secondRows) {
					y = secondCols * 2 * cartonLength;
					secondSum = secondCols * 2 * cartonLength;
				} else {
					y = secondRows * cartonLength + secondCols * cartonWidth;
				}
				tmp = 0;
				while (secondRows1 > 0) {
					for (int i = 0; i < firstCols; i++) {
						// Same room test as above, with widths along the first side and lengths
						// along the second.
						if ((firstSum - (firstCols + i) * cartonWidth >= cartonWidth)
								|| (secondSum - (secondRows + tmp)
										* cartonLength >= cartonLength)) {
							boxPositionX[i1][count[i1]] = i * cartonWidth + x;
							boxPositionY[i1][count[i1]] = y - cartonLength;
							sideType[i1][count[i1]] = 1;
							count[i1]++;
						}
					}
					y -= cartonLength;
					secondRows1--;
					tmp++;
				}
			}// else end

			choicelist list = new choicelist();
			list.setquantity("Quantity: " + Integer.toString(count[i1]));
			// The type text shows rows-cols of the first run against rows-cols of the second, e.g.
			// "2-1 vs 1-2".
			list.settype(Integer.toString(firstRows) + "-"
					+ Integer.toString(firstCols) + " vs "
					+ Integer.toString(secondRows) + "-"
					+ Integer.toString(secondCols));
			// Integer percent of pallet area covered: 8 cartons of 400 x 300 on a 1200 x 1000
			// pallet give 400 * 300 * 8 * 100 / 1200000 = 80.
			list.setpercent(cartonLength * cartonWidth * count[i1] * 100
					/ (pallet1 * pallet2));
			// Storing i1 keeps each item tied to its row in the static arrays after sorting.
			list.setposition(i1);
			percent[i1] = cartonLength * cartonWidth * count[i1] * 100
					/ (pallet1 * pallet2);

			//Cheking and removing repeated combinations then add chosen combinations into choice list
			repeat = 0;
			// A candidate duplicates an earlier one with the same carton count if any of these
			// hold: it shares the first run and one of its own runs lacks rows or cols; it shares
			// the second run and one of its runs lacks rows or cols; or it has the two runs
			// swapped.
			for (int i = 0; i < i1; i++) {
				if (count[i1] != count[i])
					continue;
				if (((firstRows == firstRowsList[firstIndexes[i]])
						&& (firstCols == firstColsList[firstIndexes[i]])
						&& !(secondRows != 0 && secondCols != 0))
						|| ((secondRows == secondRowsList[secondIndexes[i]])
								&& (secondCols == secondColsList[secondIndexes[i]])
								&& !(firstRows != 0 && firstCols != 0))
						|| ((secondRows == firstRowsList[firstIndexes[i]])
								&& (secondCols == firstColsList[firstIndexes[i]])
								&& (firstRows == secondRowsList[secondIndexes[i]])
								&& (firstCols == secondColsList[secondIndexes[i]]))) {
					repeat = 1;
					break;
				}
			}
			// Duplicates are left out of items, though their rows in the static arrays are filled
			// anyway.
			if (repeat == 0)
				items.add(list);

			if ((firstRows != 0) && (firstCols != 0) && (secondRows != 0)
					&& (secondCols != 0))
				arrangeType[i1] = 0;
			else
				arrangeType[i1] = 1;
			
			//Calculate which sizes for which pallet type
			if (pallettype == 1) {
				// Each offset is half the pallet length left over beyond the extent, e.g. (1200 -
				// 1100) / 2 = 50 mm for an 1100 mm extent on the 1200 mm edge.
				centerX[i1] = (1100 - firstExtent[i1]) / 2;
				centerY[i1] = (1100 - secondExtent[i1]) / 2;

			} else if (pallettype == 0) {
				centerX[i1] = (1200 - firstExtent[i1]) / 2;
				centerY[i1] = (1000 - secondExtent[i1]) / 2;
			} else if (pallettype == 2) {
				centerX[i1] = (1165 - firstExtent[i1]) / 2;
				centerY[i1] = (1165 - secondExtent[i1]) / 2;
			} else {
				centerX[i1] = (1200 - firstExtent[i1]) / 2;
				centerY[i1] = (800 - secondExtent[i1]) / 2;
			}
		}

		// Sorting runs once every candidate is scored, so the list shows the highest coverage
		// first.
		Collections.sort(items, new CustomComparator());
		// The list view gets a new adapter over items on every run.
		FragmentChoiceList.listView.setAdapter(new choiceadapter(getActivity(), items));
	}
}
