/*
 * Lists every article marked as read and opens one when its row is tapped. getDatelist gathers,
 * from all categories the application holds, the articles whose read state is 1 into
 * alreadReadArticles. A ReadListViewAdapter then shows that list and takes the place of the
 * empty-state layout. The same steps run in onCreateView and again in onResume. Each run creates a
 * fresh adapter and registers it with CenterFragment through setReadDataChangeListener, along with
 * the ListView and the empty-state layout. A tap stores the chosen Article on
 * MainActivity.baikeApplication and starts ReadActivity.
 */
package mother.ommmn.bdbbbc20001.beecoolmart.module.read;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import mother.ommmn.bdbbbc20001.beecoolmart.BaikeApplicaiton;
import mother.ommmn.bdbbbc20001.beecoolmart.MainActivity;
import mother.ommmn.bdbbbc20001.beecoolmart.R;
import mother.ommmn.bdbbbc20001.beecoolmart.ReadActivity;
import mother.ommmn.bdbbbc20001.beecoolmart.bean.Article;
import mother.ommmn.bdbbbc20001.beecoolmart.bean.Catagory;
import mother.ommmn.bdbbbc20001.beecoolmart.module.home.CenterFragment;

@SuppressLint("ValidFragment")
public class ReadFragment extends Fragment implements AdapterView.OnItemClickListener {


    private View view;
    private ListView listView;
    public BaikeApplicaiton applicaiton;
    public List<Catagory> catagotyList;
    public LinearLayout alreadReadNull;
    /**
     * Created once in onCreateView and only ever added to. This way the list survives onResume,
     * and getDatelist's contains() check keeps a repeated pass from adding rows twice.
     */
    List<Article> alreadReadArticles;
    SharedPreferences sharedP;
    SharedPreferences.Editor sharedPrEditor;

    /**
     * Replaced by a new instance on every onResume, so the copy CenterFragment holds is whichever
     * was registered last.
     */
    ReadListViewAdapter readListViewAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.yidu_main, container, false);
        System.out.println("已读onCreatView");

        // The application object must be a BaikeApplicaiton for this cast to succeed. It has to be
        // set before getDatelist runs, because getDatelist reads the category list from it.
        applicaiton = (BaikeApplicaiton) getSelf().getApplicationContext();
        alreadReadNull = (LinearLayout)view.findViewById(R.id.whenyidu_null);
        listView = (ListView) view.findViewById(R.id.listView1);
        alreadReadArticles = new ArrayList<>();

        readListViewAdapter = new ReadListViewAdapter(getActivity());
        // Must follow the allocation of alreadReadArticles on the line above, since getDatelist
        // calls contains() and add() on it.
        getDatelist();
        CenterFragment.setReadDataChangeListener(readListViewAdapter,listView,alreadReadNull);

            // Only a non-empty list shows the ListView and attaches the adapter. With zero read
            // articles neither branch runs, so both views keep the visibility the layout or an
            // earlier pass gave them.
            if(alreadReadArticles == null){
                listView.setVisibility(View.GONE);
                alreadReadNull.setVisibility(View.VISIBLE);

            }else if(alreadReadArticles.size()>0){

                listView.setVisibility(View.VISIBLE);
                alreadReadNull.setVisibility(View.GONE);

                // The adapter keeps this same list object rather than a copy. Later additions made
                // by getDatelist appear once the adapter is notified.
                readListViewAdapter.intData(alreadReadArticles);
                listView.setAdapter(readListViewAdapter);
                readListViewAdapter.notifyDataSetChanged();
            }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // getItemAtPosition returns the adapter's getItem value, which is the Article at
                // that index of alreadReadArticles.
                Article mArticle = (Article) parent.getItemAtPosition(position);
                // The article is passed through the application object; the Intent below carries
                // no extras.
                MainActivity.baikeApplication.setArticle(mArticle);
                Intent goToDatetailIntent = new Intent(ReadFragment.this
                        .getSelf(), ReadActivity.class);
                ReadFragment.this.getSelf().startActivity(
                        goToDatetailIntent);
            }

        });

        return view;
    }

    public void onClick(View v) {
    }




    /**
     * Returns null while the fragment is not attached, so callers such as the row listener assume
     * an attached fragment.
     */
    public Activity getSelf() {
        return getActivity();
    }

    /**
     * Takes the article lists of all categories, joins them in category order and keeps those with
     * read state 1 that are not already present. For example, categories with read states (1,0,1)
     * and (1,1) add four articles on the first call and none on a second call.
     */
    private void getDatelist() {

        catagotyList = applicaiton
                .getCatagoryList();

        List<List<Article>> childlists = new ArrayList<>();
        List<Article> childlist = new ArrayList<>();
        for (int i = 0; i < catagotyList.size(); i++) {
            childlists.add( catagotyList.get(i).getArticles());
        }
        for (int i = 0; i < childlists.size(); i++) {
            childlist.addAll(childlists.get(i));
        }
        for (int i = 0; i < childlist.size(); i++) {
            if (childlist.get(i).getReadState() == 1 && !alreadReadArticles.contains
                    (childlist.get(i))) {
                alreadReadArticles.add(childlist.get(i));
            }

        }



    }



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        System.out.println("已读onResume");
        // On first display onResume follows onCreateView, so the list is built twice. The second
        // getDatelist pass adds nothing new, and the ListView ends up with this newer adapter.
        readListViewAdapter = new ReadListViewAdapter(getActivity());
        CenterFragment.setReadDataChangeListener(readListViewAdapter,listView,alreadReadNull);
        getDatelist();
            if(alreadReadArticles == null){
                    listView.setVisibility(View.GONE);
                    alreadReadNull.setVisibility(View.VISIBLE);

            }else if(alreadReadArticles.size()>0){

                    listView.setVisibility(View.VISIBLE);
                    alreadReadNull.setVisibility(View.GONE);

                readListViewAdapter.intData(alreadReadArticles);
                listView.setAdapter(readListViewAdapter);
                readListViewAdapter.notifyDataSetChanged();
            }

    }


    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Row taps are handled by the anonymous listener set in onCreateView, not by this method.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

    }

}
