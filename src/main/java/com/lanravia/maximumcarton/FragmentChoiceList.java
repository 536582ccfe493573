package com.lanravia.maximumcarton;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jirbo.adcolony.AdColonyVideoAd;

/**
 * Selecting a row stores the arrangement index in the static field arrangement, which CubeView
 * reads while drawing.
 */
public class FragmentChoiceList  extends Fragment {
    public static  int arrangement;
    static final String ZONE_ID = "YOUR_ADCOLONY_ZONE_ID";
    public static ListView listView = null;

    public static FragmentChoiceList newInstance() {
        return new FragmentChoiceList();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView() is only non-null after onCreateView, so the list is looked up here.
        listView = (ListView) getView().findViewById(R.id.listView);
        listView.setOnItemClickListener(new RowClickListener());
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragmentchoicelist, container, false);
    }
    static int count = 0;
    public class RowClickListener implements AdapterView.OnItemClickListener{
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            choicelist item = FragmentInput.items.get(i);
            // The row index is mapped through the item's own position, so row order may differ
            // from the arrangement index.
            arrangement = item.getposition();
            // Starts the chosen row from the full stack, as a new output page does, so a weight
            // cut made for an earlier row does not carry over.
            if (FragmentInput.height != 0)
                FragmentOutput.maxnumberLayer = FragmentInput.maxHeight / FragmentInput.height;
            FragmentOutput.numberLayer = FragmentOutput.maxnumberLayer;
            MainActivity.viewPager.setCurrentItem(2);

            // Forces CubeView to redraw with the new selection.
            FragmentOutput.view.invalidate();

            count++;
            // count is static and shared. The video shows on clicks 5, 11, 17…, and the
            // interstitial on clicks 2, 8, 14… when it is loaded.
            if(count%6==5)
            {
                AdColonyVideoAd ad = new AdColonyVideoAd(ZONE_ID);
                ad.show();
            }

            if(count%6==2&&MainActivity.mInterstitialAd.isLoaded()){
                MainActivity.mInterstitialAd.show();
            }
        }

    }
}
