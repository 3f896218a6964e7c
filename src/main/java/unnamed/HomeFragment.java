/*
 * Home tab fragment. On every resume it reads the selected grade from AppConfig and reloads that
 * grade's papers through QuestionLoader. Tapping the grade label opens NianjiGridActivity for a
 * result, and tapping a paper starts ExamActivity with its table name and title. The papers list
 * and the ListView rows share indexes, so a row position picks the matching pair.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.syrerex.net.shuxue.R;
import cn.syrerex.net.shuxue.nianji.NianjiGridActivity;
import cn.syrerex.net.shuxue.zuoti.ExamActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页: the selected grade (tap to switch) and that grade's papers, each opening ExamActivity.
 */
public class HomeFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    public TextView tvGrade;
    public ListView listView;
    /**
     * Each entry is {tableName, title}; the list is replaced on each refresh and indexed by
     * ListView row position.
     */
    public List<String[]> papers = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        tvGrade = view.findViewById(R.id.tv_grade);
        tvGrade.setOnClickListener(this);
        listView = view.findViewById(R.id.lv_papers);
        listView.setOnItemClickListener(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here picks up a grade changed on any screen, including one opened without a
        // result, such as MineFragment's grade button.
        refresh();
    }

    /**
     * Shows the selected grade and loads its papers.
     */
    public void refresh() {
        String grade = AppConfig.getInstance().getSelectedGrade();
        tvGrade.setText(grade);
        // A fresh QuestionLoader each time; its loadPapers opens and closes its own database
        // helper, and an unknown grade gives an empty list.
        papers = new QuestionLoader().loadPapers(grade);
        List<String> titles = new ArrayList<>();
        for (String[] paper : papers) {
            titles.add(paper[1]);
        }
        // Titles were added in the same order as papers, so a row position maps straight back into
        // papers in onItemClick.
        listView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, titles));
    }

    @Override
    public void onClick(View v) {
        // Request code 2201; onActivityResult below checks the result code, not the request code,
        // against 2201.
        startActivityForResult(new Intent(getActivity(), NianjiGridActivity.class), 2201);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getActivity(), ExamActivity.class);
        intent.putExtra("tableName", papers.get(position)[0]);
        intent.putExtra("title", papers.get(position)[1]);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2201 triggers a reload from this callback.
        if (resultCode == 2201) {
            refresh();
        }
    }
}
